/*
 * A no-argument factory for the web view's IEventSender. As a Kotlin object it has one instance,
 * takes no registry and holds no reference to what it returns.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.webview.bridge.IEventSender
import com.unity3d.services.core.webview.bridge.SharedInstances
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object WebViewEventSenderFactory : Lambda<IEventSender>(0), Function0<IEventSender> {

    override fun invoke(): IEventSender {
        // Takes no registry. The sender is whatever SharedInstances returns at the moment invoke
        // runs.
        return SharedInstances.getWebViewEventSender()
    }
}
