/*
 * Maps a user level or a privilege type to Android resource IDs for the level privilege screens.
 * getLevelBadgeBg sorts a level into one of six badge backgrounds. The other methods switch over
 * every LevelPrivilegesType, so each type gets its own icon, title, preview image, description
 * strings and showcase images. Nothing is stored between calls, so the methods can be called in
 * any order. Each when is used as an expression with no else, so a new enum constant needs a
 * branch in every one of them.
 */
package com.lanlatix.weparty.level.util

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.lanlatix.weparty.level.R

object LevelPrivilegesIconUtil {

    enum class LevelPrivilegesType {
        /** 定制房间主题*/
        LevelCustomTheme,
        /** 定制个人资料背景*/
        LevelCustomProfileBg,
        /** 麦位装饰*/
        LevelMicDecoration,
        /** 豪华麦位*/
        LevelDeluxeMic,
        /** 专属ID皮肤*/
        LevelIDSkin,
        /** 房间装饰*/
        LevelRoomCurtain,
        /** 自定义ID*/
        LevelCustomId,
        /** 定制礼物*/
        LevelCustomGift,
    }

    /**
     * Checks upper bounds in rising steps of 20, and the first match wins. Level 35 fails the 20
     * check and matches the 40 check, so it gets the 40 background. Any level of 20 or below,
     * including zero or negative values, gets the 20 background, and any level above 100 gets the
     * 120 one.
     */
    @DrawableRes
    fun getLevelBadgeBg(level: Int): Int {
        return when {
            level <= 20 -> R.drawable.icon_level_privilege_item_20_bg
            level <= 40 -> R.drawable.icon_level_privilege_item_40_bg
            level <= 60 -> R.drawable.icon_level_privilege_item_60_bg
            level <= 80 -> R.drawable.icon_level_privilege_item_80_bg
            level <= 100 -> R.drawable.icon_level_privilege_item_100_bg
            else -> R.drawable.icon_level_privilege_item_120_bg
        }
    }

    /**
     * Returns the small icon for a privilege, with a different drawable for each type.
     */
    @DrawableRes
    fun getRoomIcon(type: LevelPrivilegesType): Int {
        return when (type) {
            LevelPrivilegesType.LevelCustomTheme -> R.drawable.icon_level_privilege_room_theme
            LevelPrivilegesType.LevelCustomProfileBg -> R.drawable.icon_level_privilege_room_background
            LevelPrivilegesType.LevelMicDecoration -> R.drawable.icon_level_privilege_mic_decoration
            LevelPrivilegesType.LevelDeluxeMic -> R.drawable.icon_level_privilege_mic_super
            LevelPrivilegesType.LevelIDSkin -> R.drawable.icon_level_privilege_id_skin
            LevelPrivilegesType.LevelRoomCurtain -> R.drawable.icon_level_privilege_room_curtain
            LevelPrivilegesType.LevelCustomId -> R.drawable.icon_level_privilege_custom_id
            LevelPrivilegesType.LevelCustomGift -> R.drawable.icon_level_privilege_custom_gift
        }
    }

    /**
     * Returns the title string resource for a privilege, with one branch per type, the same as the
     * icon and preview methods.
     */
    @StringRes
    fun getPrivilegeTitleRes(type: LevelPrivilegesType): Int {
        return when (type) {
            LevelPrivilegesType.LevelCustomTheme -> R.string.level_custom_theme
            LevelPrivilegesType.LevelCustomProfileBg-> R.string.level_custom_profile_bg
            LevelPrivilegesType.LevelMicDecoration -> R.string.level_mic_decoration
            LevelPrivilegesType.LevelDeluxeMic -> R.string.level_deluxe_mic
            LevelPrivilegesType.LevelIDSkin -> R.string.level_id_skin
            LevelPrivilegesType.LevelRoomCurtain -> R.string.level_room_cartain_effect
            LevelPrivilegesType.LevelCustomId -> R.string.level_custom_id
            LevelPrivilegesType.LevelCustomGift -> R.string.level_custom_gift
        }
    }

