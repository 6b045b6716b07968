/*
 * Gives UnityAdsModule's VolumeChangeMonitor through a no-argument function. The registry must
 * hold a VolumeChange by the time invoke runs, and whether each call returns a new monitor is up
 * to the module.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.device.VolumeChange
import com.unity3d.services.core.device.VolumeChangeMonitor
import kotlin.jvm.functions.Function0

/**
 * Builds the monitor from the registered VolumeChange, which is resolved on every invoke rather
 * than at construction.
 */
internal class VolumeChangeMonitorProvider(private val moduleInstance: UnityAdsModule, private val registry: ServicesRegistry) :
    Function0<VolumeChangeMonitor> {
    override fun invoke(): VolumeChangeMonitor = moduleInstance.volumeChangeMonitor(
        registry.resolveService(ServiceKey("", VolumeChange::class))
    )
}
