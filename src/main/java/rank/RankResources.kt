/*
 * Maps ranking periods and top positions to string and drawable resource ids, and builds paths and
 * addresses for anniversary marks and nameplates. Period is an Int throughout: 0 and 1 pick the
 * daily and weekly choices, and every other value, negative ones included, falls to the monthly
 * choice. The anniversary methods read the current language code or layout direction on each call
 * and pass the chosen path to App.instance.ossService. The object keeps no state, so its methods
 * can be called in any order.
 */
package rank

import com.lanlatix.frame.locale.language.LanguageManagerHolder
import com.lanlatix.frame.locale.language.data.Language
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.App
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.rank.resource.Top
import java.util.Calendar

/**
 * 排行榜相关资源
 */
object RankResources {

    /**
     * 获取周期类型对应的标题
     *
     * @param period 周期类型（0=Daily, 1=Weekly, 2=Monthly）
     * @return 标题字符串资源ID
     */
    fun getPeriodTitle(period: Int): Int {
        // Only 0 and 1 are matched. 2 and any out-of-range value, such as 7 or -1, return
        // rank_monthly, and the same fallback holds in every period lookup below.
        return when (period) {
            0 -> R.string.rank_daily
            1 -> R.string.rank_weekly
            else -> R.string.rank_monthly
        }
    }

    /**
     * 获取周期类型对应的简短标题
     *
     * @param period 周期类型（0=Daily, 1=Weekly, 2=Monthly）
     * @return 简短标题字符串资源ID
     */
    fun getShortPeriodTitle(period: Int): Int {
        return when (period) {
            0 -> R.string.rank_day
            1 -> R.string.rank_week
            else -> R.string.rank_month
        }
    }

    /**
     * 获取周期类型对应的 rank_s_* 标题
     *
     * @param period 周期类型（0=Daily, 1=Weekly, 2=Monthly）
     * @return 标题字符串资源ID
     */
    fun getPeriodSuffixLabel(period: Int): Int {
        return when (period) {
            0 -> R.string.rank_s_day
            1 -> R.string.rank_s_week
            else -> R.string.rank_s_month
        }
    }

    /**
     * 获取上一个周期的标题
     *
     * @param period 周期类型（0=Daily, 1=Weekly, 2=Monthly）
     * @return 上一个周期标题字符串资源ID
     */
    fun getLastPeriodTitle(period: Int): Int {
        return when (period) {
            0 -> R.string.rank_last_day
            1 -> R.string.rank_last_week
            else -> R.string.rank_last_month
        }
    }

    /**
     * 获取排名对应的标题
     *
     * @param rank 排名枚举
     * @return 排名标题字符串资源ID
     */
    fun getRankTitle(rank: Top): Int {
        // The when has no else, so it must cover every Top value. Adding an enum value stops this
        // method and getRankBadge from compiling until a branch is added.
        return when (rank) {
            Top.TOP1 -> R.string.rank_top_1
            Top.TOP2 -> R.string.rank_top_2
            Top.TOP3 -> R.string.rank_top_3
            Top.TOP4 -> R.string.rank_top_4
            Top.TOP5 -> R.string.rank_top_5
        }
    }

    /**
     * 获取排名对应的徽章图标
     *
     * @param period 周期类型（0=Daily, 1=Weekly, 2=Monthly）
     * @param rank 排名枚举
     * @param flag 未使用
     * @return 徽章图标资源ID
     */
    fun getRankBadge(period: Int, rank: Top, flag: Boolean): Int {
        // TOP4 goes through getTop4And5Badge and TOP5 through getTop5Badge. Both return the same
        // top4_5 drawable for each period, so the two ranks show one badge.
        return when (rank) {
            Top.TOP1 -> getTop1Badge(period)
            Top.TOP2 -> getTop2Badge(period)
            Top.TOP3 -> getTop3Badge(period)
            Top.TOP4 -> getTop4And5Badge(period)
            Top.TOP5 -> getTop5Badge(period)
        }
    }

    /**
     * 获取TOP1排名徽章图标
     *
     * @param period 周期类型（0=Daily, 1=Weekly, 2=Monthly）
     * @return 徽章图标资源ID
     */
    fun getTop1Badge(period: Int): Int {
        // Period chooses the family of mark: 0 gives the topparty drawable, 1 the topgifters one,
        // and any other value the topstar one.
        return when (period) {
            0 -> R.drawable.rank_top5_topparty_mark_top1
            1 -> R.drawable.rank_top5_topgifters_mark_top1
            else -> R.drawable.rank_top5_topstar_mark_top1
        }
    }

    /**
     * 获取TOP2排名徽章图标
     *
     * @param period 周期类型（0=Daily, 1=Weekly, 2=Monthly）
     * @return 徽章图标资源ID
     */
    fun getTop2Badge(period: Int): Int {
        return when (period) {
            0 -> R.drawable.rank_top5_topparty_mark_top2
            1 -> R.drawable.rank_top5_topgifters_mark_top2
            else -> R.drawable.rank_top5_topstar_mark_top2
        }
    }

