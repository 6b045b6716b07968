/*
 * Hands out GetOmData as a new CommonGetOmData on each call. It is backed by a single dependency
 * resolved from the registry, and callers see only the interface.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.om.CommonGetOmData
import com.unity3d.ads.core.domain.om.GetOmData

internal class GetOmDataFactory(
    private val registry: ServicesRegistry
) : () -> GetOmData {
    override fun invoke(): GetOmData {
        return CommonGetOmData(registry.resolve())
    }
}
