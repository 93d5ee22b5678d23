package level.ui

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.lanlatix.frame.ext.ColorUtils
import com.lanlatix.frame.oss.ossService
import com.lanlatix.weparty.level.R

/**
 * 等级资源工具
 * 根据不同等级阶段返回对应的颜色/图片/视频资源
 */
object LevelResources {
    /** The object itself, under the name the list binders reach it by. */
    val instance: LevelResources get() = this

    /** [listItemBackground] under the names the list binders call it by. */
    fun getListItemBackground(level: Int): Int = listItemBackground(level)

    fun getBackgroundRes(level: Int): Int = listItemBackground(level)


    /**
     * 根据等级返回对应的背景视频资源（RTL 版本）。
     * Return the RTL background video resource based on the level tier.
     * @param level 用户等级 User level
     * @return 对应等级阶段的背景视频网络地址 Network URL of the background video for the given level tier
     */
    fun detailBgVideo(level: Int): String {
        // Branches are tested top to bottom, and each bound only excludes what earlier branches
        // left, so the order must stay ascending. Zero and negative levels fall into the first
        // tier.
        return when {
            level <= 20 -> ossService().getUrl("/level/detail_bg/bg_level_1_20_fungo_rtl.mp4")

            level <= 40 -> ossService().getUrl("/level/detail_bg/bg_level_21_40_fungo_rtl.mp4")

            level <= 60 -> ossService().getUrl("/level/detail_bg/bg_level_41_60_fungo_rtl.mp4")

            level <= 80 -> ossService().getUrl("/level/detail_bg/bg_level_61_80_fungo_rtl.mp4")

            // Every level above 100 gets the 101–120 file, including levels past 120, since
            // nothing caps the input.
            level <= 100 -> ossService().getUrl("/level/detail_bg/bg_level_81_100_fungo_rtl.mp4")

            else -> ossService().getUrl("/level/detail_bg/bg_level_101_120_fungo_rtl.mp4")
        }
    }

    /**
     * 根据等级返回对应的背景视频资源。
     * Return the background video resource based on the level tier.
     * @param level 用户等级 User level
     * @return 对应等级阶段的背景视频网络地址 Network URL of the background video for the given level tier
     */
    fun detailBgFungoVideo(level: Int): String {
        // This uses the same six tiers as detailBgVideo but without the _rtl suffix. Keep both
        // functions' bounds in step so both variants pick the same tier for a given level.
        return when {
            level <= 20 -> ossService().getUrl("/level/detail_bg/bg_level_1_20_fungo.mp4")

            level <= 40 -> ossService().getUrl("/level/detail_bg/bg_level_21_40_fungo.mp4")

            level <= 60 -> ossService().getUrl("/level/detail_bg/bg_level_41_60_fungo.mp4")

            level <= 80 -> ossService().getUrl("/level/detail_bg/bg_level_61_80_fungo.mp4")

            level <= 100 -> ossService().getUrl("/level/detail_bg/bg_level_81_100_fungo.mp4")

            else -> ossService().getUrl("/level/detail_bg/bg_level_101_120_fungo.mp4")
        }
    }

    /**
     * 根据等级返回升级特效视频资源。
     * Return the level-up effect video resource based on the level tier.
     * @param level 用户等级 User level
     * @return 对应等级阶段的升级特效视频网络地址 Network URL of the level-up effect video for the given level tier
     */
    fun upgradeEffectVideo(level: Int): String {
        // These tiers are uneven, unlike the 20-level steps elsewhere. For example, level 50 gets
        // upgrade_effect_50, 55 gets 51_60, 61 through 110 share one file, and 111 or higher gets
        // 111_120.
        return when {
            level <= 50 -> ossService().getUrl("/level/upgrade_effects/upgrade_effect_50.mp4")

            level <= 60 -> ossService().getUrl("/level/upgrade_effects/upgrade_effect_51_60.mp4")

            level <= 110 -> ossService().getUrl("/level/upgrade_effects/upgrade_effect_61_110.mp4")

            else -> ossService().getUrl("/level/upgrade_effects/upgrade_effect_111_120.mp4")
        }
    }

