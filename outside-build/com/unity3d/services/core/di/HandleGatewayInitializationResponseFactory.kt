/*
 * Builds an AndroidHandleGatewayInitializationResponse from four services looked up in the
 * ServicesRegistry. Each invocation repeats all four lookups, so whether callers share instances
 * depends on the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidHandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest

import kotlinx.coroutines.CoroutineScope

/**
 * Implementing () -> HandleGatewayInitializationResponse lets this factory be stored and called
 * like a plain no-argument function.
 */
internal class HandleGatewayInitializationResponseFactory(
    private val registry: ServicesRegistry
) : () -> HandleGatewayInitializationResponse {
    /**
     * The transaction and token scope factories both produce CoroutineScope, so the "transaction_scope" name
     * is what selects the scope passed as transactionCoroutineScope.
     */
    override fun invoke(): HandleGatewayInitializationResponse {
        // Arguments are evaluated in order, so if any lookup throws, the constructor is never
        // reached.
        return AndroidHandleGatewayInitializationResponse(
            transactionEventManager = registry.resolveService(ServiceKey("", TransactionEventManager::class)),
            triggerInitializationCompletedRequest = registry.resolveService(ServiceKey("", TriggerInitializationCompletedRequest::class)),
            sessionRepository = registry.resolveService(ServiceKey("", SessionRepository::class)),
            transactionCoroutineScope = registry.resolveService(ServiceKey("transaction_scope", CoroutineScope::class))
        )
    }
}
