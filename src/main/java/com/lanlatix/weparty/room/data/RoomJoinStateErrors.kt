package com.lanlatix.weparty.room.data

import platform.ServerError

/** A join is already under way. */
class RoomJoiningError : ServerError("a join is under way")

/** No room (or call) is joined. */
class RoomNoJoinedError : ServerError("not joined")

/** A rejoin came too soon after the last one. */
class RoomRejoiningTooOftenError : ServerError("rejoined too often")
