/*
 * Builds the UniversalRequestStore DataStore on demand. Each invoke looks up a Context and the
 * CoroutineDispatcher named "io_dispatcher" in the ServicesRegistry and passes both to
 * module.universalRequestDataStore. It is both a Lambda of arity 0 and a Function0, so it can be
 * handed over wherever a no-argument factory is taken.
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.ads.datastore.UniversalRequestStoreOuterClass.UniversalRequestStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineDispatcher

internal class UniversalRequestDataStoreFactory(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Lambda<DataStore<UniversalRequestStore>>(0), Function0<DataStore<UniversalRequestStore>> {

    override fun invoke(): DataStore<UniversalRequestStore> {
        // This is the only store here typed UniversalRequestStore rather than ByteStringStore. It
        // takes the same Context and "io_dispatcher" inputs as the others.
        return module.universalRequestDataStore(
            registry.resolveService(ServiceKey("", Context::class)) as Context,
            registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,
        )
    }
}
