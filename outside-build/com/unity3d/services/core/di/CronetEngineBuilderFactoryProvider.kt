/*
 * Supplies a CronetEngineBuilderFactory, the type the HTTP client provider factory resolves under
 * the unnamed key, and needs no inputs to build it.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.network.core.CronetEngineBuilderFactory
import kotlin.jvm.functions.Function0

/**
 * Stateless object; every invoke returns a new CronetEngineBuilderFactory instance.
 */
internal object CronetEngineBuilderFactoryProvider : Function0<CronetEngineBuilderFactory> {
    override fun invoke(): CronetEngineBuilderFactory = CronetEngineBuilderFactory()
}
