/*
 * Builds the OpenGL renderer info use case from the registered SessionRepository and exposes only
 * the GetOpenGLRendererInfo interface.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetOpenGLRendererInfo
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo

internal class GetOpenGLRendererInfoFactory(
    private val registry: ServicesRegistry
) : () -> GetOpenGLRendererInfo {
    override fun invoke(): GetOpenGLRendererInfo {
        // A new Android implementation is constructed on each invocation.
        return AndroidGetOpenGLRendererInfo(
            sessionRepository = registry.resolveService(ServiceKey("", SessionRepository::class))
        )
    }
}
