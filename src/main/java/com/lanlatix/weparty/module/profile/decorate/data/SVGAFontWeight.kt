package com.lanlatix.weparty.module.profile.decorate.data

/**
 * Matched against EffectExtraConfig.fontWeight. Any other value keeps the default typeface.
 */
enum class SVGAFontWeight(val weight:Int) {
    REGULAR(0), // 常规
    MEDIUM(1), // 中等
    SEMIBOLD(2), // 半加粗
    BOLD(3) // 加粗
}
