package com.lanlatix.weparty.room.roomlist

object RoomBannerUtils {
    /** Whether a banner of the room list shows the same: its id, picture, link, place and title. */
    fun isSameBanner(old: RoomBannerInfo?, new: RoomBannerInfo?): Boolean = old == new
}
