package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.domain.AndroidShow
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.Show

import uw.a_2

import vw.p0_2
import vw.v_2

internal class ShowProvider(private val registry: ServicesRegistry): v_2<Show>(0), a_2<Show> {
    override fun invoke(): Show {
        // Arguments follow the constructor order: ad repository, game server ID reader, diagnostic
        // sender. Any new AndroidShow parameter needs its lookup added in the same position.
        return AndroidShow(registry.resolveService(ServiceKey("", p0_2.b(AdRepository::class.java))) as AdRepository, registry.resolveService(ServiceKey("", p0_2.b(GameServerIdReader::class.java))) as GameServerIdReader, registry.resolveService(ServiceKey("", p0_2.b(SendDiagnosticEvent::class.java))) as SendDiagnosticEvent)
    }
}
