/*
 * Supplies the analytics data source through its interface type, backed by the Android
 * implementation.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.AndroidAnalyticsDataSource
import com.unity3d.ads.core.data.datasource.AnalyticsDataSource
import kotlin.jvm.functions.Function0

/**
 * Stateless object; returns a new AndroidAnalyticsDataSource per invoke and resolves nothing.
 */
internal object AnalyticsDataSourceProvider : Function0<com.unity3d.ads.core.data.datasource.AnalyticsDataSource> {
    /**
     * The declared return type keeps the concrete class hidden from whoever invokes this function.
     */
    override fun invoke(): AnalyticsDataSource = AndroidAnalyticsDataSource()
}
