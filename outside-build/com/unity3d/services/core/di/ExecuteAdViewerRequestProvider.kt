/*
 * Creates an AndroidExecuteAdViewerRequest from a named CoroutineDispatcher and the registry's
 * HttpClient whenever invoke is called.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidExecuteAdViewerRequest
import com.unity3d.ads.core.domain.ExecuteAdViewerRequest
import com.unity3d.services.core.network.core.HttpClient

import kotlinx.coroutines.CoroutineDispatcher

import kotlin.jvm.functions.Function0

import kotlin.jvm.internal.Lambda

internal class ExecuteAdViewerRequestProvider(private val registry: ServicesRegistry): Lambda<ExecuteAdViewerRequest>(0), Function0<ExecuteAdViewerRequest> {
    override fun invoke(): ExecuteAdViewerRequest {
        // The dispatcher comes from the key named io_dispatcher, so only a registration under that
        // exact name satisfies it. Renaming the key on either side breaks the lookup.
        return AndroidExecuteAdViewerRequest(registry.resolveService(ServiceKey("io_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher, registry.resolveService(ServiceKey("", HttpClient::class)) as HttpClient)
    }
}
