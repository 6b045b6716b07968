/*
 * Singleton that returns a new VolumeChangeContentObserver, typed as VolumeChange, each time it is
 * invoked; it takes no dependencies.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.device.VolumeChange
import com.unity3d.services.core.device.VolumeChangeContentObserver

internal object VolumeChangeFactory : () -> VolumeChange {
    override fun invoke(): VolumeChange {
        return VolumeChangeContentObserver()
    }
}
