/*
 * Maps a user level to the storage URL of the asset for its band of ten, with one function for tag
 * animations and one for medal effect videos. Both resolve paths through ossService().getUrl, and
 * every level above 119 shares the level-120 asset.
 */
package app.level

import com.lanlatix.frame.oss.ossService

/**
 * Bands are half-open, so 10 until 20 covers 10..19; level 37 resolves to the tag_level_30 path,
 * and 125 to tag_level_120.
 */
fun levelTagUrl(level: Int): String {
    // Negative levels match no range and fall to else, which returns an empty string instead of a
    // URL, so callers get no tag for them.
    return when (level) {
        in 0 until 10 -> ossService().getUrl("/assets/level/tag_v2/tag_level_0_fungo.svga")
        in 10 until 20 -> ossService().getUrl("/assets/level/tag_v2/tag_level_10_fungo.svga")
        in 20 until 30 -> ossService().getUrl("/assets/level/tag_v2/tag_level_20_fungo.svga")
        in 30 until 40 -> ossService().getUrl("/assets/level/tag_v2/tag_level_30_fungo.svga")
        in 40 until 50 -> ossService().getUrl("/assets/level/tag_v2/tag_level_40_fungo.svga")
        in 50 until 60 -> ossService().getUrl("/assets/level/tag_v2/tag_level_50_fungo.svga")
        in 60 until 70 -> ossService().getUrl("/assets/level/tag_v2/tag_level_60_fungo.svga")
        in 70 until 80 -> ossService().getUrl("/assets/level/tag_v2/tag_level_70_fungo.svga")
        in 80 until 90 -> ossService().getUrl("/assets/level/tag_v2/tag_level_80_fungo.svga")
        in 90 until 100 -> ossService().getUrl("/assets/level/tag_v2/tag_level_90_fungo.svga")
        in 100 until 110 -> ossService().getUrl("/assets/level/tag_v2/tag_level_100_fungo.svga")
        in 110 until 120 -> ossService().getUrl("/assets/level/tag_v2/tag_level_110_fungo.svga")
        in 120..Int.MAX_VALUE -> ossService()
            .getUrl("/assets/level/tag_v2/tag_level_120_fungo.svga")
        else -> ""
    }
}

/**
 * 勋章动效资源
 */
fun medalEffectUrl(level: Int): String {
    // Unlike the tag lookup, no level goes unmatched: anything up to 9, negatives included, gets
    // the 1_9 video, and anything above 119 falls through to else and gets the level-120 video.
    return when (level) {
        in Int.MIN_VALUE..9 -> ossService()
            .getUrl("/assets/medal/effect_v_3/medal_level_1_9_fungo.mp4")
        in 10..19 -> ossService()
            .getUrl("/assets/medal/effect_v_3/medal_level_10_fungo.mp4")
        in 20..29 -> ossService()
            .getUrl("/assets/medal/effect_v_3/medal_level_20_fungo.mp4")
        in 30..39 -> ossService()
            .getUrl("/assets/medal/effect_v_3/medal_level_30_fungo.mp4")
        in 40..49 -> ossService()
            .getUrl("/assets/medal/effect_v_3/medal_level_40_fungo.mp4")
        in 50..59 -> ossService()
            .getUrl("/assets/medal/effect_v_3/medal_level_50_fungo.mp4")
        in 60..69 -> ossService()
            .getUrl("/assets/medal/effect_v_3/medal_level_60_fungo.mp4")
        in 70..79 -> ossService()
            .getUrl("/assets/medal/effect_v_3/medal_level_70_fungo.mp4")
        in 80..89 -> ossService()
            .getUrl("/assets/medal/effect_v_3/medal_level_80_fungo.mp4")
        in 90..99 -> ossService()
            .getUrl("/assets/medal/effect_v_3/medal_level_90_fungo.mp4")
        in 100..109 -> ossService()
            .getUrl("/assets/medal/effect_v_3/medal_level_100_fungo.mp4")
        in 110..119 -> ossService()
            .getUrl("/assets/medal/effect_v_3/medal_level_110_fungo.mp4")
        else -> ossService()
            .getUrl("/assets/medal/effect_v_3/medal_level_120_fungo.mp4")
    }
}
