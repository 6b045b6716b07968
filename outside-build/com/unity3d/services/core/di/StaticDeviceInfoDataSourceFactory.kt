/*
 * Registry-backed provider that builds an AndroidStaticDeviceInfoDataSource from four resolved
 * dependencies: the Context, a ByteStringDataSource, an AnalyticsDataSource and a StoreDataSource.
 * Each is looked up on every invoke and passed positionally in constructor order.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.data.datasource.AnalyticsDataSource
import com.unity3d.ads.core.data.datasource.AndroidStaticDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StoreDataSource

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class StaticDeviceInfoDataSourceFactory(val registry: ServicesRegistry) : Lambda<StaticDeviceInfoDataSource>(0), Function0<StaticDeviceInfoDataSource> {
    override fun invoke(): StaticDeviceInfoDataSource {
        // The ByteStringDataSource comes from the "glinfo.pb" registration, while the transaction
        // manager resolves the same type under "iap_transaction.pb". The name alone picks this
        // store.
        return AndroidStaticDeviceInfoDataSource(
                registry.resolveService(ServiceKey("", Context::class)),
                registry.resolveService(ServiceKey("glinfo.pb", ByteStringDataSource::class)),
                registry.resolveService(ServiceKey("", AnalyticsDataSource::class)),
                registry.resolveService(ServiceKey("", StoreDataSource::class))
        )
    }
}
