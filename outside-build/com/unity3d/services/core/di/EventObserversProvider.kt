/*
 * Assembles an EventObservers holder from the operative, diagnostic and transaction observers,
 * each resolved from the registry at invoke time and cast to its type. Resolving an observer may
 * in turn run whatever factory the registry has for that observer.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.events.DiagnosticEventObserver
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.events.OperativeEventObserver
import com.unity3d.ads.core.domain.events.TransactionEventObserver

internal class EventObserversProvider(
    private val registry: ServicesRegistry,
) : () -> EventObservers {
    override fun invoke(): EventObservers {
        // Each `as` cast throws if the registry hands back an object of another type, so nothing
        // is built.
        return EventObservers(
            operativeEventObserver = registry.resolveService(
                key = ServiceKey(name = "", clazz = OperativeEventObserver::class)
            ) as OperativeEventObserver,
            diagnosticEventObserver = registry.resolveService(
                key = ServiceKey(name = "", clazz = DiagnosticEventObserver::class)
            ) as DiagnosticEventObserver,
            transactionEventObserver = registry.resolveService(
                key = ServiceKey(name = "", clazz = TransactionEventObserver::class)
            ) as TransactionEventObserver
        )
    }
}
