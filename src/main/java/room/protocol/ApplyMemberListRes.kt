/*
 * Gson-mapped page of member apply records; the list may be null, and two property names differ
 * from their JSON keys.
 */
package room.protocol

import com.google.gson.annotations.SerializedName

data class ApplyMemberListRes(
  @SerializedName("hasMore") val hasMore: Boolean,
  @SerializedName("roomMemberApplyRecordInfos") val members: List<RoomMemberInfo>?,
  @SerializedName("nextLastCreateTime") val lastCreatedTime: Long,
  @SerializedName("nextLastId") val lastId: Long
)
