/*
 * Supplies a ByteStringDataSource by building a new AndroidLegacyConfigStoreDataSource on every
 * call. Its single constructor argument comes from the registry, so callers see only the interface
 * type.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AndroidLegacyConfigStoreDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource

internal class ByteStringDataSourceFactory(
    val registry: ServicesRegistry,
): () -> ByteStringDataSource {
    override fun invoke(): ByteStringDataSource {
        return AndroidLegacyConfigStoreDataSource(registry.resolve())
    }
}
