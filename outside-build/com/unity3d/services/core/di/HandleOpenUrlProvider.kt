/*
 * Creates an AndroidHandleOpenUrl bound to the Android Context stored in the registry, once per
 * invoke.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.core.domain.AndroidHandleOpenUrl
import com.unity3d.ads.core.domain.HandleOpenUrl

import kotlin.jvm.functions.Function0

import kotlin.jvm.internal.Lambda

internal class HandleOpenUrlProvider(private val registry: ServicesRegistry): Lambda<HandleOpenUrl>(0), Function0<HandleOpenUrl> {
    override fun invoke(): HandleOpenUrl {
        // The Context is resolved by its class key at call time.
        return AndroidHandleOpenUrl(registry.resolveService(ServiceKey("", Context::class)) as Context)
    }
}
