/*
 * Builds a GetDiagnosticEventRequest whose only dependency, the shared-data timestamp source, is
 * resolved from the registry each time invoke runs.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest

internal class GetDiagnosticEventRequestProvider(
    private val registry: ServicesRegistry,
) : () -> GetDiagnosticEventRequest {
    override fun invoke(): GetDiagnosticEventRequest {
        // A missing or wrongly typed binding surfaces here, as an exception from the lookup or the
        // cast.
        return GetDiagnosticEventRequest(
            getSharedDataTimestamp = registry.resolveService(
                key = ServiceKey(name = "", clazz = GetSharedDataTimestamps::class)
            ) as GetSharedDataTimestamps
        )
    }
}
