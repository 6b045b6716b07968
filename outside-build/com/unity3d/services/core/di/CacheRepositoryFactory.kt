package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.data.datasource.CacheDataSource
import com.unity3d.ads.core.data.repository.AndroidCacheRepository
import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.CreateFile
import com.unity3d.ads.core.domain.GetCacheDirectory

import kotlinx.coroutines.CoroutineDispatcher

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class CacheRepositoryFactory(val registry: ServicesRegistry) : Lambda<CacheRepository>(0), Function0<CacheRepository> {
    override fun invoke(): CacheRepository {
        // Order follows AndroidCacheRepository's constructor. The CoroutineDispatcher comes from the
        // "io_dispatcher" key and the CacheDataSource from "remote"; every dependency is looked up
        // each time invoke runs.
        return AndroidCacheRepository(
            registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)),
            registry.resolveService(ServiceKey("", GetCacheDirectory::class)),
            registry.resolveService(ServiceKey("", CreateFile::class)),
            registry.resolveService(ServiceKey("remote", CacheDataSource::class)),
            registry.resolveService(ServiceKey("", Context::class))
        )
    }
}
