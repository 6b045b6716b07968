package com.renlarix.videoplayer.tracking

import com.renlarix.videoplayer.model.VastError
import kotlin.jvm.functions.Function1

// Macro value provider that always yields "-1", regardless of the error.
internal object ErrorCodeMinusOne : Function1<VastError?, String> {
    /**
     * A null error also gives "-1", since e is never read.
     */
    override fun invoke(e: VastError?): String = "-1"
}
