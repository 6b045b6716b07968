package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidGenerateByteStringId
import com.unity3d.ads.core.domain.GetByteStringId

import uw.a_2

import vw.v_2

internal object GetByteStringIdProvider: v_2<GetByteStringId>(0), a_2<GetByteStringId> {
    override fun invoke(): GetByteStringId {
        // GetByteStringId is backed by AndroidGenerateByteStringId, built anew on each call.
        return AndroidGenerateByteStringId()
    }
}
