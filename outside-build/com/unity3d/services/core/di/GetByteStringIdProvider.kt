/*
 * Singleton factory that returns a fresh AndroidGenerateByteStringId, which takes no dependencies.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidGenerateByteStringId
import com.unity3d.ads.core.domain.GetByteStringId

import kotlin.jvm.functions.Function0

import kotlin.jvm.internal.Lambda

internal object GetByteStringIdProvider: Lambda<GetByteStringId>(0), Function0<GetByteStringId> {
    override fun invoke(): GetByteStringId {
        // It needs no registry, so unlike the class-based providers it is a single object shared
        // by every caller.
        return AndroidGenerateByteStringId()
    }
}