    /**
     * 返回等级权益弹窗背景视频资源。
     * Return the level privilege dialog background video resource.
     * @return 等级权益弹窗背景视频网络地址 Network URL of the level privilege dialog background video
     */
    fun privilegeDialogVideo(): String {
        return ossService().getUrl("/level/dialog_bg/level_privilege_dialog_bg.mp4")
    }

    /**
     * 返回升级前特效背景视频资源。
     * Return the before-upgrade effect background video resource.
     * @return 升级前特效背景视频网络地址 Network URL of the before-upgrade effect background video
     */
    fun upgradeBeforeVideo(): String {
        return ossService().getUrl("/level/upgrade_effects/upgrade_effect_before_bg.mp4")
    }

    /**
     * 根据等级返回升级后特效视频资源。
     * Return the after-upgrade effect video resource based on the level tier.
     * 110及以下  → 110 after bg video
     * 110以上  → 120 after bg video
     * @param level 用户等级 User level
     * @return 对应等级阶段的升级后特效视频网络地址 Network URL of the after-upgrade effect video for the given level tier
     */
    fun upgradeAfterVideo(level: Int): String {
        return when {
            // The 110 break matches the last break in upgradeEffectVideo, so a level past 110
            // switches both upgrade videos together.
            level <= 110 -> ossService().getUrl("/level/upgrade_effects/upgrade_effect_after_bg_110.mp4")
            else -> ossService().getUrl("/level/upgrade_effects/upgrade_effect_after_bg_120.mp4")
        }
    }

    /**
     * 根据等级返回列表项背景 drawable 资源。
     * Return the list item background drawable resource based on the level tier.
     * @param level 用户等级 User level
     * @return 对应等级阶段的列表项背景 drawable resource ID
     */
    @DrawableRes
    fun listItemBackground(level: Int): Int = when {
        // The number in each drawable name is the tier's upper bound, so level 45 falls in the
        // level <= 60 branch and gets the _60 drawable.
        level <= 20 -> R.drawable.icon_level_detail_list_item_20_bg
        level <= 40 -> R.drawable.icon_level_detail_list_item_40_bg
        level <= 60 -> R.drawable.icon_level_detail_list_item_60_bg
        level <= 80 -> R.drawable.icon_level_detail_list_item_80_bg
        level <= 100 -> R.drawable.icon_level_detail_list_item_100_bg
        else -> R.drawable.icon_level_detail_list_item_120_bg
    }

    /**
     * 根据等级返回列表项左侧奖励区域背景 drawable 资源。
     * Return the left reward area background drawable resource based on the level tier.
     * @param level 用户等级 User level
     * @return 对应等级阶段的左侧奖励区域背景 drawable resource ID
     */
    @DrawableRes
    fun rewardLeftBackground(level: Int): Int = when {
        // The left, right and mid reward pieces use identical tiers. Changing one bound without
        // the others would mix art from different tiers within a single list item.
        level <= 20 -> R.drawable.icon_level_detail_list_item_reward_left_20_bg
        level <= 40 -> R.drawable.icon_level_detail_list_item_reward_left_40_bg
        level <= 60 -> R.drawable.icon_level_detail_list_item_reward_left_60_bg
        level <= 80 -> R.drawable.icon_level_detail_list_item_reward_left_80_bg
        level <= 100 -> R.drawable.icon_level_detail_list_item_reward_left_100_bg
        else -> R.drawable.icon_level_detail_list_item_reward_left_120_bg
    }

