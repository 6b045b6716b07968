/*
 * Stateless singleton that returns a new OperativeEventRepository from its no-argument constructor
 * on each call.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.OperativeEventRepository

import kotlin.jvm.functions.Function0

import kotlin.jvm.internal.Lambda

internal object OperativeEventRepositoryProvider: Lambda<OperativeEventRepository>(0), Function0<OperativeEventRepository> {
    override fun invoke(): OperativeEventRepository {
        return OperativeEventRepository()
    }
}
