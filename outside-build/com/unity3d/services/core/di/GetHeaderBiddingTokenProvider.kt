package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.BuildHeaderBiddingToken
import com.unity3d.ads.core.domain.CommonGetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetHeaderBiddingToken

import uw.a_2

import vw.p0_2
import vw.v_2

internal class GetHeaderBiddingTokenProvider(private val registry: ServicesRegistry): v_2<GetHeaderBiddingToken>(0), a_2<GetHeaderBiddingToken> {
    override fun invoke(): GetHeaderBiddingToken {
        // Wraps whatever the BuildHeaderBiddingToken registration yields. Changes in
        // BuildHeaderBiddingTokenProvider reach callers without touching this file.
        return CommonGetHeaderBiddingToken(registry.resolveService(ServiceKey("", p0_2.b(BuildHeaderBiddingToken::class.java))) as BuildHeaderBiddingToken)
    }
}
