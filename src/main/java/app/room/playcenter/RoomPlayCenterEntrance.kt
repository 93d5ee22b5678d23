package app.room.playcenter

import com.lanlatix.weparty.module.room.data.RoomDiffItem
import com.lanlatix.weparty.room.playcenter.data.RoomPlayCenterType

data class RoomPlayCenterEntrance(
    val type: RoomPlayCenterType,
    var remainTimes: Int = 0,
    val url: String? = null,
    val loadingUrl: String? = null,
    val showGameHeader: Boolean = false
) : RoomDiffItem {

    override fun areContentsTheSame(newItem: RoomDiffItem): Boolean {
        val other = newItem as? RoomPlayCenterEntrance
        return other != null && type == other.type && remainTimes == other.remainTimes &&
                url == other.url && loadingUrl == other.loadingUrl
    }
}
