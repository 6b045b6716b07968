/*
 * Supplies the application Context on demand, reading it from ClientProperties on every
 * invocation.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.services.core.properties.ClientProperties

internal object ApplicationContextFactory : () -> Context {
    override fun invoke(): Context = ClientProperties.getApplicationContext()
}
