/*
 * Registry-backed provider that resolves the Android Context by class each time invoke runs. It
 * hands that Context to a new AndroidPrivacyDeviceInfoDataSource, returned as the
 * PrivacyDeviceInfoDataSource.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.data.datasource.AndroidPrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class PrivacyDeviceInfoDataSourceFactory(val registry: ServicesRegistry) : Lambda<PrivacyDeviceInfoDataSource>(0), Function0<PrivacyDeviceInfoDataSource> {
    override fun invoke(): PrivacyDeviceInfoDataSource {
        return AndroidPrivacyDeviceInfoDataSource(registry.resolveService(ServiceKey("", Context::class)))
    }
}
