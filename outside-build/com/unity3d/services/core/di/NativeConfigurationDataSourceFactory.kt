/*
 * Wraps the DataStore registered as native_configuration.pb in a ByteStringDataSource, through the
 * module's one-argument nativeConfigurationDataStore overload.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import androidx.datastore.core.DataStore
import com.unity3d.ads.datastore.ByteStringStoreOuterClass.ByteStringStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * The key name must equal the one the native configuration store is registered under. That
 * registry lookup is the only link between this factory and that store.
 */
internal class NativeConfigurationDataSourceFactory(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Lambda<ByteStringDataSource>(0), Function0<ByteStringDataSource> {

    override fun invoke(): ByteStringDataSource {
        // Generic type arguments are erased, so this cast checks only DataStore. A store of
        // another message type is not caught here.
        return module.nativeConfigurationDataStore(
            registry.resolveService(ServiceKey("native_configuration.pb", DataStore::class)) as DataStore<ByteStringStore>,
        )
    }
}
