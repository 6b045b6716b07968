/*
 * Builds a new DiagnosticEventRequestWorkModifier on every call. Each of its two constructor
 * arguments is filled by its own resolve() call on the registry at the time invoke runs.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.work.DiagnosticEventRequestWorkModifier

internal class DiagnosticEventRequestWorkModifierFactory(
    private val registry: ServicesRegistry
) : () -> DiagnosticEventRequestWorkModifier {
    override fun invoke(): DiagnosticEventRequestWorkModifier {
        return DiagnosticEventRequestWorkModifier(
            registry.resolve(),
            registry.resolve()
        )
    }
}
