/*
 * Wires an AndroidGetAdRequest to six registry-held collaborators: payload wrapping, session,
 * device info, campaigns, webview configuration and TCF data. Callers get it by calling the
 * factory as a () -> GetAdRequest. This is the widest set of dependencies among these factories,
 * so it is the one most likely to fail if any service is not registered.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.data.repository.TcfRepository
import com.unity3d.ads.core.domain.AndroidGetAdRequest
import com.unity3d.ads.core.domain.GetAdRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

@Suppress("TooManyFunctions")
internal class AdRequestFactory(
    val registry: ServicesRegistry
) : () -> GetAdRequest {
    /**
     * Every call performs all six lookups again and returns a newly constructed
     * AndroidGetAdRequest. Nothing is cached in the factory itself.
     */
    override fun invoke(): GetAdRequest {
        // Arguments resolve top to bottom, each with an as-cast. If, for example, the fifth lookup
        // (WebviewConfigurationDataSource) returns a wrong type, it throws ClassCastException
        // after the first four have already been resolved, and TcfRepository is never looked up.
        return AndroidGetAdRequest(
            getUniversalRequestForPayLoad = registry.resolveService(key = ServiceKey(name = "", clazz = GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad,
            sessionRepository = registry.resolveService(key = ServiceKey(name = "", clazz = SessionRepository::class)) as SessionRepository,
            deviceInfoRepository = registry.resolveService(key = ServiceKey(name = "", clazz = DeviceInfoRepository::class)) as DeviceInfoRepository,
            campaignRepository = registry.resolveService(key = ServiceKey(name = "", clazz = CampaignRepository::class)) as CampaignRepository,
            webviewConfigurationDataSource = registry.resolveService(key = ServiceKey(name = "", clazz = WebviewConfigurationDataSource::class)) as WebviewConfigurationDataSource,
            tcfRepository = registry.resolveService(key = ServiceKey(name = "", clazz = TcfRepository::class)) as TcfRepository
        )
    }
}
