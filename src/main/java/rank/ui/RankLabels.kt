/*
 * Maps integer rank codes to display strings and placeholder drawables, reading text through
 * ResourceUtils from both the app and rank module resource classes. Unmapped codes give an empty
 * string, or the party placeholder for avatar holders. toRankType and toRankCode translate codes,
 * keeping currentType for null or unrecognized input.
 */
package rank.ui

import app.locale2.CountryCodeResolver
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.rank.R as RankR

/**
 * Rank 模块文案与类型映射。
 */
object RankLabels {
    fun getTabTitle(type: Int): String = when (type) {
        0 -> ResourceUtils.getString(R.string.rank_top_party)
        1 -> ResourceUtils.getString(R.string.rank_top_gifters)
        2 -> ResourceUtils.getString(R.string.rank_top_star)
        5 -> ResourceUtils.getString(R.string.couple_couple)
        7 -> ResourceUtils.getString(R.string.family)
        50 -> ResourceUtils.getString(R.string.rank_top_game)
        else -> ""
    }

    /**
     * Only 1 and 2 have their own placeholders; every other type, including 5, 7 and 50, gets the
     * party one.
     */
    fun getAvatarHolderRes(type: Int): Int = when (type) {
        1 -> RankR.drawable.rank_top_gift_avatar_holder_ic
        2 -> RankR.drawable.rank_top_star_avatar_holder_ic
        else -> RankR.drawable.rank_top_party_avatar_holder_ic
    }

    fun getTipsText(type: Int): String = when (type) {
        0 -> ResourceUtils.getString(RankR.string.rank_top_party_tips)
        1 -> ResourceUtils.getString(RankR.string.rank_top_gifters_tips)
        2 -> ResourceUtils.getString(RankR.string.rank_top_star_tips)
        else -> ""
    }

    /**
     * mainRankType uses its own numbering; for example, 3 gives the couple general list title,
     * while 5 or 6 give an empty string.
     */
    fun getListTitle(mainRankType: Int): String = when (mainRankType) {
        0 -> ResourceUtils.getString(RankR.string.rank_daily_capital_first)
        1 -> ResourceUtils.getString(RankR.string.rank_weekly_capital_first)
        2 -> ResourceUtils.getString(RankR.string.rank_monthly_capital_first)
        3 -> ResourceUtils.getString(RankR.string.rank_couple_general_list)
        4 -> ResourceUtils.getString(RankR.string.rank_family_season)
        7 -> ResourceUtils.getString(RankR.string.rank_couple_wish_list)
        else -> ""
    }

    fun getRegionTitle(mainRankType: Int): String = when (mainRankType) {
        0 -> ResourceUtils.getString(RankR.string.rank_global_capital_first)
        // For 1, the user's own country is used, or the resolved region code when the self info or
        // its country is null, and the result is passed through formatDisplayId.
        1 -> ProfileModule.formatDisplayId(
            ProfileModule.getSelfUserInfo()?.country ?: CountryCodeResolver.getRegionCode()
        )
        3 -> ResourceUtils.getString(RankR.string.rank_global_capital_first)
        else -> ""
    }

    /**
     * Null or unlisted codes such as 5 or 50 return currentType, so toRankType(50, 1) is 1.
     */
    fun toRankType(code: Int?, currentType: Int): Int = when (code) {
        0 -> 0
        1 -> 1
        2 -> 2
        7 -> 7
        else -> currentType
    }

    /**
     * Unlike toRankType, this also accepts 50 and folds 6 into 5; for example, toRankCode(6, 0) is
     * 5 and toRankCode(null, 2) is 2.
     */
    fun toRankCode(type: Int?, currentType: Int): Int = when (type) {
        0 -> 0
        1 -> 1
        2 -> 2
        7 -> 7
        50 -> 50
        5, 6 -> 5
        else -> currentType
    }
}
