/*
 * Stateless singleton provider with no dependencies whose invoke creates a new AndroidOmidManager
 * and returns it as an OmidManager.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.AndroidOmidManager
import com.unity3d.ads.core.data.manager.OmidManager

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object OmidManagerFactory: Lambda<OmidManager>(0), Function0<OmidManager> {
    override fun invoke(): OmidManager {
        return AndroidOmidManager()
    }
}
