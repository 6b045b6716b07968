/*
 * Supplies OmImpressionOccurred by building a new AndroidOmImpressionOccurred for each invocation.
 * Its two dependencies are fetched from the registry every time invoke runs and are not kept by
 * the factory.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.om.AndroidOmImpressionOccurred
import com.unity3d.ads.core.domain.om.OmImpressionOccurred

internal class OmImpressionOccurredFactory(
    private val registry: ServicesRegistry
) : () -> OmImpressionOccurred {
    override fun invoke(): OmImpressionOccurred {
        return AndroidOmImpressionOccurred(
            registry.resolve(),
            registry.resolve()
        )
    }
}
