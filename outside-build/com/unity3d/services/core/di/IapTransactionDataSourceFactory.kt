/*
 * Turns the DataStore registered as iap_transaction.pb into a ByteStringDataSource by passing it
 * to the module's one-argument iapTransactionDataStore.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import androidx.datastore.core.DataStore
import com.unity3d.ads.datastore.ByteStringStoreOuterClass.ByteStringStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * The DataStore<ByteStringStore> cast is unchecked because of erasure, so a store of another
 * message type gets past this factory unnoticed.
 */
internal class IapTransactionDataSourceFactory(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Lambda<ByteStringDataSource>(0), Function0<ByteStringDataSource> {

    override fun invoke(): ByteStringDataSource {
        // "iap_transaction.pb" must equal the name the matching DataStore is registered under. A
        // different name makes the lookup miss.
        return module.iapTransactionDataStore(
            registry.resolveService(ServiceKey("iap_transaction.pb", DataStore::class)) as DataStore<ByteStringStore>,
        )
    }
}
