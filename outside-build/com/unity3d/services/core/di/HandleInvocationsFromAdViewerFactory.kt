/*
 * Produces a HandleInvocationsFromAdViewer through a no-argument constructor. It needs neither
 * registry nor module, so it can be invoked before any other service is registered.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Holds no state, so a single object serves. Each invoke still builds a new
 * HandleInvocationsFromAdViewer.
 */
internal object HandleInvocationsFromAdViewerFactory :
    Lambda<HandleInvocationsFromAdViewer>(0), Function0<HandleInvocationsFromAdViewer> {

    override fun invoke(): HandleInvocationsFromAdViewer {
        return HandleInvocationsFromAdViewer()
    }
}
