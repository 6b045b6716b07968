/*
 * Builds an AndroidOpenMeasurementRepository from the dispatcher registered as main_dispatcher and
 * the registry's OmidManager.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.data.repository.AndroidOpenMeasurementRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository

import kotlinx.coroutines.CoroutineDispatcher

import kotlin.jvm.functions.Function0

import kotlin.jvm.internal.Lambda

internal class OpenMeasurementRepositoryProvider(private val registry: ServicesRegistry): Lambda<OpenMeasurementRepository>(0), Function0<OpenMeasurementRepository> {
    override fun invoke(): OpenMeasurementRepository {
        // ExecuteAdViewerRequestProvider takes io_dispatcher, but this repository takes the
        // dispatcher named main_dispatcher. Swapping the names would hand it a different
        // dispatcher.
        return AndroidOpenMeasurementRepository(registry.resolveService(ServiceKey("main_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher, registry.resolveService(ServiceKey("", OmidManager::class)) as OmidManager)
    }
}
