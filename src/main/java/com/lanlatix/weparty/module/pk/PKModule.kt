package com.lanlatix.weparty.module.pk

import com.lanlatix.frame.aab.BaseDynamicModule
import platform.Result2
import platform.ServerError

/**
 * The PK feature's entry: forwards to its service. Its empty service knows of no PK, so every room
 * answers "no PK running".
 */
object PKModule : BaseDynamicModule<IPKService>(IPKService::class), IPKService {

    override fun getModuleName() = "pk"

    override fun createEmptyService(): IPKService = object : IPKService {
        override suspend fun getPKType(roomId: Long): Result2<Int> = Result2.Failure(ServerError("no PK"))
        override fun getService(): IPKService? = null
    }

    override suspend fun getPKType(roomId: Long): Result2<Int> = getService().getPKType(roomId)
}
