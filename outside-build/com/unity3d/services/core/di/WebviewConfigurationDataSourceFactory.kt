package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource

import androidx.datastore.core.DataStore

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class WebviewConfigurationDataSourceFactory(val registry: ServicesRegistry) : Lambda<WebviewConfigurationDataSource>(0), Function0<WebviewConfigurationDataSource> {
    override fun invoke(): WebviewConfigurationDataSource {
        // Same DataStore type as UniversalRequestDataSource, so only the "webview_config.pb" name keeps
        // the two from sharing a registration.
        return WebviewConfigurationDataSource(
                registry.resolveService(ServiceKey("webview_config.pb", DataStore::class))
        )
    }
}
