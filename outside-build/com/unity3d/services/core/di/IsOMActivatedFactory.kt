/*
 * Returns IsOMActivated as a new CommonIsOMActivated on every call. The object is built around one
 * dependency that is resolved from the registry during the call.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.om.CommonIsOMActivated
import com.unity3d.ads.core.domain.om.IsOMActivated

internal class IsOMActivatedFactory(
    private val registry: ServicesRegistry
) : () -> IsOMActivated {
    override fun invoke(): IsOMActivated {
        return CommonIsOMActivated(registry.resolve())
    }
}
