/*
 * Produces the DataMigration for ByteStringStore, built around an OpenGL renderer info use case
 * taken from the registry at invoke time.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.FetchGLInfoDataMigration
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo
import com.unity3d.ads.datastore.ByteStringStoreOuterClass

import androidx.datastore.core.DataMigration

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Here the registry is a public val, unlike the private fields of the other factories, so outside
 * code can read it. It is only consulted inside invoke.
 */
internal class FetchGLInfoDataMigrationFactory(val registry: ServicesRegistry) : Lambda<DataMigration<ByteStringStoreOuterClass.ByteStringStore>>(0), Function0<DataMigration<ByteStringStoreOuterClass.ByteStringStore>> {
    override fun invoke(): DataMigration<ByteStringStoreOuterClass.ByteStringStore> {
        // FetchGLInfoDataMigration is returned as the DataMigration value, so it must be that type; its only
        // dependency is GetOpenGLRendererInfo.
        return FetchGLInfoDataMigration(registry.resolveService(ServiceKey("", GetOpenGLRendererInfo::class)))
    }
}
