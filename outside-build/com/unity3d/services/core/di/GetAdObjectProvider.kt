package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.domain.CommonGetAdObject
import com.unity3d.ads.core.domain.GetAdObject

import uw.a_2

import vw.p0_2
import vw.v_2

internal class GetAdObjectProvider(private val registry: ServicesRegistry): v_2<GetAdObject>(0), a_2<GetAdObject> {
    override fun invoke(): GetAdObject {
        // Resolves the same AdRepository key as ShowProvider, so both receive that one
        // registration.
        return CommonGetAdObject(registry.resolveService(ServiceKey("", p0_2.b(AdRepository::class.java))) as AdRepository)
    }
}
