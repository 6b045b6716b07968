/*
 * Returns the module's privateJsonStorage. The legacy user consent source looks up JsonStorage
 * under the name PRIVATE.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.misc.JsonStorage
import kotlin.jvm.functions.Function0

/**
 * Private storage; it shares the JsonStorage type with Provider29's public one.
 */
internal class PrivateJsonStorageProvider(private val moduleInstance: UnityAdsModule) : Function0<JsonStorage> {
    override fun invoke(): JsonStorage = moduleInstance.privateJsonStorage()
}
