/*
 * Supplies the TCF data source through its interface, backed by AndroidTcfDataSource. The TCF
 * repository provider resolves this type.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AndroidTcfDataSource
import com.unity3d.ads.core.data.datasource.TcfDataSource
import kotlin.jvm.functions.Function0

/**
 * Stateless object; each invoke constructs a fresh AndroidTcfDataSource with no dependencies.
 */
internal object TcfDataSourceProvider : Function0<com.unity3d.ads.core.data.datasource.TcfDataSource> {
    override fun invoke(): TcfDataSource = AndroidTcfDataSource()
}
