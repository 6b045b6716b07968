/*
 * Builds the LegacyLoadUseCase from the main dispatcher, the load use case, diagnostics,
 * initialization state and awaiting, plus the session and ad repositories, all looked up when
 * invoke runs.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AwaitInitialization
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.LegacyLoadUseCase
import com.unity3d.ads.core.domain.Load
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds only the registry, so the seven services can be registered after this factory is created,
 * as long as they exist before invoke. Only the dispatcher key carries a name. The other six use
 * the empty name, and each cast fails at invoke if that key is bound to another type.
 */
internal class LegacyLoadUseCaseFactory(
    private val registry: ServicesRegistry,
) : Lambda<LegacyLoadUseCase>(0), Function0<LegacyLoadUseCase> {

    override fun invoke(): LegacyLoadUseCase {
        // The dispatcher is found by the name "main_dispatcher". Other CoroutineDispatcher keys
        // differ only by name, so a wrong name still compiles but hands the use case another
        // dispatcher. The remaining arguments follow the constructor order.
        return LegacyLoadUseCase(
            registry.resolveService(ServiceKey("main_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,
            registry.resolveService(ServiceKey("", Load::class)) as Load,
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent,
            registry.resolveService(ServiceKey("", GetInitializationState::class)) as GetInitializationState,
            registry.resolveService(ServiceKey("", AwaitInitialization::class)) as AwaitInitialization,
            registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,
            registry.resolveService(ServiceKey("", AdRepository::class)) as AdRepository,
        )
    }
}
