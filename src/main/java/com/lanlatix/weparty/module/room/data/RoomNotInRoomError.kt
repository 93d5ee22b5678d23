package com.lanlatix.weparty.module.room.data

import platform.ServerError

/** The user is in no room, so nothing can be sent to one. */
class RoomNotInRoomError : ServerError()
