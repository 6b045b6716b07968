/*
 * Creates an AndroidOmFinishSession, exposed as OmFinishSession, on every call. Its two
 * constructor arguments are resolved from the registry during that call rather than stored in the
 * factory.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.om.AndroidOmFinishSession
import com.unity3d.ads.core.domain.om.OmFinishSession

internal class OmFinishSessionFactory(
    private val registry: ServicesRegistry
) : () -> OmFinishSession {
    override fun invoke(): OmFinishSession {
        return AndroidOmFinishSession(
            registry.resolve(),
            registry.resolve()
        )
    }
}
