/*
 * Builds a GetOperativeEventRequest from four registry lookups: the byte-string id source and the
 * device info, session and campaign repositories. All four are fetched in that order every time
 * invoke runs. Each result is cast to its declared type, so a binding of the wrong class fails
 * with ClassCastException before the object is built.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.events.GetOperativeEventRequest

internal class GetOperativeEventRequestProvider(
    private val registry: ServicesRegistry,
) : () -> GetOperativeEventRequest {
    override fun invoke(): GetOperativeEventRequest {
        // The GetByteStringId key is also resolved by GetTransactionDataProvider, so both
        // consumers receive whatever the registry binds to that one key.
        return GetOperativeEventRequest(
            getByteStringId = registry.resolveService(
                key = ServiceKey(name = "", clazz = GetByteStringId::class)
            ) as GetByteStringId,
            deviceInfoRepository = registry.resolveService(
                key = ServiceKey(name = "", clazz = DeviceInfoRepository::class)
            ) as DeviceInfoRepository,
            sessionRepository = registry.resolveService(
                key = ServiceKey(name = "", clazz = SessionRepository::class)
            ) as SessionRepository,
            campaignRepository = registry.resolveService(
                key = ServiceKey(name = "", clazz = CampaignRepository::class)
            ) as CampaignRepository
        )
    }
}
