/*
 * Obtains a MeasurementsService from the module's measurementService, passing it the registered
 * Context and SDK dispatchers.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.services.ads.measurements.MeasurementsService
import com.unity3d.services.core.domain.ISDKDispatchers
import kotlin.jvm.functions.Function0

/**
 * Context and ISDKDispatchers are looked up on each invoke, so both are needed when invoked, not
 * when constructed.
 */
internal class MeasurementsServiceProvider(private val moduleInstance: UnityAdsModule, private val registry: ServicesRegistry) :
    Function0<MeasurementsService> {
    /**
     * Context is resolved before ISDKDispatchers, matching the module method's parameter order. A
     * new request goes to the module on every call.
     */
    override fun invoke(): MeasurementsService = moduleInstance.measurementService(
        registry.resolveService(ServiceKey("", Context::class)),
        registry.resolveService(ServiceKey("", ISDKDispatchers::class))
    )
}
