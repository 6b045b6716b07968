package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.data.repository.TcfRepository
import com.unity3d.ads.core.domain.AndroidBuildHeaderBiddingToken
import com.unity3d.ads.core.domain.BuildHeaderBiddingToken
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetInitializationData
import com.unity3d.ads.core.domain.GetLimitedSessionToken
import com.unity3d.ads.core.domain.GetSharedDataTimestamps

import uw.a_2

import vw.p0_2
import vw.v_2

internal class BuildHeaderBiddingTokenProvider(private val registry: ServicesRegistry): v_2<BuildHeaderBiddingToken>(0), a_2<BuildHeaderBiddingToken> {
    override fun invoke(): BuildHeaderBiddingToken {
        // Nine dependencies are passed positionally, each looked up by class with an empty name.
        // Every cast yields a distinct type, so a misordered argument against typed parameters
        // fails to compile rather than wiring the wrong instance. Every invoke resolves all nine,
        // so any missing registration stops token building.
        return AndroidBuildHeaderBiddingToken(registry.resolveService(ServiceKey("", p0_2.b(GetByteStringId::class.java))) as GetByteStringId, registry.resolveService(ServiceKey("", p0_2.b(GetClientInfo::class.java))) as GetClientInfo, registry.resolveService(ServiceKey("", p0_2.b(GetSharedDataTimestamps::class.java))) as GetSharedDataTimestamps, registry.resolveService(ServiceKey("", p0_2.b(GetLimitedSessionToken::class.java))) as GetLimitedSessionToken, registry.resolveService(ServiceKey("", p0_2.b(GetInitializationData::class.java))) as GetInitializationData, registry.resolveService(ServiceKey("", p0_2.b(DeviceInfoRepository::class.java))) as DeviceInfoRepository, registry.resolveService(ServiceKey("", p0_2.b(SessionRepository::class.java))) as SessionRepository, registry.resolveService(ServiceKey("", p0_2.b(CampaignRepository::class.java))) as CampaignRepository, registry.resolveService(ServiceKey("", p0_2.b(TcfRepository::class.java))) as TcfRepository)
    }
}
