/*
 * Join request in which only roomId is required and all other fields have defaults.
 */
package room.protocol

data class JoinRoomReq(
    val roomId: Long,
    val from: String = "",
    val password: String? = null,
    val reconnectJoinRoom : Boolean = false // 是否是断网重连的加入房间
)
