/*
 * Assembles the gateway ad response handler out of eleven registered services and returns it as
 * the HandleGatewayAdResponse interface. These services cover ads, campaigns, device info, web
 * view setup, invocation handling, diagnostics, operative events and the ad player.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.adplayer.AdPlayerScope
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.AndroidHandleGatewayAdResponse
import com.unity3d.ads.core.domain.GetAdPlayer
import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration
import com.unity3d.ads.core.domain.GetWebViewBridgeUseCase
import com.unity3d.ads.core.domain.HandleGatewayAdResponse
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Factory for HandleGatewayAdResponse. It holds only the registry, so every dependency is looked
 * up when invoke runs, not when this object is built.
 */
internal class HandleGatewayAdResponseFactory(
    private val registry: ServicesRegistry,
) : Lambda<HandleGatewayAdResponse>(0), Function0<HandleGatewayAdResponse> {

    /**
     * Every key here uses the empty name. The lookups run top to bottom, so when several are
     * missing the AdRepository lookup fails before any later one is tried. Nothing is cached, so
     * two invokes build two handlers, each holding whatever instances the registry returns at that
     * time; whether those instances are shared depends on how each service was registered.
     * AndroidGetWebViewContainerUseCase is requested by its concrete class, so the registry must
     * hold a binding keyed by that class itself.
     */
    override fun invoke(): HandleGatewayAdResponse {
        // Arguments are positional and must follow the AndroidHandleGatewayAdResponse constructor
        // order. All eleven services must already be resolvable. A missing key, or one bound to
        // another type, makes the lookup or its cast fail at this call.
        return AndroidHandleGatewayAdResponse(
            registry.resolveService(ServiceKey("", AdRepository::class)) as AdRepository,
            registry.resolveService(ServiceKey("", AndroidGetWebViewContainerUseCase::class)) as AndroidGetWebViewContainerUseCase,
            registry.resolveService(ServiceKey("", GetWebViewBridgeUseCase::class)) as GetWebViewBridgeUseCase,
            registry.resolveService(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository,
            registry.resolveService(ServiceKey("", HandleInvocationsFromAdViewer::class)) as HandleInvocationsFromAdViewer,
            registry.resolveService(ServiceKey("", CampaignRepository::class)) as CampaignRepository,
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent,
            registry.resolveService(ServiceKey("", GetOperativeEventApi::class)) as GetOperativeEventApi,
            registry.resolveService(ServiceKey("", GetLatestWebViewConfiguration::class)) as GetLatestWebViewConfiguration,
            registry.resolveService(ServiceKey("", AdPlayerScope::class)) as AdPlayerScope,
            registry.resolveService(ServiceKey("", GetAdPlayer::class)) as GetAdPlayer,
        )
    }
}
