package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidRefresh
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.gatewayclient.GatewayClient

import fx.j0_2

import uw.a_2

import vw.p0_2
import vw.v_2

internal class RefreshProvider(private val registry: ServicesRegistry): v_2<Refresh>(0), a_2<Refresh> {
    override fun invoke(): Refresh {
        // Takes the dispatcher named "default_dispatcher" and the policy named "ad_req". The name,
        // not only the type, decides which GetRequestPolicy registration refresh uses.
        return AndroidRefresh(registry.resolveService(ServiceKey("default_dispatcher", p0_2.b(j0_2::class.java))) as j0_2, registry.resolveService(ServiceKey("", p0_2.b(GetAdDataRefreshRequest::class.java))) as GetAdDataRefreshRequest, registry.resolveService(ServiceKey("ad_req", p0_2.b(GetRequestPolicy::class.java))) as GetRequestPolicy, registry.resolveService(ServiceKey("", p0_2.b(GatewayClient::class.java))) as GatewayClient)
    }
}
