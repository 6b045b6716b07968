/*
 * Provider that forwards each invoke to UnityAdsModule.sdkMetrics and hands back the
 * SDKMetricsSender that module method produces.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.request.metrics.SDKMetricsSender

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class SDKMetricsSenderFactory(val module: UnityAdsModule) : Lambda<SDKMetricsSender>(0), Function0<SDKMetricsSender> {
    override fun invoke(): SDKMetricsSender {
        return module.sdkMetrics()
    }
}
