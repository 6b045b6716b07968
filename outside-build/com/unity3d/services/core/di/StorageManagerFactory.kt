/*
 * Stateless singleton provider with no registry access, where each invoke constructs a new
 * AndroidStorageManager and returns it through the StorageManager interface.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.AndroidStorageManager
import com.unity3d.ads.core.data.manager.StorageManager

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object StorageManagerFactory: Lambda<StorageManager>(0), Function0<StorageManager> {
    override fun invoke(): StorageManager {
        return AndroidStorageManager()
    }
}
