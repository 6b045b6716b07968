/*
 * Produces a CommonGetHeaderBiddingToken on top of whatever BuildHeaderBiddingToken the registry
 * holds when invoke is called.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.BuildHeaderBiddingToken
import com.unity3d.ads.core.domain.CommonGetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetHeaderBiddingToken

import kotlin.jvm.functions.Function0

import kotlin.jvm.internal.Lambda

internal class GetHeaderBiddingTokenProvider(private val registry: ServicesRegistry): Lambda<GetHeaderBiddingToken>(0), Function0<GetHeaderBiddingToken> {
    override fun invoke(): GetHeaderBiddingToken {
        // The builder is fetched by type under an empty-named key, and a value of another type
        // makes the cast throw.
        return CommonGetHeaderBiddingToken(registry.resolveService(ServiceKey("", BuildHeaderBiddingToken::class)) as BuildHeaderBiddingToken)
    }
}
