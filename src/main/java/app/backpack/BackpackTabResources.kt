/*
 * Maps backpack tab ids 0 to 11 to a drawable and a title string, and compares package entries
 * field by field. The icon and title lookups share the same id numbering, so a new tab has to be
 * added to both when blocks to stay in step. An id outside 0..11 yields icon 0 and an empty title.
 */
package app.backpack

import androidx.annotation.DrawableRes
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.backpack.UserPackageInfo

/**
 * Ids 5 and 10 share one icon although their titles differ; a returned 0 is not a valid drawable
 * id.
 */
@DrawableRes fun getTabIconRes(tabId: Int) = when(tabId) {
    0 -> R.drawable.backpack_tab_ic_all
    1 -> R.drawable.backpack_tab_ic_frame
    2 -> R.drawable.backpack_tab_ic_vehicle
    3 -> R.drawable.backpack_tab_ic_theme
    4 -> R.drawable.backpack_tab_ic_chat_bubble
    5 -> R.drawable.backpack_tab_ic_profile_card
    6 -> R.drawable.backpack_tab_ic_id
    7 -> R.drawable.backpack_tab_ic_enter_effect
    8 -> R.drawable.backpack_tab_ic_ring
    9 -> R.drawable.backpack_tab_ic_mic_voice
    10 -> R.drawable.backpack_tab_ic_profile_card
    11 -> R.drawable.backpack_tab_ic_other
    else -> 0
}

/**
 * Each branch looks its string up through ResourceUtils on every call, and id 5 reads a
 * dynamic-feed string while 10 reads the profile-card one.
 */
fun getTabTitle(tabId: Int) = when (tabId) {
    0 -> ResourceUtils.getString(R.string.common_all)
    1 -> ResourceUtils.getString(R.string.commonui_avatar_frame)
    2 -> ResourceUtils.getString(R.string.commonui_car)
    3 -> ResourceUtils.getString(R.string.commonui_room_theme)
    4 -> ResourceUtils.getString(R.string.commonui_bubble)
    5 -> ResourceUtils.getString(R.string.commonui_home_dynamic)
    6 -> ResourceUtils.getString(R.string.commonui_ID)
    7 -> ResourceUtils.getString(R.string.commonui_enter_effect)
    8 -> ResourceUtils.getString(R.string.commonui_ring)
    9 -> ResourceUtils.getString(R.string.commonui_mic_voice)
    10 -> ResourceUtils.getString(R.string.commonui_profile_card)
    11 -> ResourceUtils.getString(R.string.common_other)
    else -> ""
}

/**
 * Two entries match when id, type, linkId, value, num and img are all equal; any other property is
 * not compared.
 */
fun UserPackageInfo.isSameUserPackageInfo(other: UserPackageInfo) =
    id == other.id
            && type == other.type
            && linkId == other.linkId
            && value == other.value
            && num == other.num
            && img == other.img
