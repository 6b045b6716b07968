/*
 * Assembles an AndroidRefresh from four registry entries: a dispatcher, a GetAdDataRefreshRequest,
 * a GetRequestPolicy and the GatewayClient. All four are resolved each time invoke runs.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidRefresh
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.gatewayclient.GatewayClient

import kotlinx.coroutines.CoroutineDispatcher

import kotlin.jvm.functions.Function0

import kotlin.jvm.internal.Lambda

internal class RefreshProvider(private val registry: ServicesRegistry): Lambda<Refresh>(0), Function0<Refresh> {
    override fun invoke(): Refresh {
        // Two of the four keys carry names: the dispatcher comes from default_dispatcher and the
        // policy from ad_req. Dispatchers or policies registered under other names are not picked
        // up here.
        return AndroidRefresh(registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher, registry.resolveService(ServiceKey("", GetAdDataRefreshRequest::class)) as GetAdDataRefreshRequest, registry.resolveService(ServiceKey("ad_req", GetRequestPolicy::class)) as GetRequestPolicy, registry.resolveService(ServiceKey("", GatewayClient::class)) as GatewayClient)
    }
}
