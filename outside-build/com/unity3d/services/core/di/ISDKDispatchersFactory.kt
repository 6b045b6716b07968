/*
 * Provider that delegates to UnityAdsModule.sdkDispatchers and returns whatever ISDKDispatchers
 * that module method yields on each invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class ISDKDispatchersFactory(val module: UnityAdsModule) : Lambda<ISDKDispatchers>(0), Function0<ISDKDispatchers> {
    override fun invoke(): ISDKDispatchers {
        return module.sdkDispatchers()
    }
}
