package com.lanlatix.weparty.module.pk

import com.lanlatix.frame.aab.BaseDynamicModule
import com.lanlatix.weparty.module.room.RoomModule
import platform.ApiResult
import platform.ServerError

/**
 * The PK feature's entry: forwards to its service. Its empty service knows of no PK, so every room
 * answers "no PK running".
 */
object PKModule : BaseDynamicModule<IPKService>(IPKService::class), IPKService {

    override fun getModuleName() = "pk"

    override fun createEmptyService(): IPKService = object : IPKService {
        override suspend fun getPKType(roomId: Long): ApiResult<Int> = ApiResult.Failure(ServerError("no PK"))
        override fun getService(): IPKService? = null
    }

    /** The room whose team PK was last found set up or running by [getPKType]; 0 when none. */
    @Volatile
    private var teamPkRoomId = 0L

    override suspend fun getPKType(roomId: Long): ApiResult<Int> = getService().getPKType(roomId).also {
        if (it is ApiResult.Success) teamPkRoomId = roomId else if (teamPkRoomId == roomId) teamPkRoomId = 0L
    }

    /** Whether a team PK is set up or running in the room the user is in, as last asked. */
    fun isTeamPKing(): Boolean = teamPkRoomId != 0L && teamPkRoomId == RoomModule.getRoomId()?.toLongOrNull()
}
