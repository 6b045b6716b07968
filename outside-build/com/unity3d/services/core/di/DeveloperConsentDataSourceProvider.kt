/*
 * Builds the developer consent data source from a privacy-rules flattener and a JsonStorage, each
 * picked by a name in its key, both resolved when invoke runs.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AndroidDeveloperConsentDataSource
import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.services.core.misc.JsonStorage
import kotlin.jvm.functions.Function0

/**
 * Pairs the dev_consent_privacy_rules flattener with PUBLIC storage, while Provider45 uses legacy
 * rules and PRIVATE storage, so keep these qualifiers distinct.
 */
internal class DeveloperConsentDataSourceProvider(private val registry: ServicesRegistry) :
    Function0<com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource> {
    /**
     * The flattener is the first constructor argument and the storage the second. The names
     * dev_consent_privacy_rules and PUBLIC are part of each key, so they must match the names used
     * when those bindings were registered.
     */
    override fun invoke(): DeveloperConsentDataSource = AndroidDeveloperConsentDataSource(
        registry.resolveService(ServiceKey("dev_consent_privacy_rules", FlattenerRulesUseCase::class)),
        registry.resolveService(ServiceKey("PUBLIC", JsonStorage::class))
    )
}
