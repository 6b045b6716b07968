/*
 * Registry-backed provider that resolves a RemoveUrlQuery by class and injects it into a new
 * CommonGetFileExtensionFromUrl, so extension lookup relies on whichever query-stripping
 * implementation is registered.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.CommonGetFileExtensionFromUrl
import com.unity3d.ads.core.domain.GetFileExtensionFromUrl
import com.unity3d.ads.core.domain.RemoveUrlQuery

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class GetFileExtensionFromUrlFactory(val registry: ServicesRegistry) : Lambda<GetFileExtensionFromUrl>(0), Function0<GetFileExtensionFromUrl> {
    override fun invoke(): GetFileExtensionFromUrl {
        return CommonGetFileExtensionFromUrl(registry.resolveService(ServiceKey("", RemoveUrlQuery::class)))
    }
}
