/*
 * Wires a GetOperativeEventApi from the operative event repository and the operative event request
 * builder, both taken from the registry when invoke runs. The lookups follow the argument order,
 * so the repository is resolved first and then the request builder.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.events.GetOperativeEventRequest

internal class GetOperativeEventApiProvider(
    private val registry: ServicesRegistry,
) : () -> GetOperativeEventApi {
    override fun invoke(): GetOperativeEventApi {
        // If the repository lookup fails, the request builder is never resolved.
        return GetOperativeEventApi(
            operativeEventRepository = registry.resolveService(
                key = ServiceKey(name = "", clazz = OperativeEventRepository::class)
            ) as OperativeEventRepository,
            getOperativeEventRequest = registry.resolveService(
                key = ServiceKey(name = "", clazz = GetOperativeEventRequest::class)
            ) as GetOperativeEventRequest
        )
    }
}
