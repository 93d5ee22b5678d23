/*
 * Per-level asset tables for the couple feature: file names, full URLs and gradient specs that
 * callers look up by level. Each level table has twelve entries, and the existing comments mark
 * index 0 as level one through index 11 as level twelve, so level N reads index N-1. Every
 * top-level value here is built when any member of this file is first read, which calls
 * App.instance.ossService and ResourceUtils, so App.instance must be ready by then. Several tables
 * repeat an earlier entry so that higher levels reuse the same asset.
 */
package com.lanlatix.weparty.couple.data

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.App
import com.lanlatix.weparty.R

/**
 * Built once, on first read, from what ossService.getUrl returns for /big_img/cp/. The mic and
 * weekly lists below interpolate it while this file initializes, so in practice it is computed
 * together with them.
 */
val CP_DEFAULT_URL_PREFIX by lazy { App.instance.ossService.getUrl("/big_img/cp/") }

/**
 * Same once-only lazy rule as the prefix above, for the /assets/couple/ path.
 */
val CP_DEFAULT_URL_PREFIX2 by lazy { App.instance.ossService.getUrl("/assets/couple/") }

/**
 * Unlike the two prefixes, this URL and the next are not lazy: they are resolved during file
 * initialization, so reading any member here reaches ossService.
 */
val buttonHeartsFloatUrl = App.instance.ossService.getUrl("/cp/button_hearts_float_out.svga")

/**
 * Full URL of an mp4 clip, resolved eagerly like the URL above.
 */
val openEnvelopeUrl = App.instance.ossService.getUrl("/big_img/cp/open_envelope.mp4")

/**
 * Relative SVGA paths where several levels share one animation: level 7 reads index 6,
 * couple_card/lv5.svga, the same file as level 8. Twelve entries map onto eight files, lv1 through
 * lv8.
 */
val coupleCardAnimations = listOf(
    "couple_card/lv1.svga", // 一级
    "couple_card/lv1.svga", // 二级
    "couple_card/lv2.svga", // 三级
    "couple_card/lv2.svga", // 四级
    "couple_card/lv3.svga", // 五级
    "couple_card/lv4.svga", // 六级
    "couple_card/lv5.svga", // 七级
    "couple_card/lv5.svga", // 八级
    "couple_card/lv6.svga", // 九级
    "couple_card/lv7.svga", // 十级
    "couple_card/lv7.svga", // 十一级
    "couple_card/lv8.svga", // 十二级
)

/**
 * One distinct icon per level: level 4 reads index 3, couple_card_icon_lv4.png. An index outside 0
 * to 11 makes List.get throw IndexOutOfBoundsException.
 */
val coupleCardIcons = listOf(
    "couple_card_icon_lv1.png", // 一级
    "couple_card_icon_lv2.png", // 二级
    "couple_card_icon_lv3.png", // 三级
    "couple_card_icon_lv4.png", // 四级
    "couple_card_icon_lv5.png", // 五级
    "couple_card_icon_lv6.png", // 六级
    "couple_card_icon_lv7.png", // 七级
    "couple_card_icon_lv8.png", // 八级
    "couple_card_icon_lv9.png", // 九级
    "couple_card_icon_lv10.png", // 十级
    "couple_card_icon_lv11.png", // 十一级
    "couple_card_icon_lv12.png", // 十二级
)

/**
 * Only levels one to six have their own frame; indices 5 through 11 all name cp_personal_af_6.png,
 * so giving level seven its own frame means editing index 6 alone.
 */
val personalAfFrames = listOf(
    "cp_personal_af_1.png", // 一级
    "cp_personal_af_2.png", // 二级
    "cp_personal_af_3.png", // 三级
    "cp_personal_af_4.png", // 四级
    "cp_personal_af_5.png", // 五级
    "cp_personal_af_6.png", // 六级
    "cp_personal_af_6.png", // 七级
    "cp_personal_af_6.png", // 八级
    "cp_personal_af_6.png", // 九级
    "cp_personal_af_6.png", // 十级
    "cp_personal_af_6.png", // 十一级
    "cp_personal_af_6.png" // 十二级
)

/**
 * Pair counterpart of the personal frames, with the same cap: level 9 reads index 8,
 * cp_pair_af_6.png.
 */
val pairAfFrames = listOf(
    "cp_pair_af_1.png", // 一级
    "cp_pair_af_2.png", // 二级
    "cp_pair_af_3.png", // 三级
    "cp_pair_af_4.png", // 四级
    "cp_pair_af_5.png", // 五级
    "cp_pair_af_6.png", // 六级
    "cp_pair_af_6.png", // 七级
    "cp_pair_af_6.png", // 八级
    "cp_pair_af_6.png", // 九级
    "cp_pair_af_6.png", // 十级
    "cp_pair_af_6.png", // 十一级
    "cp_pair_af_6.png" // 十二级
)

