package com.lanlatix.weparty.room.data

import platform.ServerError

/** The user has no room yet: the free-coins dialog then leads to room creation. */
class RoomNoExistError : ServerError()
