/*
 * Builds the ByteStringStore DataStore through the module. It feeds the module the Context, the
 * dispatcher named io_dispatcher and a serializer registered as glinfo.
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import com.unity3d.ads.datastore.ByteStringStoreOuterClass.ByteStringStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Three lookups run in argument order on each invoke: Context, then the I/O dispatcher, then the
 * serializer. The first one that fails stops the call before the module is reached.
 */
internal class GlInfoDataStoreFactory(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Lambda<DataStore<ByteStringStore>>(0), Function0<DataStore<ByteStringStore>> {

    override fun invoke(): DataStore<ByteStringStore> {
        // Unlike the privacy and native-configuration stores, the serializer comes from the
        // registry under the name "glinfo". The cast to Serializer<ByteStringStore> checks only
        // Serializer at runtime.
        return module.glInfoDataStore(
            registry.resolveService(ServiceKey("", Context::class)) as Context,
            registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,
            registry.resolveService(ServiceKey("glinfo", Serializer::class)) as Serializer<ByteStringStore>,
        )
    }
}
