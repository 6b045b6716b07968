/*
 * Builds a TransactionEventObserver from six registry lookups, resolved in argument order on each
 * invoke. Unlike the operative and diagnostic observers, it receives a GatewayClient and the
 * request policy bound as other_req directly. It also takes the ByteStringDataSource bound as
 * iap_transaction.pb, passed as the transaction parameter. Its dispatcher, like theirs, is the one
 * named default_dispatcher.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.TransactionEventObserver
import com.unity3d.ads.gatewayclient.GatewayClient
import kotlinx.coroutines.CoroutineDispatcher

internal class TransactionEventObserverProvider(
    private val registry: ServicesRegistry,
) : () -> TransactionEventObserver {
    override fun invoke(): TransactionEventObserver {
        // Three of these keys carry names: default_dispatcher, other_req and iap_transaction.pb.
        // The keys are matched on name as well as class, so each name must equal the one its
        // binding was registered under for the lookup to find it.
        return TransactionEventObserver(
            getUniversalRequestForPayLoad = registry.resolveService(
                key = ServiceKey(name = "", clazz = GetUniversalRequestForPayLoad::class)
            ) as GetUniversalRequestForPayLoad,
            defaultDispatcher = registry.resolveService(
                key = ServiceKey(name = "default_dispatcher", clazz = CoroutineDispatcher::class)
            ) as CoroutineDispatcher,
            transactionEventRepository = registry.resolveService(
                key = ServiceKey(name = "", clazz = TransactionEventRepository::class)
            ) as TransactionEventRepository,
            gatewayClient = registry.resolveService(
                key = ServiceKey(name = "", clazz = GatewayClient::class)
            ) as GatewayClient,
            universalRequestPolicy = registry.resolveService(
                key = ServiceKey(name = "other_req", clazz = GetRequestPolicy::class)
            ) as GetRequestPolicy,
            transaction = registry.resolveService(
                key = ServiceKey(name = "iap_transaction.pb", clazz = ByteStringDataSource::class)
            ) as ByteStringDataSource
        )
    }
}
