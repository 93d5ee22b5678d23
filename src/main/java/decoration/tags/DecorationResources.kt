/*
 * Turns a numeric level tag or store goods type into display resources: background drawables, type
 * icons, titles and SVGA animation file names. Each function first converts the Int through
 * LevelTag.fromLevel or StoreGoodType.fromType and then chooses by enum value, so the raw
 * numbering lives in those enums rather than here. The module's R holds the decoration drawables
 * and level titles, while AppR, the app's R, holds the shared goods-type titles and the "all"
 * label.
 */
package decoration.tags

import androidx.annotation.DrawableRes
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.decoration.R
import com.lanlatix.weparty.module.medal.data.LevelTag
import com.lanlatix.weparty.module.store.data.StoreGoodType
import com.lanlatix.weparty.R as AppR

object DecorationResources {
/**
 * Any fromLevel result other than C, B, A, S or SS gets the C background, so the result is always
 * a real drawable.
 */
@DrawableRes
fun getLevelTagBgRes(tag: Int): Int {
    return when (LevelTag.fromLevel(tag)) {
        LevelTag.C -> R.drawable.decoration_item_tag_bg_c
        LevelTag.B -> R.drawable.decoration_item_tag_bg_b
        LevelTag.A -> R.drawable.decoration_item_tag_bg_a
        LevelTag.S -> R.drawable.decoration_item_tag_bg_s
        LevelTag.SS -> R.drawable.decoration_item_tag_bg_ss
        else -> R.drawable.decoration_item_tag_bg_c
    }
}

/**
 * Goods types without a dedicated icon get the default icon rather than 0.
 */
@DrawableRes
fun getGoodTypeIconRes(type: Int): Int {
    return when (StoreGoodType.fromType(type)) {
        StoreGoodType.THEME -> R.drawable.decoration_type_theme
        StoreGoodType.FRAME -> R.drawable.decoration_type_avatar_frame
        StoreGoodType.CHAT_BUBBLE -> R.drawable.decoration_type_chat_bubble
        StoreGoodType.ENTRY_EFFECTS -> R.drawable.decoration_type_entry_effect
        StoreGoodType.MIC_VOICE_PRINT -> R.drawable.decoration_type_mic_voice_ripple
        StoreGoodType.INFORMATION_CARD -> R.drawable.decoration_type_information_card
        else -> R.drawable.decoration_type_default
    }
}

/**
 * Goods types without a mapped title give an empty string.
 */
fun getGoodTypeTitle(type: Int): String {
    return when (StoreGoodType.fromType(type)) {
        StoreGoodType.THEME -> ResourceUtils.getString(AppR.string.commonui_theme)
        StoreGoodType.FRAME -> ResourceUtils.getString(AppR.string.commonui_avatar_frame)
        StoreGoodType.CHAT_BUBBLE -> ResourceUtils.getString(AppR.string.common_chat_bubble)
        StoreGoodType.ENTRY_EFFECTS -> ResourceUtils.getString(AppR.string.common_entry_effect)
        StoreGoodType.MIC_VOICE_PRINT -> ResourceUtils.getString(AppR.string.common_mic_ripple)
        StoreGoodType.INFORMATION_CARD -> ResourceUtils.getString(AppR.string.common_information_card)
        else -> ""
    }
}

/**
 * Unmatched tags read as the shared "all" label, unlike the background lookups, which fall back to
 * C.
 */
fun getLevelTagTitle(levelTag: Int): String {
    return when (LevelTag.fromLevel(levelTag)) {
        LevelTag.C -> ResourceUtils.getString(R.string.decoration_tab_level_c)
        LevelTag.B -> ResourceUtils.getString(R.string.decoration_tab_level_b)
        LevelTag.A -> ResourceUtils.getString(R.string.decoration_tab_level_a)
        LevelTag.S -> ResourceUtils.getString(R.string.decoration_tab_level_s)
        LevelTag.SS -> ResourceUtils.getString(R.string.decoration_tab_level_ss)
        else -> ResourceUtils.getString(AppR.string.common_all)
    }
}



/**
 * Returns asset file names rather than resource ids; the names mirror the drawable names, and
 * unmatched tags again use the C file.
 */
fun getLevelTagBgSvga(levelTag: Int): String {
    return when (LevelTag.fromLevel(levelTag)) {
        LevelTag.C -> "decoration_item_tag_bg_c.svga"
        LevelTag.B -> "decoration_item_tag_bg_b.svga"
        LevelTag.A -> "decoration_item_tag_bg_a.svga"
        LevelTag.S -> "decoration_item_tag_bg_s.svga"
        LevelTag.SS -> "decoration_item_tag_bg_ss.svga"
        else -> "decoration_item_tag_bg_c.svga"
    }
}
}
