package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers

import fx.c2_2
import fx.k0_2
import fx.o0_2

import uw.a_2

import vw.p0_2
import vw.v_2

internal class InitCoroutineScopeProvider(private val module: UnityAdsModule, private val registry: ServicesRegistry): v_2<o0_2>(0), a_2<o0_2> {
    override fun invoke(): o0_2 {
        // Each lookup pairs a name with a class. Changing either one picks a different
        // registration or none, so keep both in step.
        return module.initCoroutineScope(registry.resolveService(ServiceKey("", p0_2.b(ISDKDispatchers::class.java))) as ISDKDispatchers, registry.resolveService(ServiceKey("sdk", p0_2.b(k0_2::class.java))) as k0_2, registry.resolveService(ServiceKey("public_job", p0_2.b(c2_2::class.java))) as c2_2)
    }
}
