/*
 * Creates a fresh ConfigFileFromLocalStorage task each time it is invoked. Its one constructor
 * argument is filled from the service registry when invoke runs.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage

internal class ConfigFileFromLocalStorageFactory(
    private val serviceRegistry: ServicesRegistry
) : () -> ConfigFileFromLocalStorage {
    override fun invoke(): ConfigFileFromLocalStorage {
        return ConfigFileFromLocalStorage(
            serviceRegistry.resolve()
        )
    }
}