/**
 * Twelve distinct medal images; like the lists above, these are bare names with no URL prefix
 * added here.
 */
val levelMedalIcons = listOf(
    "cp_level_medal_1.png", // 一级
    "cp_level_medal_2.png", // 二级
    "cp_level_medal_3.png", // 三级
    "cp_level_medal_4.png", // 四级
    "cp_level_medal_5.png", // 五级
    "cp_level_medal_6.png", // 六级
    "cp_level_medal_7.png", // 七级
    "cp_level_medal_8.png", // 八级
    "cp_level_medal_9.png", // 九级
    "cp_level_medal_10.png", // 十级
    "cp_level_medal_11.png", // 十一级
    "cp_level_medal_12.png" // 十二级
)


/**
 * Each GradientSpec is built during file initialization, so its colors are looked up through
 * ResourceUtils then and not on later reads. Every entry uses a 90-degree angle, and indices 5 to
 * 11 repeat one color pair, matching the level cap of the personal frames. The unlabeled fourth
 * and fifth entries are levels four and five by position alone.
 */
val personalGradients = listOf(
    GradientSpec(
        startColor = ResourceUtils.getColor(R.color.color_FFFFF3F5), // 一级
        endColor = ResourceUtils.getColor(R.color.color_FFFFF1F3),
        angleInDegrees = 90
    ),
    GradientSpec(
        startColor = ResourceUtils.getColor(R.color.color_FFFEF6FF), // 二级
        endColor = ResourceUtils.getColor(R.color.color_FFF8EDFF),
        angleInDegrees = 90
    ),
    GradientSpec(
        startColor = ResourceUtils.getColor(R.color.color_FFFAF1FF), // 三级
        endColor = ResourceUtils.getColor(R.color.color_FFEBE5FF),
        angleInDegrees = 90
    ),
    GradientSpec(
        startColor = ResourceUtils.getColor(R.color.color_FFF9F0FF),
        endColor = ResourceUtils.getColor(R.color.color_FFF8E2FF),
        angleInDegrees = 90
    ),
    GradientSpec(
        startColor = ResourceUtils.getColor(R.color.color_FFFFF0F9),
        endColor = ResourceUtils.getColor(R.color.color_FFFFE3F3),
        angleInDegrees = 90
    ),
    GradientSpec(
        startColor = ResourceUtils.getColor(R.color.color_FFFFF5FA),
        endColor = ResourceUtils.getColor(R.color.color_FFFFE5F4),
        angleInDegrees = 90
    ),  // 六级
    GradientSpec(
        startColor = ResourceUtils.getColor(R.color.color_FFFFF5FA),
        endColor = ResourceUtils.getColor(R.color.color_FFFFE5F4),
        angleInDegrees = 90
    ),  // 七级
    GradientSpec(
        startColor = ResourceUtils.getColor(R.color.color_FFFFF5FA),
        endColor = ResourceUtils.getColor(R.color.color_FFFFE5F4),
        angleInDegrees = 90
    ),  // 八级
    GradientSpec(
        startColor = ResourceUtils.getColor(R.color.color_FFFFF5FA),
        endColor = ResourceUtils.getColor(R.color.color_FFFFE5F4),
        angleInDegrees = 90
    ),  // 九级
    GradientSpec(
        startColor = ResourceUtils.getColor(R.color.color_FFFFF5FA),
        endColor = ResourceUtils.getColor(R.color.color_FFFFE5F4),
        angleInDegrees = 90
    ),  // 十级
    GradientSpec(
        startColor = ResourceUtils.getColor(R.color.color_FFFFF5FA),
        endColor = ResourceUtils.getColor(R.color.color_FFFFE5F4),
        angleInDegrees = 90
    ),  // 十一级
    GradientSpec(
        startColor = ResourceUtils.getColor(R.color.color_FFFFF5FA),
        endColor = ResourceUtils.getColor(R.color.color_FFFFE5F4),
        angleInDegrees = 90
    ),  // 十二级
)

/**
 * Same layout as the personal gradients: distinct colors up to level six, then the level-six pair
 * repeated through level twelve. Because lookup is positional, inserting or removing an entry
 * shifts every later level onto other colors.
 */
