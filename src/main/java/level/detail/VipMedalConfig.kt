/*
 * Top-level VIP asset values built from ossService URLs: JSON strings for medal levels 1 to 6 and
 * profile-card borders 3 to 6, plain URLs for online backgrounds 4 to 6, and two-color lists for
 * levels 1 to 5. Kotlin initialises all top-level properties of this file together the first time
 * any one of them is read, so ossService() and ResourceUtils must be usable by then. Each JSON
 * string is joined by plain concatenation, so any URL is inserted without escaping.
 */
package level.detail

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.oss.ossService
import com.lanlatix.weparty.R

/**
 * VIP等级勋章配置
 */
val medalLevel1Config = "{\"icon\":\"" + ossService().getUrl("/vip/new_vip_medal_1.png") +
    "\",\"effect\":\"" + ossService().getUrl("/vip/new_vip_medal_1.mp4") +
    "\",\"tagIcon\":\"" + ossService().getUrl("/vip/tag/tag_level_1.png") +
    "\",\"tagEffect\":\"" + ossService().getUrl("/vip/tag/tag_level_1.svga") + "\"}"

/**
 * Each medal JSON object has the keys icon, effect, tagIcon and tagEffect, pointing to png, mp4,
 * png and svga files for its level.
 */
val medalLevel2Config = "{\"icon\":\"" + ossService().getUrl("/vip/new_vip_medal_2.png") +
    "\",\"effect\":\"" + ossService().getUrl("/vip/new_vip_medal_2.mp4") +
    "\",\"tagIcon\":\"" + ossService().getUrl("/vip/tag/tag_level_2.png") +
    "\",\"tagEffect\":\"" + ossService().getUrl("/vip/tag/tag_level_2.svga") + "\"}"

val medalLevel3Config = "{\"icon\":\"" + ossService().getUrl("/vip/new_vip_medal_3.png") +
    "\",\"effect\":\"" + ossService().getUrl("/vip/new_vip_medal_3.mp4") +
    "\",\"tagIcon\":\"" + ossService().getUrl("/vip/tag/tag_level_3.png") +
    "\",\"tagEffect\":\"" + ossService().getUrl("/vip/tag/tag_level_3.svga") + "\"}"

val medalLevel4Config = "{\"icon\":\"" + ossService().getUrl("/vip/new_vip_medal_4.png") +
    "\",\"effect\":\"" + ossService().getUrl("/vip/new_vip_medal_4.mp4") +
    "\",\"tagIcon\":\"" + ossService().getUrl("/vip/tag/tag_level_4.png") +
    "\",\"tagEffect\":\"" + ossService().getUrl("/vip/tag/tag_level_4.svga") + "\"}"

val medalLevel5Config = "{\"icon\":\"" + ossService().getUrl("/vip/new_vip_medal_5.png") +
    "\",\"effect\":\"" + ossService().getUrl("/vip/new_vip_medal_5.mp4") +
    "\",\"tagIcon\":\"" + ossService().getUrl("/vip/tag/tag_level_5.png") +
    "\",\"tagEffect\":\"" + ossService().getUrl("/vip/tag/tag_level_5.svga") + "\"}"

val medalLevel6Config = "{\"icon\":\"" + ossService().getUrl("/vip/new_vip_medal_6.png") +
    "\",\"effect\":\"" + ossService().getUrl("/vip/new_vip_medal_6.mp4") +
    "\",\"tagIcon\":\"" + ossService().getUrl("/vip/tag/tag_level_6.png") +
    "\",\"tagEffect\":\"" + ossService().getUrl("/vip/tag/tag_level_6.svga") + "\"}"

/**
 * VIP卡片配置
 */
val borderVip3Config = "{\"border\":\"" + ossService().getUrl("/vip/profile_card/vip3_border.png") + "\"}"

/**
 * From level 4 onward the card JSON adds a background svga next to border, while level 3 carries
 * border only.
 */
val borderVip4Config = "{\"border\":\"" + ossService().getUrl("/vip/profile_card/vip4_border.png") +
    "\",\"background\":\"" + ossService().getUrl("/vip/profile_card/vip4_phoenix.svga") + "\"}"

val borderVip5Config = "{\"border\":\"" + ossService().getUrl("/vip/profile_card/vip5_border.png") +
    "\",\"background\":\"" + ossService().getUrl("/vip/profile_card/vip5_eagle.svga") + "\"}"

val borderVip6Config = "{\"border\":\"" + ossService().getUrl("/vip/profile_card/vip6_border.png") +
    "\",\"background\":\"" + ossService().getUrl("/vip/profile_card/vip6_dragon.svga") + "\"}"

/**
 * VIP在线状态大背景
 */
val onlineBackgroundVip4 = ossService().getUrl("/vip/online_backgroud/vip4_phoneix.png")
/**
 * These are bare URL strings, not JSON objects like the medal and border values.
 */
val onlineBackgroundVip5 = ossService().getUrl("/vip/online_backgroud/vip5_egale.png")
val onlineBackgroundVip6 = ossService().getUrl("/vip/online_backgroud/vip6_dragon.png")

/**
 * VIP等级颜色
 */
val colorsLevel1 = listOf(
    ResourceUtils.getColor(R.color.color_FF957DCE),
    ResourceUtils.getColor(R.color.color_FFB5A5DA)
)

/**
 * Each colorsLevelN list holds two color ints resolved through ResourceUtils.getColor, kept in the
 * order written.
 */
val colorsLevel2 = listOf(
    ResourceUtils.getColor(R.color.color_FFD37B70),
    ResourceUtils.getColor(R.color.color_FFD99890)
)

val colorsLevel3 = listOf(
    ResourceUtils.getColor(R.color.color_FFB264D7),
    ResourceUtils.getColor(R.color.color_FFCA91E5)
)

val colorsLevel4 = listOf(
    ResourceUtils.getColor(R.color.color_FFE09D50),
    ResourceUtils.getColor(R.color.color_FFDCBE51)
)

val colorsLevel5 = listOf(
    ResourceUtils.getColor(R.color.color_FFEA6F31),
    ResourceUtils.getColor(R.color.color_FFF1B36E)
)
