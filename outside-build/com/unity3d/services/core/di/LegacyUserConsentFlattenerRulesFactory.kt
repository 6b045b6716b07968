/*
 * Stateless singleton that supplies the legacy user-consent flattening rules. Each call returns a
 * new LegacyUserConsentFlattenerRulesUseCase and needs nothing from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.ads.core.domain.privacy.LegacyUserConsentFlattenerRulesUseCase

internal object LegacyUserConsentFlattenerRulesFactory :
    () -> FlattenerRulesUseCase {
    override fun invoke(): FlattenerRulesUseCase {
        return LegacyUserConsentFlattenerRulesUseCase()
    }
}
