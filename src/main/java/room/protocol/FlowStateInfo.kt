/*
 * Mutable state holder for a room flow with no Gson annotations; each of its seven properties has
 * a default, and toString prints all of them.
 */
package room.protocol

class FlowStateInfo(var roomId: Long = 0) {
  var onlineInfo: RoomMemberOnlineInfo? = null
  var leaveUI = false
  var isRoomOwner = false
  var token: String? = null

  var from: String = ""
  var reason: String = ""

  override fun toString(): String {
    return "FlowStateInfo(roomId=$roomId, from='$from', reason='$reason', onlineInfo=$onlineInfo, leaveUI=$leaveUI, isRoomOwner=$isRoomOwner, token=$token)"
  }
}