    /**
     * 获取TOP3排名徽章图标
     *
     * @param period 周期类型（0=Daily, 1=Weekly, 2=Monthly）
     * @return 徽章图标资源ID
     */
    fun getTop3Badge(period: Int): Int {
        return when (period) {
            0 -> R.drawable.rank_top5_topparty_mark_top3
            1 -> R.drawable.rank_top5_topgifters_mark_top3
            else -> R.drawable.rank_top5_topstar_mark_top3
        }
    }

    /**
     * 获取TOP4和TOP5排名徽章图标
     *
     * @param period 周期类型（0=Daily, 1=Weekly, 2=Monthly）
     * @return 徽章图标资源ID
     */
    fun getTop4And5Badge(period: Int): Int {
        return when (period) {
            0 -> R.drawable.rank_top5_topparty_mark_top4_5
            1 -> R.drawable.rank_top5_topgifters_mark_top4_5
            else -> R.drawable.rank_top5_topstar_mark_top4_5
        }
    }

    /**
     * 获取TOP5排名徽章图标（与TOP4共用图标）
     *
     * @param period 周期类型（0=Daily, 1=Weekly, 2=Monthly）
     * @return 徽章图标资源ID
     */
    fun getTop5Badge(period: Int): Int {
        return when (period) {
            0 -> R.drawable.rank_top5_topparty_mark_top4_5
            1 -> R.drawable.rank_top5_topgifters_mark_top4_5
            else -> R.drawable.rank_top5_topstar_mark_top4_5
        }
    }

    /**
     * 获取TOP1用户卡片背景
     *
     * @param period 周期类型（0=Daily, 1=Weekly, 2=Monthly）
     * @return 背景图资源ID
     */
    fun getTop1Background(period: Int): Int {
        // Backgrounds vary by both rank and period. Period 1 gives rank_top5_user_week_top_1_bg,
        // and period 9 gives the month one.
        return when (period) {
            0 -> R.drawable.rank_top5_user_day_top_1_bg
            1 -> R.drawable.rank_top5_user_week_top_1_bg
            else -> R.drawable.rank_top5_user_month_top_1_bg
        }
    }

    /**
     * 获取TOP2用户卡片背景
     *
     * @param period 周期类型（0=Daily, 1=Weekly, 2=Monthly）
     * @return 背景图资源ID
     */
    fun getTop2Background(period: Int): Int {
        return when (period) {
            0 -> R.drawable.rank_top5_user_day_top_2_bg
            1 -> R.drawable.rank_top5_user_week_top_2_bg
            else -> R.drawable.rank_top5_user_month_top_2_bg
        }
    }

    /**
     * 获取TOP3用户卡片背景
     *
     * @param period 周期类型（0=Daily, 1=Weekly, 2=Monthly）
     * @return 背景图资源ID
     */
    fun getTop3Background(period: Int): Int {
        return when (period) {
            0 -> R.drawable.rank_top5_user_day_top_3_bg
            1 -> R.drawable.rank_top5_user_week_top_3_bg
            else -> R.drawable.rank_top5_user_month_top_3_bg
        }
    }

    /**
     * 获取TOP4用户卡片背景
     *
     * @param period 周期类型（0=Daily, 1=Weekly, 2=Monthly）
     * @return 背景图资源ID
     */
    fun getTop4Background(period: Int): Int {
        return when (period) {
            0 -> R.drawable.rank_top5_user_day_top_4_bg
            1 -> R.drawable.rank_top5_user_week_top_4_bg
            else -> R.drawable.rank_top5_user_month_top_4_bg
        }
    }

    /**
     * 获取TOP5用户卡片背景
     *
     * @param period 周期类型（0=Daily, 1=Weekly, 2=Monthly）
     * @return 背景图资源ID
     */
    fun getTop5Background(period: Int): Int {
        return when (period) {
            0 -> R.drawable.rank_top5_user_day_top_5_bg
            1 -> R.drawable.rank_top5_user_week_top_5_bg
            else -> R.drawable.rank_top5_user_month_top_5_bg
        }
    }

    /**
     * 获取语言代码
     * 根据当前语言设置返回对应的语言代码
     *
     * @return 语言代码字符串
     */
    fun getLanguageCode(): String {
        // getInstance() may yield null here, which passes null on to Language.fromCode. The code
        // of whatever Language that call returns is used in the image paths.
        return Language.fromCode(LanguageManagerHolder.getInstance()?.getCurrentLanguageCode()).code
    }

    /**
     * 获取RTL后缀
     * 如果当前是RTL语言，返回 "_rtl"，否则返回空字符串
     *
     * @return RTL后缀字符串
     */
    fun getRtlSuffix(): String {
        // ScreenUtils.isRtl decides the suffix at call time, so a change of layout direction
        // affects the next path built.
        return if (ScreenUtils.isRtl()) "_rtl" else ""
    }

