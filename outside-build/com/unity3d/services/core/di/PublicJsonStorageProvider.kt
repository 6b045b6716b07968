/*
 * Returns the module's publicJsonStorage. The game server ID reader and the developer consent
 * source ask for JsonStorage named PUBLIC.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.misc.JsonStorage
import kotlin.jvm.functions.Function0

/**
 * Returns the public storage; Provider30 supplies the private one, same type.
 */
internal class PublicJsonStorageProvider(private val moduleInstance: UnityAdsModule) : Function0<JsonStorage> {
    override fun invoke(): JsonStorage = moduleInstance.publicJsonStorage()
}
