/*
 * Creates a GameServerIdReader backed by a JsonStorage taken from the registry each time it is
 * invoked.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.services.core.misc.JsonStorage
import kotlin.jvm.functions.Function0

/**
 * Uses the PUBLIC JsonStorage; changing the key name selects a different binding of the same type.
 */
internal class GameServerIdReaderProvider(private val registry: ServicesRegistry) :
    Function0<com.unity3d.ads.core.configuration.GameServerIdReader> {
    /**
     * A new reader is constructed per call, each wrapping the storage instance the registry
     * returns at that moment.
     */
    override fun invoke(): GameServerIdReader = GameServerIdReader(
        registry.resolveService(ServiceKey("PUBLIC", JsonStorage::class))
    )
}
