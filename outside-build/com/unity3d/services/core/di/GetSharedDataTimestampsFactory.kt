/*
 * Creates a new AndroidGetSharedDataTimestamps on each call. It needs nothing from the registry,
 * so a stateless object serves as the factory.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidGetSharedDataTimestamps
import com.unity3d.ads.core.domain.GetSharedDataTimestamps

internal object GetSharedDataTimestampsFactory : () -> GetSharedDataTimestamps {
    override fun invoke(): GetSharedDataTimestamps = AndroidGetSharedDataTimestamps()
}
