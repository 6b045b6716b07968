/*
 * Creates an AndroidStoreDataSource from the registered Context and hands it out as the
 * StoreDataSource interface.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.data.datasource.AndroidStoreDataSource
import com.unity3d.ads.core.data.datasource.StoreDataSource
import kotlin.jvm.functions.Function0

/**
 * Needs only Context; a fresh AndroidStoreDataSource is created from it on every invoke.
 */
internal class StoreDataSourceProvider(private val registry: ServicesRegistry) :
    Function0<com.unity3d.ads.core.data.datasource.StoreDataSource> {
    /**
     * The Context lookup uses the empty name, the same key the device info provider and the asset
     * loader factories use.
     */
    override fun invoke(): StoreDataSource = AndroidStoreDataSource(
        registry.resolveService(ServiceKey("", Context::class))
    )
}
