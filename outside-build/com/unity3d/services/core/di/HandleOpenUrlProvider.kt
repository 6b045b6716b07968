package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.domain.AndroidHandleOpenUrl
import com.unity3d.ads.core.domain.HandleOpenUrl

import uw.a_2

import vw.p0_2
import vw.v_2

internal class HandleOpenUrlProvider(private val registry: ServicesRegistry): v_2<HandleOpenUrl>(0), a_2<HandleOpenUrl> {
    override fun invoke(): HandleOpenUrl {
        // Any Context subtype passes the cast. Each call builds a new AndroidHandleOpenUrl.
        return AndroidHandleOpenUrl(registry.resolveService(ServiceKey("", p0_2.b(Context::class.java))) as Context)
    }
}
