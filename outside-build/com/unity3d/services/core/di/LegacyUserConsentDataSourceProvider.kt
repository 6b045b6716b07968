/*
 * Constructs the Android legacy user consent source from a flattener and a JsonStorage, each
 * chosen by a name in its key.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AndroidLegacyUserConsentDataSource
import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.services.core.misc.JsonStorage
import kotlin.jvm.functions.Function0

/**
 * Uses legacy_privacy_rules and PRIVATE storage, unlike the developer consent source; swapping
 * either qualifier would pick the other binding of that type.
 */
internal class LegacyUserConsentDataSourceProvider(private val registry: ServicesRegistry) :
    Function0<com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource> {
    /**
     * The flattener is the first argument and the storage the second. The names
     * legacy_privacy_rules and PRIVATE must match the names those bindings were registered with.
     */
    override fun invoke(): LegacyUserConsentDataSource = AndroidLegacyUserConsentDataSource(
        registry.resolveService(ServiceKey("legacy_privacy_rules", FlattenerRulesUseCase::class)),
        registry.resolveService(ServiceKey("PRIVATE", JsonStorage::class))
    )
}
