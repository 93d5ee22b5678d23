package roomproto

/** The page of rooms that room/fetchRoomList gives: the shape of the room list's answer. */
typealias RoomListRes = room.protocol.GetRoomListRes
