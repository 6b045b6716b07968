/*
 * Stateless singleton no-argument provider that builds a fresh AndroidAdRepository on each invoke
 * call and returns it as an AdRepository.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.AndroidAdRepository

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object AdRepositoryFactory : Lambda<AdRepository>(0), Function0<AdRepository> {
    override fun invoke(): AdRepository {
        return AndroidAdRepository()
    }
}
