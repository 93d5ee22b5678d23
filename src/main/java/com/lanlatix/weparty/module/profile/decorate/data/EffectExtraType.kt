/*
 * Names the kinds of extra effect content by integer code, with string constants for custom
 * entries.
 */
package com.lanlatix.weparty.module.profile.decorate.data

enum class EffectExtraType(val type: Int) {
    UNKNOWN(-1),
    IMAGE(0), // 图片
    TEXT(1), // 文本
    CUSTOM(5); // 自定义

    companion object {
        /**
         * 自定义额外信息类型
         */
        const val TYPE_CUSTOM_LEVEL = "avatarlv"
        const val TYPE_CUSTOM_SVIP = "username"

        /**
         * 自定义等级 key
         */
        const val KEY_CUSTOM_LEVEL = "lvavatar"

        /**
         * Unknown codes, such as 3, yield UNKNOWN instead of null.
         */
        fun findByType(type: Int): EffectExtraType = values().find { it.type == type } ?: UNKNOWN
    }
}
