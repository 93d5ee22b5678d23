/*
 * Maps each numeric medal group code to an enum entry with a localized title, and looks codes back
 * up to their entry or title. Titles are read through ResourceUtils once, when the enum is first
 * initialized.
 */
package com.lanlatix.weparty.medal

import com.lanlatix.frame.aab.util.ResourceUtils

/**
 * 勋章分类
 */
enum class MedalGroup(
    val group: Int,
    val title: String
) {
    MILLIONAIRE(1, ResourceUtils.getString(R.string.medal_group_millionaire_title)),
    CHARMING_STAR(2, ResourceUtils.getString(R.string.medal_group_charming_star_title)),
    JACKPOT_KING(3, ResourceUtils.getString(R.string.medal_group_jackpot_king_title)),
    LUCKY_FRUIT_KING(4, ResourceUtils.getString(R.string.medal_group_lucky_fruit_king_title)),
    GENEROUS_STAR(5, ResourceUtils.getString(R.string.medal_group_generous_star_title)),
    POPULAR_STAR(6, ResourceUtils.getString(R.string.medal_group_popular_star_title)),
    PARTY_STAR(7, ResourceUtils.getString(R.string.medal_group_party_star_title)),
    /**
     * Code 8 has no entry, so codes are not contiguous. Look entries up by code through the map,
     * never by ordinal.
     */
    ACTIVITY(9, ResourceUtils.getString(R.string.medal_group_activity_title)),
    USER_LEVEL(10, ResourceUtils.getString(R.string.medal_group_user_level_title)),
    GIFT(11, ResourceUtils.getString(R.string.medal_group_gift_title)),
    FIRST_CHARGE(12, ResourceUtils.getString(R.string.medal_group_first_charge_title)),
    CP_LEVEL(13, ResourceUtils.getString(R.string.medal_group_cp_level_title)),
    ROCKET_KING(14, ResourceUtils.getString(R.string.medal_group_rocket_king_title)),
    GAME_LEVEL(15, ResourceUtils.getString(R.string.medal_group_game_level_title));

    companion object {

        /**
         * Built once from every entry, keyed by group code. If two entries shared a code,
         * associateBy would keep only the last one.
         */
        private val medalGroupMap = MedalGroup.entries.associateBy { it.group }

        fun getMedalGroupMap(): Map<Int, MedalGroup> = medalGroupMap

        /**
         * Returns null for any code without an entry, for example 8 or 0.
         */
        fun getTitleByGroup(group: Int): String? = getMedalGroupMap()[group]?.title
    }
}
