/*
 * Turns the DataStore registered as privacy_fsm.pb into a ByteStringDataSource by calling the
 * module's one-argument privacyFsmDataStore.
 */
package com.unity3d.services.core.di

import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.datastore.ByteStringStoreOuterClass.ByteStringStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Both fields are fixed at construction. The DataStore is fetched on every invoke, so each call
 * wraps whatever store the registry returns at that time.
 */
internal class PrivacyFsmDataSourceFactory(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Lambda<ByteStringDataSource>(0), Function0<ByteStringDataSource> {

    override fun invoke(): ByteStringDataSource {
        // "privacy_fsm.pb" must match the name the DataStore is registered under. The cast is
        // unchecked, so only DataStore is verified at runtime.
        return module.privacyFsmDataStore(
            registry.resolveService(ServiceKey("privacy_fsm.pb", DataStore::class)) as DataStore<ByteStringStore>,
        )
    }
}
