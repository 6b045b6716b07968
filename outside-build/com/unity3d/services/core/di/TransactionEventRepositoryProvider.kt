package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AndroidTransactionEventRepository
import com.unity3d.ads.core.data.repository.TransactionEventRepository

import uw.a_2

import vw.v_2

/**
 * An object rather than a class, because it needs nothing from the registry. Each invoke still
 * returns a new repository.
 */
internal object TransactionEventRepositoryProvider: v_2<TransactionEventRepository>(0), a_2<TransactionEventRepository> {
    override fun invoke(): TransactionEventRepository {
        return AndroidTransactionEventRepository()
    }
}
