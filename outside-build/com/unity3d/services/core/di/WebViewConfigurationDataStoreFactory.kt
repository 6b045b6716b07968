/*
 * Builds the WebViewConfigurationStore DataStore whenever invoked, from a Context and the
 * "io_dispatcher" CoroutineDispatcher fetched from the ServicesRegistry. The class is a Lambda of
 * arity 0 and a Function0, so it is handed over as a no-argument factory.
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.ads.datastore.WebviewConfigurationStore.WebViewConfigurationStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineDispatcher

internal class WebViewConfigurationDataStoreFactory(
    private val module: UnityAdsModule,
    private val registry: ServicesRegistry,
) : Lambda<DataStore<WebViewConfigurationStore>>(0), Function0<DataStore<WebViewConfigurationStore>> {

    /**
     * A registered service of another type makes its as cast throw ClassCastException.
     */
    override fun invoke(): DataStore<WebViewConfigurationStore> {
        // Typed WebViewConfigurationStore. Context and the "io_dispatcher" dispatcher must both be
        // registered before invoke, because the lookups happen only when this factory runs.
        return module.webViewConfigurationDataStore(
            registry.resolveService(ServiceKey("", Context::class)) as Context,
            registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,
        )
    }
}
