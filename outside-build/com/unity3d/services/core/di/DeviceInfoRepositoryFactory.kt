/*
 * Registry-backed provider that assembles an AndroidDeviceInfoRepository from four lookups: the
 * static, dynamic and privacy device-info data sources plus the SessionRepository. Each is
 * resolved by class every time invoke runs, and the result is returned through the
 * DeviceInfoRepository interface.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.repository.AndroidDeviceInfoRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class DeviceInfoRepositoryFactory(val registry: ServicesRegistry) : Lambda<DeviceInfoRepository>(0), Function0<DeviceInfoRepository> {
    override fun invoke(): DeviceInfoRepository {
        // Arguments are positional, so their order must match AndroidDeviceInfoRepository's
        // constructor, with the three data sources ahead of the session repository.
        return AndroidDeviceInfoRepository(
            registry.resolveService(ServiceKey("", StaticDeviceInfoDataSource::class)),
            registry.resolveService(ServiceKey("", DynamicDeviceInfoDataSource::class)),
            registry.resolveService(ServiceKey("", PrivacyDeviceInfoDataSource::class)),
            registry.resolveService(ServiceKey("", SessionRepository::class))
        )
    }
}
