package app.room.host

import platform.ApiResult

/** Told how joining a room's voice channel ended. */
fun interface JoinChannelCallback {
    fun onResult(result: ApiResult<Any>)
}
