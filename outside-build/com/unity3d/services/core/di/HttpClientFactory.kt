package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.HttpClientProvider
import com.unity3d.services.core.network.core.HttpClient
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.runBlocking

/**
 * runBlocking holds the calling thread until the client exists, so avoid invoking this on the main
 * thread.
 */
internal class HttpClientFactory(private val registry: ServicesRegistry) : Function0<HttpClient> {
    // The provider is suspending, so block the caller until the client is built.
    override fun invoke(): HttpClient = runBlocking { registry.resolveService<HttpClientProvider>(ServiceKey("", HttpClientProvider::class))() }
}