val pairGradients = listOf(
    GradientSpec(
        startColor = ResourceUtils.getColor(R.color.color_FFFF97A7), // 一级
        endColor = ResourceUtils.getColor(R.color.color_FFFF6B7C),
        angleInDegrees = 90
    ),
    GradientSpec(
        startColor = ResourceUtils.getColor(R.color.color_D9F286FF), // 二级
        endColor = ResourceUtils.getColor(R.color.color_FFB84BFF),
        angleInDegrees = 90
    ),
    GradientSpec(
        startColor = ResourceUtils.getColor(R.color.color_FFBE55F6), // 三级
        endColor = ResourceUtils.getColor(R.color.color_FF7955FF),
        angleInDegrees = 90
    ),
    GradientSpec(
        startColor = ResourceUtils.getColor(R.color.color_FFCD4FFF),
        endColor = ResourceUtils.getColor(R.color.color_FFE352FF),
        angleInDegrees = 90
    ),
    GradientSpec(
        startColor = ResourceUtils.getColor(R.color.color_FFFF70C1),
        endColor = ResourceUtils.getColor(R.color.color_FFFF6AB2),
        angleInDegrees = 90
    ),
    GradientSpec(
        startColor = ResourceUtils.getColor(R.color.color_FFFF5F6C),
        endColor = ResourceUtils.getColor(R.color.color_FFFF5991),
        angleInDegrees = 90
    ),  // 六级
    GradientSpec(
        startColor = ResourceUtils.getColor(R.color.color_FFFF5F6C),
        endColor = ResourceUtils.getColor(R.color.color_FFFF5991),
        angleInDegrees = 90
    ),  // 七级
    GradientSpec(
        startColor = ResourceUtils.getColor(R.color.color_FFFF5F6C),
        endColor = ResourceUtils.getColor(R.color.color_FFFF5991),
        angleInDegrees = 90
    ),  // 八级
    GradientSpec(
        startColor = ResourceUtils.getColor(R.color.color_FFFF5F6C),
        endColor = ResourceUtils.getColor(R.color.color_FFFF5991),
        angleInDegrees = 90
    ),  // 九级
    GradientSpec(
        startColor = ResourceUtils.getColor(R.color.color_FFFF5F6C),
        endColor = ResourceUtils.getColor(R.color.color_FFFF5991),
        angleInDegrees = 90
    ),  // 十级
    GradientSpec(
        startColor = ResourceUtils.getColor(R.color.color_FFFF5F6C),
        endColor = ResourceUtils.getColor(R.color.color_FFFF5991),
        angleInDegrees = 90
    ),  // 十一级
    GradientSpec(
        startColor = ResourceUtils.getColor(R.color.color_FFFF5F6C),
        endColor = ResourceUtils.getColor(R.color.color_FFFF5991),
        angleInDegrees = 90
    ),  // 十二级
)

/**
 * Same six-then-repeat pattern as the frames: any level from six upward reads
 * cp_online_notify_deco_6.png.
 */
val onlineNotifyDecos = listOf(
    "cp_online_notify_deco_1.png", // 一级
    "cp_online_notify_deco_2.png", // 二级
    "cp_online_notify_deco_3.png", // 三级
    "cp_online_notify_deco_4.png", // 四级
    "cp_online_notify_deco_5.png", // 五级
    "cp_online_notify_deco_6.png", // 六级
    "cp_online_notify_deco_6.png", // 七级
    "cp_online_notify_deco_6.png", // 八级
    "cp_online_notify_deco_6.png", // 九级
    "cp_online_notify_deco_6.png", // 十级
    "cp_online_notify_deco_6.png", // 十一级
    "cp_online_notify_deco_6.png" // 十二级
)

/**
 * Each level has its own background; level 12 reads index 11, friend_card_bg_12_v2.png.
 */
val friendCardBgs = listOf(
    "friend_card_bg_1_v2.png", // 一级
    "friend_card_bg_2_v2.png", // 二级
    "friend_card_bg_3_v2.png", // 三级
    "friend_card_bg_4_v2.png", // 四级
    "friend_card_bg_5_v2.png", // 五级
    "friend_card_bg_6_v2.png", // 六级
    "friend_card_bg_7_v2.png", // 七级
    "friend_card_bg_8_v2.png", // 八级
    "friend_card_bg_9_v2.png", // 九级
    "friend_card_bg_10_v2.png", // 十级
    "friend_card_bg_11_v2.png", // 十一级
    "friend_card_bg_12_v2.png" // 十二级
)

/**
 * Unlike the bare-name lists, these are full URLs made by appending mic/ paths to
 * CP_DEFAULT_URL_PREFIX. Twelve levels map onto four animations in bands of 4, 2, 3 and 3: level 5
 * reads index 4, mic_parallel_lv2.svga, and level 10 reads index 9, mic_parallel_lv4.svga.
 */
