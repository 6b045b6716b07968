/*
 * Supplies the GetTransactionData interface with its AndroidGetTransactionData implementation. The
 * byte-string id source it needs is injected from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.events.AndroidGetTransactionData
import com.unity3d.ads.core.domain.events.GetTransactionData

internal class GetTransactionDataProvider(
    private val registry: ServicesRegistry,
) : () -> GetTransactionData {
    override fun invoke(): GetTransactionData {
        // Callers that ask for GetTransactionData receive the Android class without having to name
        // it.
        return AndroidGetTransactionData(
            getByteStringId = registry.resolveService(
                key = ServiceKey(name = "", clazz = GetByteStringId::class)
            ) as GetByteStringId
        )
    }
}
