package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.data.repository.AndroidOpenMeasurementRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository

import fx.j0_2

import uw.a_2

import vw.p0_2
import vw.v_2

internal class OpenMeasurementRepositoryProvider(private val registry: ServicesRegistry): v_2<OpenMeasurementRepository>(0), a_2<OpenMeasurementRepository> {
    override fun invoke(): OpenMeasurementRepository {
        // Arguments follow the constructor order: the dispatcher named "main_dispatcher" first,
        // then OmidManager. Any other name resolves a different registration.
        return AndroidOpenMeasurementRepository(registry.resolveService(ServiceKey("main_dispatcher", p0_2.b(j0_2::class.java))) as j0_2, registry.resolveService(ServiceKey("", p0_2.b(OmidManager::class.java))) as OmidManager)
    }
}
