package com.renlarix.videoplayer.tracking

import com.renlarix.videoplayer.model.VastError
import kotlin.jvm.functions.Function1

// Macro value provider that always yields "0", regardless of the error.
internal object ErrorCodeZero : Function1<VastError?, String> {
    /**
     * Null and non-null errors give the same text; e is never read.
     */
    override fun invoke(e: VastError?): String = "0"
}
