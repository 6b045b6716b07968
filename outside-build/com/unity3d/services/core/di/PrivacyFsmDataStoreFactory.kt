/*
 * Creates the privacy_fsm ByteStringStore DataStore through the module, from the registered
 * Context and the io_dispatcher dispatcher.
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.ads.datastore.ByteStringStoreOuterClass.ByteStringStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Context is resolved first, then the dispatcher. A wrongly typed binding under either key throws
 * ClassCastException at its cast, before the module is called.
 */
internal class PrivacyFsmDataStoreFactory(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Lambda<DataStore<ByteStringStore>>(0), Function0<DataStore<ByteStringStore>> {

    override fun invoke(): DataStore<ByteStringStore> {
        // This overload takes a Context and the I/O dispatcher and returns the DataStore itself.
        // The overload taking a DataStore returns a ByteStringDataSource instead.
        return module.privacyFsmDataStore(
            registry.resolveService(ServiceKey("", Context::class)) as Context,
            registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,
        )
    }
}
