/*
 * Builds the native configuration ByteStringStore DataStore through the module's two-argument
 * nativeConfigurationDataStore overload, which takes a Context and a dispatcher.
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.ads.datastore.ByteStringStoreOuterClass.ByteStringStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The argument types pick the overload that returns a DataStore rather than a
 * ByteStringDataSource. No serializer is passed from here, unlike in the glinfo store factory.
 */
internal class NativeConfigurationDataStoreFactory(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Lambda<DataStore<ByteStringStore>>(0), Function0<DataStore<ByteStringStore>> {

    override fun invoke(): DataStore<ByteStringStore> {
        // Context and the dispatcher named "io_dispatcher" are resolved on each invoke. If either
        // is not registered yet, building the store fails at this call.
        return module.nativeConfigurationDataStore(
            registry.resolveService(ServiceKey("", Context::class)) as Context,
            registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,
        )
    }
}
