/*
 * Builds a LegacyShowUseCase from seven registry lookups: the dispatcher bound as main_dispatcher,
 * the Show use case, the ad repository, the diagnostic event sender, the operative event API, the
 * initialization-state reader and the session repository. The lookups run in that argument order
 * each time invoke is called, and each is cast to its declared type, so the first missing or
 * mistyped binding stops construction.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.LegacyShowUseCase
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.Show
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import kotlinx.coroutines.CoroutineDispatcher

internal class LegacyShowUseCaseProvider(
    private val registry: ServicesRegistry,
) : () -> LegacyShowUseCase {
    override fun invoke(): LegacyShowUseCase {
        // This key names main_dispatcher, whereas the event observer providers ask for
        // default_dispatcher. Changing the name would hand this use case a different
        // CoroutineDispatcher binding.
        return LegacyShowUseCase(
            mainDispatcher = registry.resolveService(
                key = ServiceKey(name = "main_dispatcher", clazz = CoroutineDispatcher::class)
            ) as CoroutineDispatcher,
            show = registry.resolveService(
                key = ServiceKey(name = "", clazz = Show::class)
            ) as Show,
            adRepository = registry.resolveService(
                key = ServiceKey(name = "", clazz = AdRepository::class)
            ) as AdRepository,
            sendDiagnosticEvent = registry.resolveService(
                key = ServiceKey(name = "", clazz = SendDiagnosticEvent::class)
            ) as SendDiagnosticEvent,
            getOperativeEventApi = registry.resolveService(
                key = ServiceKey(name = "", clazz = GetOperativeEventApi::class)
            ) as GetOperativeEventApi,
            getInitializationState = registry.resolveService(
                key = ServiceKey(name = "", clazz = GetInitializationState::class)
            ) as GetInitializationState,
            sessionRepository = registry.resolveService(
                key = ServiceKey(name = "", clazz = SessionRepository::class)
            ) as SessionRepository
        )
    }
}
