package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.OperativeEventRepository

import uw.a_2

import vw.v_2

internal object OperativeEventRepositoryProvider: v_2<OperativeEventRepository>(0), a_2<OperativeEventRepository> {
    override fun invoke(): OperativeEventRepository {
        // With no dependencies, every call constructs a new OperativeEventRepository.
        return OperativeEventRepository()
    }
}
