/*
 * Constructs an AndroidInitializeOMSDK behind the InitializeOMSDK interface on each call. Its four
 * constructor arguments are drawn from four separate registry lookups, and the factory keeps no
 * instance between calls.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.om.AndroidInitializeOMSDK
import com.unity3d.ads.core.domain.om.InitializeOMSDK

internal class InitializeOMSDKFactory(
    private val registry: ServicesRegistry
) : () -> InitializeOMSDK {
    override fun invoke(): InitializeOMSDK {
        return AndroidInitializeOMSDK(
            registry.resolve(),
            registry.resolve(),
            registry.resolve(),
            registry.resolve()
        )
    }
}
