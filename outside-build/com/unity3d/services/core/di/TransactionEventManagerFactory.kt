package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetTransactionData
import com.unity3d.ads.core.domain.events.GetTransactionRequest
import com.unity3d.services.store.StoreMonitor

import kotlinx.coroutines.CoroutineScope

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class TransactionEventManagerFactory(val registry: ServicesRegistry) : Lambda<TransactionEventManager>(0), Function0<TransactionEventManager> {
    override fun invoke(): TransactionEventManager {
        // Seven positional arguments in TransactionEventManager's constructor order. Two are named
        // registrations: the CoroutineScope under "transaction_scope" and the ByteStringDataSource under
        // "iap_transaction.pb", distinct from the "glinfo.pb" store. Dropping a name would resolve
        // a different registration.
        return TransactionEventManager(
                registry.resolveService(ServiceKey("transaction_scope", CoroutineScope::class)),
                registry.resolveService(ServiceKey("", StoreMonitor::class)),
                registry.resolveService(ServiceKey("", GetTransactionData::class)),
                registry.resolveService(ServiceKey("", GetTransactionRequest::class)),
                registry.resolveService(ServiceKey("", TransactionEventRepository::class)),
                registry.resolveService(ServiceKey("iap_transaction.pb", ByteStringDataSource::class)),
                registry.resolveService(ServiceKey("", SendDiagnosticEvent::class))
        )
    }
}
