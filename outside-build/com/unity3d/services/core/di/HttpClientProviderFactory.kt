/*
 * Creates an AndroidHttpClientProvider and returns it as HttpClientProvider. The HTTP client
 * factory resolves that type and calls it inside runBlocking to get an HttpClient.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.AndroidHttpClientProvider
import com.unity3d.ads.core.domain.HttpClientProvider
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.network.core.CronetEngineBuilderFactory
import kotlin.jvm.functions.Function0

/**
 * Builds the HTTP client provider directly instead of through the module. All six dependencies are
 * resolved on each invoke, including CronetEngineBuilderFactory and AlternativeFlowReader, both
 * produced by providers in this package.
 */
internal class HttpClientProviderFactory(private val registry: ServicesRegistry) : Function0<HttpClientProvider> {
    /**
     * Arguments follow constructor order: the local config file task, the alternative flow reader,
     * the SDK dispatchers, the diagnostics sender, the Context and the Cronet builder factory.
     * They are resolved left to right on every invoke, so a failed lookup aborts before the
     * provider exists.
     */
    override fun invoke(): HttpClientProvider = AndroidHttpClientProvider(
        registry.resolveService(ServiceKey("", ConfigFileFromLocalStorage::class)),
        registry.resolveService(ServiceKey("", AlternativeFlowReader::class)),
        registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
        registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)),
        registry.resolveService(ServiceKey("", Context::class)),
        registry.resolveService(ServiceKey("", CronetEngineBuilderFactory::class))
    )
}
