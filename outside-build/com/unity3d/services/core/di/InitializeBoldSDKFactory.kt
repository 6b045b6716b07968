/*
 * Assembles the SDK initialization use case, AndroidInitializeBoldSDK, by pulling every
 * constructor argument from the ServicesRegistry when the factory is called. The factory keeps no
 * state of its own, so two calls repeat all lookups and build two use case objects. The dispatcher
 * key is the same one GetWebViewBridgeUseCaseFactory resolves, so both use cases receive whatever
 * dispatcher the registry holds under that name. The HandleGatewayInitializationResponse resolved
 * here is the type that HandleGatewayInitializationResponseFactory builds.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.manager.StorageManager
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidInitializeBoldSDK
import com.unity3d.ads.core.domain.ClearCache
import com.unity3d.ads.core.domain.GetInitializationRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.InitializeBoldSDK
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.TriggerInitializeListener
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.om.InitializeOMSDK
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.configuration.ConfigurationReader

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Wires fifteen services into AndroidInitializeBoldSDK; each is looked up when invoke runs, so all
 * must be resolvable then.
 */
internal class InitializeBoldSDKFactory(
    private val registry: ServicesRegistry
) : () -> InitializeBoldSDK {
    /**
     * Every argument is passed by parameter name, so reordering these lines changes only the order
     * of the lookups, not which service fills which parameter. If a parameter is added to
     * AndroidInitializeBoldSDK, it needs a matching lookup here, keyed by the exact name and class
     * it was registered under.
     */
    override fun invoke(): InitializeBoldSDK {
        // Only two keys carry names: CoroutineDispatcher under "default_dispatcher" and GetRequestPolicy under
        // "init_req". That name is what separates it from the operative and other policies of the
        // same type. ConfigurationReader goes in as configurationLoader.
        return AndroidInitializeBoldSDK(
            defaultDispatcher = registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)),
            initializeOMSDK = registry.resolveService(ServiceKey("", InitializeOMSDK::class)),
            getInitializationRequest = registry.resolveService(ServiceKey("", GetInitializationRequest::class)),
            getInitRequestPolicy = registry.resolveService(ServiceKey("init_req", GetRequestPolicy::class)),
            clearCache = registry.resolveService(ServiceKey("", ClearCache::class)),
            handleGatewayInitializationResponse = registry.resolveService(ServiceKey("", HandleGatewayInitializationResponse::class)),
            gatewayClient = registry.resolveService(ServiceKey("", GatewayClient::class)),
            sessionRepository = registry.resolveService(ServiceKey("", SessionRepository::class)),
            eventObservers = registry.resolveService(ServiceKey("", EventObservers::class)),
            triggerInitializeListener = registry.resolveService(ServiceKey("", TriggerInitializeListener::class)),
            sendDiagnosticEvent = registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)),
            diagnosticEventRepository = registry.resolveService(ServiceKey("", DiagnosticEventRepository::class)),
            storageManager = registry.resolveService(ServiceKey("", StorageManager::class)),
            configurationLoader = registry.resolveService(ServiceKey("", ConfigurationReader::class)),
            sdkPropertiesManager = registry.resolveService(ServiceKey("", SDKPropertiesManager::class))
        )
    }
}
