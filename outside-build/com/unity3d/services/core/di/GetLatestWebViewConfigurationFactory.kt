/*
 * Builds a GetLatestWebViewConfiguration when invoked, giving it the
 * WebviewConfigurationDataSource resolved from the services registry by class.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration

internal class GetLatestWebViewConfigurationFactory(
    private val registry: ServicesRegistry
) : () -> GetLatestWebViewConfiguration {
    override fun invoke(): GetLatestWebViewConfiguration {
        // Every call yields a new instance.
        return GetLatestWebViewConfiguration(
            registry.resolveService(ServiceKey("", WebviewConfigurationDataSource::class))
        )
    }
}
