/*
 * Stateless singleton provider whose invoke returns a new CommonCreateFile as the CreateFile
 * implementation, with no registry lookups.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.CommonCreateFile
import com.unity3d.ads.core.domain.CreateFile

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object CreateFileFactory: Lambda<CreateFile>(0), Function0<CreateFile> {
    override fun invoke(): CreateFile {
        return CommonCreateFile()
    }
}