    /**
     * 获取周年庆活动图片URL
     * 根据ID返回对应的周年庆图片地址（带语言代码）
     *
     * @param id 周年庆活动ID（3-11）
     * @return 图片URL，如果ID不匹配则返回null
     */
    fun getAnniversaryImageUrl(id: Int): String? {
        // The language code is read on every call and nothing is cached, so a language switch
        // picks a new file. For id 6 the path is mark_anniversary_cp_ plus the code and .png, and
        // ids 7 to 11 use the mark_annual prefix instead.
        val fileName = when (id) {
            3 -> "/anniversary/mark_anniversary_room_${getLanguageCode()}.png"
            4 -> "/anniversary/mark_anniversary_charge_${getLanguageCode()}.png"
            5 -> "/anniversary/mark_anniversary_gift_${getLanguageCode()}.png"
            6 -> "/anniversary/mark_anniversary_cp_${getLanguageCode()}.png"
            7 -> "/anniversary/mark_annual_recharge_${getLanguageCode()}.png"
            8 -> "/anniversary/mark_annual_gift_${getLanguageCode()}.png"
            9 -> "/anniversary/mark_annual_cp_${getLanguageCode()}.png"
            10 -> "/anniversary/mark_annual_game_${getLanguageCode()}.png"
            11 -> "/anniversary/mark_annual_room_${getLanguageCode()}.png"
            else -> null
        }
        // An unmatched id gives a null path, which skips the ossService call and returns null.
        // Only matched paths are turned into a URL.
        return fileName?.let { App.instance.ossService.getUrl(it) }
    }

    /**
     * 获取周年庆活动SVGA动画URL
     * 根据ID返回对应的周年庆SVGA动画地址（支持RTL）
     *
     * @param id 周年庆活动ID（3-11）
     * @return SVGA动画URL，如果ID不匹配则返回null
     */
    fun getAnniversarySvgaPath(id: Int): String? {
        // Unlike the PNG lookup, this path carries the direction suffix and no language code. Id 5
        // in an RTL layout gives /anniversary/mark_anniversary_gift_rtl.svga, and otherwise gives
        // mark_anniversary_gift.svga.
        val fileName = when (id) {
            3 -> "/anniversary/mark_anniversary_room${getRtlSuffix()}.svga"
            4 -> "/anniversary/mark_anniversary_charge${getRtlSuffix()}.svga"
            5 -> "/anniversary/mark_anniversary_gift${getRtlSuffix()}.svga"
            6 -> "/anniversary/mark_anniversary_cp${getRtlSuffix()}.svga"
            7 -> "/anniversary/mark_annual_recharge${getRtlSuffix()}.svga"
            8 -> "/anniversary/mark_annual_gift${getRtlSuffix()}.svga"
            9 -> "/anniversary/mark_annual_cp${getRtlSuffix()}.svga"
            10 -> "/anniversary/mark_annual_game${getRtlSuffix()}.svga"
            11 -> "/anniversary/mark_annual_room${getRtlSuffix()}.svga"
            else -> null
        }
        return fileName?.let { App.instance.ossService.getUrl(it) }
    }

    /**
     * 获取从当前时间往前推一个周期的时间点
     *
     * @param period 周期类型（0=Daily, 1=Weekly, 2=Monthly）
     * @return 往前推一个周期后的时间（毫秒时间戳）
     */
    fun getPeriodStartTime(period: Int): Long {
        // Calendar.getInstance uses the default time zone and locale and starts at the current
        // moment, so the result keeps the current time of day.
        val calendar = Calendar.getInstance()
        when (period) {
            // A negative amount moves the calendar back. When the target month is shorter,
            // Calendar clamps the day of month to that month's last day, so a month step back from
            // the 31st lands on the 30th or earlier.
            0 -> calendar.add(Calendar.DAY_OF_YEAR, -1)
            1 -> calendar.add(Calendar.WEEK_OF_YEAR, -1)
            else -> calendar.add(Calendar.MONTH, -1)
        }
        // calendar.time is a Date, and its time is milliseconds since the epoch.
        return calendar.time.time
    }

    /**
     * 构建铭牌URL
     * @param type 铭牌类型（0=房间，1=礼物列表，2=礼物收益）
     * @param period 周期（0=日，1=周，2=月）
     * @param top 排名（1-5，超出范围时按1处理）
     */
    fun buildNameplateUrl(type: Int, period: Int, top: Int): String {
        // Unknown type values fall back to "room", so type 5 builds the same address as type 0.
        val typeStr = when (type) {
            0 -> "room"
            1 -> "gift_list"
            2 -> "gift_receive"
            else -> "room"
        }
        // Periods become daily, week or month in the file name, and any value other than 0 or 1
        // becomes month.
        val periodStr = when (period) {
            0 -> "daily"
            1 -> "week"
            else -> "month"
        }
        // A top outside 1..5 becomes 1: type 1, period 2 and top 7 yield
        // ranking_gift_list_month_top1.png.
        val safeTop = if (top in 1..5) top else 1
        // The address is fixed text plus the three parts, and unlike the anniversary images it
        // does not go through ossService.
        return "https://cdn.example/nameplate/ranking_${typeStr}_${periodStr}_top${safeTop}.png"
    }
}
