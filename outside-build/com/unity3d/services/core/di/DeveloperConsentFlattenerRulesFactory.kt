/*
 * Supplies the developer-consent flattening rules. As a stateless object with no registry, it
 * builds a new DeveloperConsentFlattenerRulesUseCase on each call, with no dependencies.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.privacy.DeveloperConsentFlattenerRulesUseCase
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase

internal object DeveloperConsentFlattenerRulesFactory :
    () -> FlattenerRulesUseCase {
    override fun invoke(): FlattenerRulesUseCase {
        return DeveloperConsentFlattenerRulesUseCase()
    }
}
