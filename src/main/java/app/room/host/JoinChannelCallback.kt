package app.room.host

import platform.Result2

/** Told how joining a room's voice channel ended. */
fun interface JoinChannelCallback {
    fun onResult(result: Result2<Any>)
}
