package family

import com.lanlatix.weparty.App
import com.lanlatix.weparty.R

/**
 * The family levels' art (levels 0 to 4, by index) and the rank boards' animated frames: the
 * drawables ship with the app, the animations are fetched from the app's file storage.
 */
object FamilyLevelIcons {
    private fun url(name: String) = App.instance.ossService.getUrl("/family/$name.svga")

    /** The owner's badge of each family level. */
    fun levelIcons(): List<Int> = listOf(
        R.drawable.family_tag_level_0_ic,
        R.drawable.family_tag_level_1_ic,
        R.drawable.family_tag_level_2_ic,
        R.drawable.family_tag_level_3_ic,
        R.drawable.family_tag_level_4_ic,
    )

    /** The animated level badge of each family level. */
    val levelSvgaUrls: List<String> get() = (0..4).map { url("family_level_$it") }

    /** The square's header animation. */
    fun headerAnimUrl(): String = App.instance.ossService.getUrl("/family/family_square_header.mp4")

    val top1SeasonSvga get() = url("family_rank_season_top1")
    val top2SeasonSvga get() = url("family_rank_season_top2")
    val top3SeasonSvga get() = url("family_rank_season_top3")
    val top1DailySvga get() = url("family_rank_daily_top1")
    val top2DailySvga get() = url("family_rank_daily_top2")
    val top3DailySvga get() = url("family_rank_daily_top3")
    val top1WeeklySvga get() = url("family_rank_weekly_top1")
    val top2WeeklySvga get() = url("family_rank_weekly_top2")
    val top3WeeklySvga get() = url("family_rank_weekly_top3")

    val dayFirstSvga get() = top1DailySvga
    val daySecondSvga get() = top2DailySvga
    val dayThirdSvga get() = top3DailySvga
    val weekFirstSvga get() = top1WeeklySvga
    val weekSecondSvga get() = top2WeeklySvga
    val weekThirdSvga get() = top3WeeklySvga
    val monthFirstSvga get() = url("family_rank_monthly_top1")
    val monthSecondSvga get() = url("family_rank_monthly_top2")
    val monthThirdSvga get() = url("family_rank_monthly_top3")

    /** The level tags' backgrounds and the monthly board's top three frames. */
    object LevelIconTable {
        fun levelBgIds(): List<Int> = listOf(
            R.drawable.family_level_bg_0,
            R.drawable.family_level_bg_1,
            R.drawable.family_level_bg_2,
            R.drawable.family_level_bg_3,
            R.drawable.family_level_bg_4,
        )

        fun top1Frame(): String = monthFirstSvga
        fun top2Frame(): String = monthSecondSvga
        fun top3Frame(): String = monthThirdSvga
    }
}
