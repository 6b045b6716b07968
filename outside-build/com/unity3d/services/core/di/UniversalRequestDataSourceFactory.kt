/*
 * Supplies a UniversalRequestDataSource as a zero-argument function: each call asks the stored
 * ServicesRegistry for a DataStore and wraps it.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource

import androidx.datastore.core.DataStore

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Only stores the registry; nothing is resolved until invoke runs.
 */
internal class UniversalRequestDataSourceFactory(val registry: ServicesRegistry) : Lambda<UniversalRequestDataSource>(0), Function0<UniversalRequestDataSource> {
    /**
     * Builds a new UniversalRequestDataSource on every call, with no caching.
     */
    override fun invoke(): UniversalRequestDataSource {
        // Bound to the DataStore keyed "universal_request.pb"; WebviewConfigurationDataSourceFactory
        // uses another key for that type.
        return UniversalRequestDataSource(
                registry.resolveService(ServiceKey("universal_request.pb", DataStore::class))
        )
    }
}
