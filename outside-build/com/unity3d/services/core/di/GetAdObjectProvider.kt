/*
 * Wraps the registry's AdRepository in a new CommonGetAdObject on each invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.domain.CommonGetAdObject
import com.unity3d.ads.core.domain.GetAdObject

import kotlin.jvm.functions.Function0

import kotlin.jvm.internal.Lambda

internal class GetAdObjectProvider(private val registry: ServicesRegistry): Lambda<GetAdObject>(0), Function0<GetAdObject> {
    override fun invoke(): GetAdObject {
        // The AdRepository is looked up when this runs, not when the provider is constructed.
        return CommonGetAdObject(registry.resolveService(ServiceKey("", AdRepository::class)) as AdRepository)
    }
}
