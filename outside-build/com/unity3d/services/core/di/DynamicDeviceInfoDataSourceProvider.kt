/*
 * Constructs the Android dynamic device info source from a Context and a LifecycleDataSource, and
 * exposes it only through its interface.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.data.datasource.AndroidDynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import kotlin.jvm.functions.Function0

/**
 * Needs Context plus the lifecycle source, which Provider46 builds as AndroidLifecycleDataSource;
 * both are resolved fresh on each invoke.
 */
internal class DynamicDeviceInfoDataSourceProvider(private val registry: ServicesRegistry) :
    Function0<com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource> {
    /**
     * Context is passed first and the lifecycle source second. If the lifecycle binding changes,
     * the next invoke builds this source with the new implementation.
     */
    override fun invoke(): DynamicDeviceInfoDataSource = AndroidDynamicDeviceInfoDataSource(
        registry.resolveService(ServiceKey("", Context::class)),
        registry.resolveService(ServiceKey("", LifecycleDataSource::class))
    )
}
