/*
 * Singleton factory that returns a new, separate InMemoryTokenStorage on every call, typed as
 * TokenStorage and taking no dependencies.
 */
package com.unity3d.services.core.di

import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.ads.token.TokenStorage

internal object InMemoryTokenStorageFactory : () -> TokenStorage {
    override fun invoke(): TokenStorage {
        return InMemoryTokenStorage()
    }
}
