/*
 * Stateless singleton provider that returns a new CommonGetCacheDirectory as the GetCacheDirectory
 * implementation on each invoke, with no dependencies to resolve.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.CommonGetCacheDirectory
import com.unity3d.ads.core.domain.GetCacheDirectory

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object GetCacheDirectoryFactory: Lambda<GetCacheDirectory>(0), Function0<GetCacheDirectory> {
    override fun invoke(): GetCacheDirectory {
        return CommonGetCacheDirectory()
    }
}
