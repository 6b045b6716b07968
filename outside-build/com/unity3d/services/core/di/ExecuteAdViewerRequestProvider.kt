package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidExecuteAdViewerRequest
import com.unity3d.ads.core.domain.ExecuteAdViewerRequest
import com.unity3d.services.core.network.core.HttpClient

import fx.j0_2

import uw.a_2

import vw.p0_2
import vw.v_2

internal class ExecuteAdViewerRequestProvider(private val registry: ServicesRegistry): v_2<ExecuteAdViewerRequest>(0), a_2<ExecuteAdViewerRequest> {
    override fun invoke(): ExecuteAdViewerRequest {
        // Takes the dispatcher named "io_dispatcher", then HttpClient. Each is looked up by name
        // and class, and a mismatched registration throws on its cast.
        return AndroidExecuteAdViewerRequest(registry.resolveService(ServiceKey("io_dispatcher", p0_2.b(j0_2::class.java))) as j0_2, registry.resolveService(ServiceKey("", p0_2.b(HttpClient::class.java))) as HttpClient)
    }
}
