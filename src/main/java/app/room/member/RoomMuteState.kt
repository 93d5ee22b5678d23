/*
 * Reports whether a user is blocked; by default no user is.
 */
package app.room.member

/**
 * 禁言状态.
 */
interface RoomMuteState {
    fun isUserBlocked(uid: Long): Boolean = false
}
