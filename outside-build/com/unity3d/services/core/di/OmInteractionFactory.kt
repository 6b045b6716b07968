package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.om.AndroidOmInteraction
import com.unity3d.ads.core.domain.om.AndroidOmStartSession

/**
 * Exposed as AndroidOmInteraction, but each call builds an AndroidOmStartSession from two registry
 * lookups.
 */
internal class OmInteractionFactory(
    private val registry: ServicesRegistry
) : () -> AndroidOmInteraction {
    override fun invoke(): AndroidOmInteraction {
        return AndroidOmStartSession(
            registry.resolve(),
            registry.resolve()
        )
    }
}
