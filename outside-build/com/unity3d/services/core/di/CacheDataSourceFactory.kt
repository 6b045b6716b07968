/*
 * Registry-backed provider that, on each invoke, asks the registry for an HttpClient by its class
 * and wraps it in a new AndroidRemoteCacheDataSource, returned as a CacheDataSource.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AndroidRemoteCacheDataSource
import com.unity3d.ads.core.data.datasource.CacheDataSource
import com.unity3d.services.core.network.core.HttpClient

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class CacheDataSourceFactory(val registry: ServicesRegistry) : Lambda<CacheDataSource>(0), Function0<CacheDataSource> {
    override fun invoke(): CacheDataSource {
        return AndroidRemoteCacheDataSource(registry.resolveService(ServiceKey("", HttpClient::class)))
    }
}
