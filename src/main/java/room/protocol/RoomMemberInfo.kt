/*
 * Room membership record read through Gson. It implements RoomDiffItem's content check by
 * comparing its own fields one by one.
 */
package room.protocol

import com.lanlatix.weparty.module.room.data.RoomDiffItem
import com.google.gson.annotations.SerializedName

data class RoomMemberInfo(
    @SerializedName("createTime")
    val createTime: Long,
    @SerializedName("id")
    val id: Long,
    @SerializedName("role")
    val role: Int,
    @SerializedName("roomId")
    val roomId: Long,
    @SerializedName("roomUid")
    val roomUid: Long,
    @SerializedName("uid")
    val uid: Long,
    @SerializedName("updateTime")
    val updateTime: Long
) : RoomDiffItem {
    override fun areContentsTheSame(newItem: RoomDiffItem): Boolean {
        // An item of any other RoomDiffItem type never counts as having the same contents.
        if (newItem !is RoomMemberInfo) return false
        // Compares all seven fields, which is the same set a data class equals would use.
        return createTime == newItem.createTime
            && id == newItem.id
            && role == newItem.role
            && roomId == newItem.roomId
            && roomUid == newItem.roomUid
            && uid == newItem.uid
            && updateTime == newItem.updateTime
    }
}
