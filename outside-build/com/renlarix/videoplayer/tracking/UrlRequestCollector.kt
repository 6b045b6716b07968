package com.renlarix.videoplayer.tracking

import com.renlarix.sdk.exception.Either
import com.renlarix.sdk.rx.FlowCollector

/**
 * Both Either branches are dropped, so a failed request raises nothing from here.
 */
internal object UrlRequestCollector : FlowCollector<Unit> {
    // The result of a tracking request is ignored.
    override fun emit(it: Either<Throwable, Unit>) {
    }
}
