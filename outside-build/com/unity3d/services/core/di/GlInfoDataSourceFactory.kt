/*
 * Wraps the DataStore registered as glinfo.pb in a ByteStringDataSource by passing it to the
 * module's one-argument glInfoDataStore overload.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import androidx.datastore.core.DataStore
import com.unity3d.ads.datastore.ByteStringStoreOuterClass.ByteStringStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * The module is kept for the wrapping call and the registry for the lookup. Neither is used until
 * invoke.
 */
internal class GlInfoDataSourceFactory(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Lambda<ByteStringDataSource>(0), Function0<ByteStringDataSource> {

    override fun invoke(): ByteStringDataSource {
        // The key pairs "glinfo.pb" with DataStore, while the serializer uses "glinfo". The two
        // names are not interchangeable.
        return module.glInfoDataStore(
            registry.resolveService(ServiceKey("glinfo.pb", DataStore::class)) as DataStore<ByteStringStore>,
        )
    }
}
