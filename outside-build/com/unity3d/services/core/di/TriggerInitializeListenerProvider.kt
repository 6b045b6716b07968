/*
 * Builds a TriggerInitializeListener around the dispatcher bound as main_dispatcher, resolved from
 * the registry on each invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.TriggerInitializeListener
import kotlinx.coroutines.CoroutineDispatcher

internal class TriggerInitializeListenerProvider(
    private val registry: ServicesRegistry,
) : () -> TriggerInitializeListener {
    override fun invoke(): TriggerInitializeListener {
        // This is the same dispatcher key LegacyShowUseCaseProvider resolves, so both receive the
        // same binding.
        return TriggerInitializeListener(
            mainDispatcher = registry.resolveService(
                key = ServiceKey(name = "main_dispatcher", clazz = CoroutineDispatcher::class)
            ) as CoroutineDispatcher
        )
    }
}