val micParallelSvgas = listOf(
        "${CP_DEFAULT_URL_PREFIX}mic/mic_parallel_lv1.svga", // 一级
    "${CP_DEFAULT_URL_PREFIX}mic/mic_parallel_lv1.svga", // 二级
    "${CP_DEFAULT_URL_PREFIX}mic/mic_parallel_lv1.svga", // 三级
    "${CP_DEFAULT_URL_PREFIX}mic/mic_parallel_lv1.svga", // 四级
    "${CP_DEFAULT_URL_PREFIX}mic/mic_parallel_lv2.svga", // 五级
    "${CP_DEFAULT_URL_PREFIX}mic/mic_parallel_lv2.svga", // 六级
    "${CP_DEFAULT_URL_PREFIX}mic/mic_parallel_lv3.svga", // 七级
    "${CP_DEFAULT_URL_PREFIX}mic/mic_parallel_lv3.svga", // 八级
    "${CP_DEFAULT_URL_PREFIX}mic/mic_parallel_lv3.svga", // 九级
    "${CP_DEFAULT_URL_PREFIX}mic/mic_parallel_lv4.svga", // 十级
    "${CP_DEFAULT_URL_PREFIX}mic/mic_parallel_lv4.svga", // 十一级
    "${CP_DEFAULT_URL_PREFIX}mic/mic_parallel_lv4.svga" // 十二级
)

/**
 * Male variant with the same bands as the list above; level 7 reads mic_parallel_male_lv3.svga
 * here.
 */
val micParallelMaleSvgas = listOf(
        "${CP_DEFAULT_URL_PREFIX}mic/mic_parallel_male_lv1.svga", // 一级
    "${CP_DEFAULT_URL_PREFIX}mic/mic_parallel_male_lv1.svga", // 二级
    "${CP_DEFAULT_URL_PREFIX}mic/mic_parallel_male_lv1.svga", // 三级
    "${CP_DEFAULT_URL_PREFIX}mic/mic_parallel_male_lv1.svga", // 四级
    "${CP_DEFAULT_URL_PREFIX}mic/mic_parallel_male_lv2.svga", // 五级
    "${CP_DEFAULT_URL_PREFIX}mic/mic_parallel_male_lv2.svga", // 六级
    "${CP_DEFAULT_URL_PREFIX}mic/mic_parallel_male_lv3.svga", // 七级
    "${CP_DEFAULT_URL_PREFIX}mic/mic_parallel_male_lv3.svga", // 八级
    "${CP_DEFAULT_URL_PREFIX}mic/mic_parallel_male_lv3.svga", // 九级
    "${CP_DEFAULT_URL_PREFIX}mic/mic_parallel_male_lv4.svga", // 十级
    "${CP_DEFAULT_URL_PREFIX}mic/mic_parallel_male_lv4.svga", // 十一级
    "${CP_DEFAULT_URL_PREFIX}mic/mic_parallel_male_lv4.svga" // 十二级
)

/**
 * Female variant with the same bands again: level 3 reads index 2, mic_parallel_female_lv1.svga.
 */
val micParallelFemaleSvgas = listOf(
        "${CP_DEFAULT_URL_PREFIX}mic/mic_parallel_female_lv1.svga", // 一级
    "${CP_DEFAULT_URL_PREFIX}mic/mic_parallel_female_lv1.svga", // 二级
    "${CP_DEFAULT_URL_PREFIX}mic/mic_parallel_female_lv1.svga", // 三级
    "${CP_DEFAULT_URL_PREFIX}mic/mic_parallel_female_lv1.svga", // 四级
    "${CP_DEFAULT_URL_PREFIX}mic/mic_parallel_female_lv2.svga", // 五级
    "${CP_DEFAULT_URL_PREFIX}mic/mic_parallel_female_lv2.svga", // 六级
    "${CP_DEFAULT_URL_PREFIX}mic/mic_parallel_female_lv3.svga", // 七级
    "${CP_DEFAULT_URL_PREFIX}mic/mic_parallel_female_lv3.svga", // 八级
    "${CP_DEFAULT_URL_PREFIX}mic/mic_parallel_female_lv3.svga", // 九级
    "${CP_DEFAULT_URL_PREFIX}mic/mic_parallel_female_lv4.svga", // 十级
    "${CP_DEFAULT_URL_PREFIX}mic/mic_parallel_female_lv4.svga", // 十一级
    "${CP_DEFAULT_URL_PREFIX}mic/mic_parallel_female_lv4.svga" // 十二级
)

/**
 * Three full URLs rather than a per-level table: a background mp4, a header SVGA and a transparent
 * webp. Each is reachable only by its position, so reordering changes what every index holds.
 */
val coupleWeeklyAssets = listOf(
    "${CP_DEFAULT_URL_PREFIX}couple_weekly_bg.mp4",
    "${CP_DEFAULT_URL_PREFIX}couple_weekly_head_v2.svga",
    "${CP_DEFAULT_URL_PREFIX}placeholder_transparent.webp"
)
