package com.lanlatix.weparty.module.emotion.data

/** How an emotion's animation is played: an SVGA, an animated WebP, or one of the slot machines (an SVGA with result images). */
enum class EmotionType(val value: Int) {
    SVGA(1),
    WEBP(2),
    SLOT_MACHINE(3),
    SLOT_MACHINE2(4);

    companion object {
        /** The type of [type]; null for one this app does not play. */
        fun fromType(type: Int): EmotionType? = values().firstOrNull { it.value == type }
    }
}
