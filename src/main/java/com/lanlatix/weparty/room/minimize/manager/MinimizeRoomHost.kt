package com.lanlatix.weparty.room.minimize.manager

/** The minimized room: a floating view of the joined room over the other screens while the room screen is away. */
interface MinimizeRoomHost {
    fun init()

    /** Takes the floating view off the screens. */
    fun postRemoveMinimizedRoomView()
}
