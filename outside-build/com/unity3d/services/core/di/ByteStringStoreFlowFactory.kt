package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.FetchGLInfoDataMigration
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo
import com.unity3d.ads.datastore.ByteStringStoreOuterClass

import o3.c_2

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ByteStringStoreFlowFactory(val registry: ServicesRegistry) : Lambda<c_2<ByteStringStoreOuterClass.ByteStringStore>>(0), Function0<c_2<ByteStringStoreOuterClass.ByteStringStore>> {
    override fun invoke(): c_2<ByteStringStoreOuterClass.ByteStringStore> {
        // FetchGLInfoDataMigration is returned as the c_2 value, so it must be that type; its only
        // dependency is GetOpenGLRendererInfo.
        return FetchGLInfoDataMigration(registry.resolveService(ServiceKey("", GetOpenGLRendererInfo::class)))
    }
}
