/*
 * Stateless singleton provider that needs no lookups and returns a new AndroidRemoveUrlQuery as
 * the RemoveUrlQuery on each invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidRemoveUrlQuery
import com.unity3d.ads.core.domain.RemoveUrlQuery

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object RemoveUrlQueryFactory: Lambda<RemoveUrlQuery>(0), Function0<RemoveUrlQuery> {
    override fun invoke(): RemoveUrlQuery {
        return AndroidRemoveUrlQuery()
    }
}