    /**
     * Returns the larger preview-dialog drawable for a type, a separate resource from the one
     * getRoomIcon returns.
     */
    @DrawableRes
    fun getPreviewIcon(type: LevelPrivilegesType): Int {
        return when (type) {
            LevelPrivilegesType.LevelCustomTheme -> R.drawable.icon_level_privilege_preview_dialog_room_theme
            LevelPrivilegesType.LevelCustomProfileBg -> R.drawable.icon_level_privilege_preview_dialog_room_background
            LevelPrivilegesType.LevelMicDecoration -> R.drawable.icon_level_privilege_preview_dialog_mic_decoration
            LevelPrivilegesType.LevelDeluxeMic -> R.drawable.icon_level_privilege_preview_dialog_mic_super
            LevelPrivilegesType.LevelIDSkin -> R.drawable.icon_level_privilege_preview_dialog_id_skin
            LevelPrivilegesType.LevelRoomCurtain -> R.drawable.icon_level_privilege_preview_dialog_room_curtain
            LevelPrivilegesType.LevelCustomId -> R.drawable.icon_level_privilege_preview_dialog_custom_id
            LevelPrivilegesType.LevelCustomGift -> R.drawable.icon_level_privilege_preview_dialog_custom_gift
        }
    }

    /**
     * Returns the description string IDs as an array, so one privilege can carry several lines.
     * LevelMicDecoration gives two and the other types give one, except LevelCustomId.
     */
    @StringRes
    fun getPrivilegeDescRes(type: LevelPrivilegesType): IntArray? {
        return when (type) {
            LevelPrivilegesType.LevelCustomTheme -> intArrayOf(
                R.string.level_custom_theme_desc
            )
            LevelPrivilegesType.LevelCustomProfileBg -> intArrayOf(
                R.string.level_custom_profile_bg_desc
            )
            LevelPrivilegesType.LevelMicDecoration -> intArrayOf(
                R.string.level_reward_base_mic_decoration_tip,
                R.string.level_reward_dexule_mic_decoration_tip
            )
            LevelPrivilegesType.LevelDeluxeMic -> intArrayOf(
                R.string.level_reward_deluxe_mic_tip
            )
            LevelPrivilegesType.LevelIDSkin -> intArrayOf(
                R.string.level_reward_id_skin_tip
            )
            LevelPrivilegesType.LevelRoomCurtain -> intArrayOf(
                R.string.level_reward_room_decoration_tip
            )
            // This is the only null result here, so callers must handle a missing description. For
            // this same type, getPrivilegeImages still returns four images.
            LevelPrivilegesType.LevelCustomId -> null
            LevelPrivilegesType.LevelCustomGift -> intArrayOf(
                R.string.level_custom_gift_desc
            )
        }
    }

    /**
     * Always returns a non-null array of drawable IDs. LevelCustomProfileBg and LevelCustomId give
     * four each, LevelMicDecoration gives two, and the rest give one. Callers that build a list or
     * pager should read the array length rather than expect a single image.
     */
    fun getPrivilegeImages(type: LevelPrivilegesType): IntArray {
        return when (type) {
            LevelPrivilegesType.LevelCustomTheme -> intArrayOf(
                R.drawable.level_detail_custom_theme_img
            )
            LevelPrivilegesType.LevelCustomProfileBg -> intArrayOf(
                R.drawable.img_level_liest_bg_1_s,
                R.drawable.img_level_liest_bg_2_s,
                R.drawable.img_level_liest_bg_3_s,
                R.drawable.img_level_liest_bg_4_s
            )
            LevelPrivilegesType.LevelMicDecoration -> intArrayOf(
                R.drawable.level_mic_decoration_fg_1,
                R.drawable.level_mic_decoration_fg_2
            )
            LevelPrivilegesType.LevelDeluxeMic -> intArrayOf(
                R.drawable.level_room_deluxe_mic_bg
            )
            LevelPrivilegesType.LevelIDSkin -> intArrayOf(
                R.drawable.level_custom_id_bg
            )
            LevelPrivilegesType.LevelRoomCurtain -> intArrayOf(
                R.drawable.level_room_decoration_animation_bg
            )
            LevelPrivilegesType.LevelCustomId -> intArrayOf(
                R.drawable.level_privileges_custom_id_bg_1,
                R.drawable.level_privileges_custom_id_bg_2,
                R.drawable.level_privileges_custom_id_bg_3,
                R.drawable.level_privileges_custom_id_bg_4
            )
            LevelPrivilegesType.LevelCustomGift -> intArrayOf(
                R.drawable.level_detail_custom_gift_img
            )
        }
    }
}
