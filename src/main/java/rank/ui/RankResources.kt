/*
 * Maps rank type codes to drawable ids, remote asset file names and remote background URLs for the
 * rank page. Each lookup is a when over the type that falls back to the room assets for unknown
 * codes; getRewardIconRes instead returns 0. Some lookups fold type 6 into the couple assets,
 * while others send 6 to the fallback. rankBasePath is computed once from ossService when the
 * object is first accessed, and getTopBgPath appends file names to it.
 */
package rank.ui

import com.lanlatix.weparty.App
import com.lanlatix.weparty.rank.R

/**
 * Rank 模块 UI 资源映射。
 * type：0 房间，1 贡献，2 魅力，5（部分映射含 6）情侣，7 家族，50 游戏。
 */
object RankResources {
    // 排行榜远程资源的基础地址
    val rankBasePath: String = App.instance.ossService.getUrl("/activity/rankboard/")

    /**
     * Only 5 gets the couple background here; 6 falls to the room background, unlike in
     * getBgFileName.
     */
    fun getBgRes(type: Int): Int = when (type) {
        0 -> R.drawable.rank_page_room_bg
        1 -> R.drawable.rank_page_contribution_bg
        2 -> R.drawable.rank_page_charm_bg
        5 -> R.drawable.rank_page_couple_bg
        7 -> R.drawable.rank_page_family_bg
        50 -> R.drawable.rank_page_game_bg
        else -> R.drawable.rank_page_room_bg
    }

    /**
     * Mapped types get an mp4 name, but the fallback is an svga file, so callers cannot assume a
     * single format.
     */
    fun getBgFileName(type: Int): String = when (type) {
        0 -> "rank_page_room_bg.mp4"
        1 -> "rank_page_contribution_bg.mp4"
        2 -> "rank_page_charm_bg.mp4"
        5, 6 -> "rank_page_couple_bg.mp4"
        7 -> "rank_page_family_bg.mp4"
        50 -> "rank_page_game_bg.mp4"
        else -> "rank_page_room_bg.svga"
    }

    /**
     * As in getBgRes, type 6 is not mapped here and gets the room top background.
     */
    fun getTopBgRes(type: Int): Int = when (type) {
        0 -> R.drawable.rank_page_room_top_bg
        1 -> R.drawable.rank_page_contribution_top_bg
        2 -> R.drawable.rank_page_charm_top_bg
        5 -> R.drawable.rank_page_couple_top_bg
        7 -> R.drawable.rank_page_family_top_bg
        50 -> R.drawable.rank_page_game_top_bg
        else -> R.drawable.rank_page_room_top_bg
    }

    /**
     * This lookup, unlike getTopBgRes, sends 6 to the couple asset.
     */
    fun getBottomBgRes(type: Int): Int = when (type) {
        0 -> R.drawable.rank_page_room_bottom_bg
        1 -> R.drawable.rank_page_contribution_bottom_bg
        2 -> R.drawable.rank_page_charm_bottom_bg
        5, 6 -> R.drawable.rank_page_couple_bottom_bg
        7 -> R.drawable.rank_page_family_bottom_bg
        50 -> R.drawable.rank_page_game_bottom_bg
        else -> R.drawable.rank_page_room_bottom_bg
    }

    /**
     * A result of 0 means no reward icon; types 6 and 7 and any unlisted code get 0.
     */
    fun getRewardIconRes(type: Int): Int = when (type) {
        0 -> R.drawable.rank_right1_topparty
        1 -> R.drawable.rank_right1_topgifter
        2 -> R.drawable.rank_right1_topstar
        5 -> R.drawable.rank_couple_reward_entrance_ic
        50 -> R.drawable.rank_lucky_game_reward
        else -> 0
    }

    fun getAvatarFrameFile(type: Int): String = when (type) {
        0 -> "rank_page_room_avatar_frame_no_1.svga"
        1 -> "rank_page_contribution_avatar_frame_no_1.svga"
        2 -> "rank_page_charm_avatar_frame_no_1.svga"
        5, 6 -> "rank_page_couple_avatar_frame_no_1.svga"
        7 -> "rank_page_family_avatar_frame_no_1.svga"
        50 -> "rank_page_game_avatar_frame_no_1.svga"
        else -> "rank_page_room_avatar_frame_no_1.svga"
    }

    fun getTopOneAvatarFrameRes(type: Int): Int = when (type) {
        0 -> R.drawable.rank_page_room_top_one_avatar_frame
        1 -> R.drawable.rank_page_contribution_top_one_avatar_frame
        2 -> R.drawable.rank_page_charm_top_one_avatar_frame
        5, 6 -> R.drawable.rank_page_couple_top_one_avatar_frame
        7 -> R.drawable.rank_page_family_top_one_avatar_frame
        50 -> R.drawable.rank_page_game_top_one_avatar_frame
        else -> R.drawable.rank_page_room_top_one_avatar_frame
    }

    // rankTime：0 日榜，1 周榜，其他为月榜
    fun getTopBgPath(rankType: Int, rankTime: Int): String = when (rankType) {
        // For example, getTopBgPath(1, 1) is rankBasePath followed by
        // rank_top5_topgifters_week_bg.png, and any rankTime other than 0 or 1 picks the month
        // file.
        1 -> when (rankTime) {
            0 -> rankBasePath + "rank_top5_topgifters_day_bg.png"
            1 -> rankBasePath + "rank_top5_topgifters_week_bg.png"
            else -> rankBasePath + "rank_top5_topgifters_month_bg.png"
        }

        2 -> when (rankTime) {
            0 -> rankBasePath + "rank_top5_topstar_day_bg.png"
            1 -> rankBasePath + "rank_top5_topstar_week_bg.png"
            else -> rankBasePath + "rank_top5_topstar_month_bg.png"
        }

        else -> when (rankTime) {
            // Every rankType other than 1 and 2, including couple, family and game, uses the party
            // backgrounds.
            0 -> rankBasePath + "rank_top5_topparty_day_bg.png"
            1 -> rankBasePath + "rank_top5_topparty_week_bg.png"
            else -> rankBasePath + "rank_top5_topparty_month_bg.png"
        }
    }
}
