/*
 * Returns the NativeConfiguration message produced by the module's defaultNativeConfiguration,
 * unchanged, on every invoke.
 */
package com.unity3d.services.core.di

import gatewayprotocol.v1.NativeConfigurationOuterClass
import kotlin.jvm.functions.Function0

/**
 * Supplies the module's default native configuration and takes nothing from the registry.
 */
internal class DefaultNativeConfigurationProvider(private val moduleInstance: UnityAdsModule) :
    Function0<gatewayprotocol.v1.NativeConfigurationOuterClass.NativeConfiguration> {
    /**
     * This wrapper adds no caching, so whether repeated calls share one message depends on the
     * module.
     */
    override fun invoke(): NativeConfigurationOuterClass.NativeConfiguration =
        moduleInstance.defaultNativeConfiguration()
}
