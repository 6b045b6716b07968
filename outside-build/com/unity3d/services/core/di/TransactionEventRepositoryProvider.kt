/*
 * Singleton factory that returns a new AndroidTransactionEventRepository per call. It takes no
 * dependencies, so it needs no registry and can be an object.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AndroidTransactionEventRepository
import com.unity3d.ads.core.data.repository.TransactionEventRepository

import kotlin.jvm.functions.Function0

import kotlin.jvm.internal.Lambda

internal object TransactionEventRepositoryProvider: Lambda<TransactionEventRepository>(0), Function0<TransactionEventRepository> {
    override fun invoke(): TransactionEventRepository {
        return AndroidTransactionEventRepository()
    }
}
