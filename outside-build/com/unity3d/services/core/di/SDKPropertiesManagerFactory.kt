/*
 * Stateless singleton provider whose no-argument invoke, matching the Lambda arity of zero, builds
 * a new AndroidSDKPropertiesManager returned as an SDKPropertiesManager.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.AndroidSDKPropertiesManager
import com.unity3d.ads.core.data.manager.SDKPropertiesManager

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object SDKPropertiesManagerFactory: Lambda<SDKPropertiesManager>(0), Function0<SDKPropertiesManager> {
    override fun invoke(): SDKPropertiesManager {
        return AndroidSDKPropertiesManager()
    }
}
