package com.lanlatix.weparty.effect

enum class EffectAnimType(val type: Int) {
    IMAGE(0),
    SVGA(1),
    MP4(2),
    TC(3);

    companion object {
        private val typeMap: Map<Int, EffectAnimType> = entries.associateBy { it.type }

        /**
         * Null or unmatched codes give null, e.g. fromType(5) is null.
         */
        fun fromType(type: Int?): EffectAnimType? {
            return type?.let { typeMap[it] }
        }

        fun getTypeFromUrl(url: String) : Int {
            // Substring checks in order; any other URL counts as IMAGE.
            return when {
                url.contains(".svga") -> SVGA.type
                url.contains(".mp4") -> MP4.type
                else -> IMAGE.type
            }
        }

    }
}
