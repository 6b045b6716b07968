/*
 * Registry-backed provider that builds an AndroidMediationDataSource over a JsonStorage resolved
 * from the registry. The "PUBLIC" name in the key selects which JsonStorage registration is used.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AndroidMediationDataSource
import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.services.core.misc.JsonStorage

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class MediationDataSourceFactory(val registry: ServicesRegistry) : Lambda<MediationDataSource>(0), Function0<MediationDataSource> {
    override fun invoke(): MediationDataSource {
        return AndroidMediationDataSource(registry.resolveService(ServiceKey("PUBLIC", JsonStorage::class)))
    }
}
