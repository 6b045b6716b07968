package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.om.AndroidOmInteraction

/**
 * Builds an AndroidOmInteraction on each call from two registry lookups.
 */
internal class OmInteractionFactory(
    private val registry: ServicesRegistry
) : () -> AndroidOmInteraction {
    override fun invoke(): AndroidOmInteraction {
        return AndroidOmInteraction(
            registry.resolve(),
            registry.resolve()
        )
    }
}
