/*
 * Provides an AndroidLifecycleDataSource under the LifecycleDataSource interface, built with no
 * arguments and no registry access.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AndroidLifecycleDataSource
import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import kotlin.jvm.functions.Function0

/**
 * Stateless object; the dynamic device info provider resolves this type as a dependency.
 */
internal object LifecycleDataSourceProvider : Function0<com.unity3d.ads.core.data.datasource.LifecycleDataSource> {
    /**
     * This object keeps no reference to what it returns.
     */
    override fun invoke(): LifecycleDataSource = AndroidLifecycleDataSource()
}