    /**
     * 根据等级返回列表项右侧奖励区域背景 drawable 资源。
     * Return the right reward area background drawable resource based on the level tier.
     * @param level 用户等级 User level
     * @return 对应等级阶段的右侧奖励区域背景 drawable resource ID
     */
    @DrawableRes
    fun rewardRightBackground(level: Int): Int = when {
        level <= 20 -> R.drawable.icon_level_detail_list_item_reward_right_20_bg
        level <= 40 -> R.drawable.icon_level_detail_list_item_reward_right_40_bg
        level <= 60 -> R.drawable.icon_level_detail_list_item_reward_right_60_bg
        level <= 80 -> R.drawable.icon_level_detail_list_item_reward_right_80_bg
        level <= 100 -> R.drawable.icon_level_detail_list_item_reward_right_100_bg
        else -> R.drawable.icon_level_detail_list_item_reward_right_120_bg
    }

    /**
     * 根据等级返回列表项中间奖励区域背景 drawable 资源。
     * Return the middle reward area background drawable resource based on the level tier.
     * @param level 用户等级 User level
     * @return 对应等级阶段的中间奖励区域背景 drawable resource ID
     */
    @DrawableRes
    fun rewardMidBackground(level: Int): Int = when {
        level <= 20 -> R.drawable.icon_level_detail_list_item_reward_mid_20_bg
        level <= 40 -> R.drawable.icon_level_detail_list_item_reward_mid_40_bg
        level <= 60 -> R.drawable.icon_level_detail_list_item_reward_mid_60_bg
        level <= 80 -> R.drawable.icon_level_detail_list_item_reward_mid_80_bg
        level <= 100 -> R.drawable.icon_level_detail_list_item_reward_mid_100_bg
        else -> R.drawable.icon_level_detail_list_item_reward_mid_120_bg
    }

    /**
     * 根据等级返回网格列表项背景 drawable 资源。
     * Return the grid list item background drawable resource based on the level tier.
     * @param level 用户等级 User level
     * @return 对应等级阶段的网格列表项背景 drawable resource ID
     */
    @DrawableRes
    fun gridItemBackground(level: Int): Int = when {
        level <= 20 -> R.drawable.icon_level_detail_list_item_grid_20_bg
        level <= 40 -> R.drawable.icon_level_detail_list_item_grid_40_bg
        level <= 60 -> R.drawable.icon_level_detail_list_item_grid_60_bg
        level <= 80 -> R.drawable.icon_level_detail_list_item_grid_80_bg
        level <= 100 -> R.drawable.icon_level_detail_list_item_grid_100_bg
        else -> R.drawable.icon_level_detail_list_item_grid_120_bg
    }

    /**
     * 根据等级返回 AppBar 背景 drawable 资源。
     * Return the AppBar background drawable resource based on the level tier.
     * @param level 用户等级 User level
     * @return 对应等级阶段的 AppBar 背景 drawable resource ID
     */
    @DrawableRes
    fun appBarBackground(level: Int): Int = when {
        // Tier bounds here and in levelColor mirror the list item drawables, so the app bar and
        // the list share one tier for a level.
        level <= 20 -> R.drawable.icon_level_detail_app_bar_bg_20
        level <= 40 -> R.drawable.icon_level_detail_app_bar_bg_40
        level <= 60 -> R.drawable.icon_level_detail_app_bar_bg_60
        level <= 80 -> R.drawable.icon_level_detail_app_bar_bg_80
        level <= 100 -> R.drawable.icon_level_detail_app_bar_bg_100
        else -> R.drawable.icon_level_detail_app_bar_bg_120
    }

    /**
     * 根据等级返回对应的颜色。
     * Return the color based on the level tier.
     * @param level 用户等级 User level
     * @return 对应等级阶段的颜色值 Color value for the given level tier
     */
    @ColorInt
    fun levelColor(level: Int): Int = ColorUtils.parseColor(
        when {
            // The hex string is parsed on every call. Bounds follow the same 20-level tiers as the
            // drawables, and every level above 100 shares the last color.
            level <= 20 -> "#0D0C07"

            level <= 40 -> "#070C0C"

            level <= 60 -> "#060C18"

            level <= 80 -> "#0E0910"

            level <= 100 -> "#140A0A"

            else -> "#0C0F14"
        }
    )
}
