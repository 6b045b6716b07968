/*
 * Supplies an AndroidBuildHeaderBiddingToken on demand by pulling its nine collaborators out of
 * the ServicesRegistry given at construction. The registry is only kept, not queried, until invoke
 * runs. No lookup happens when the provider is built, and every needed entry must be in the
 * registry by the time it is called. The nine collaborators are a mix of domain helpers and
 * repositories.
 */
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

import kotlin.jvm.functions.Function0

import kotlin.jvm.internal.Lambda

internal class BuildHeaderBiddingTokenProvider(private val registry: ServicesRegistry): Lambda<BuildHeaderBiddingToken>(0), Function0<BuildHeaderBiddingToken> {
    override fun invoke(): BuildHeaderBiddingToken {
        // Arguments are resolved left to right in constructor order, each by type under a
        // ServiceKey with an empty name. Each value is cast with as, so if any entry comes back as
        // another type or as null, the call throws before the token builder is created.
        return AndroidBuildHeaderBiddingToken(registry.resolveService(ServiceKey("", GetByteStringId::class)) as GetByteStringId, registry.resolveService(ServiceKey("", GetClientInfo::class)) as GetClientInfo, registry.resolveService(ServiceKey("", GetSharedDataTimestamps::class)) as GetSharedDataTimestamps, registry.resolveService(ServiceKey("", GetLimitedSessionToken::class)) as GetLimitedSessionToken, registry.resolveService(ServiceKey("", GetInitializationData::class)) as GetInitializationData, registry.resolveService(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository, registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository, registry.resolveService(ServiceKey("", CampaignRepository::class)) as CampaignRepository, registry.resolveService(ServiceKey("", TcfRepository::class)) as TcfRepository)
    }
}
