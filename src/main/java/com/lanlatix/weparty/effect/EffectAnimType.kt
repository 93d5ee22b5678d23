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

        /** The file suffix of [url], lower case: "mp4" for ".../a.MP4", empty when it has none. */
        fun getSuffix(url: String): String = url.substringAfterLast('/').substringAfterLast('.', "").lowercase()

        /** The type a file [suffix] plays as: svga, mp4, else an image. */
        fun fromSuffix(suffix: String): EffectAnimType = when (suffix) {
            "svga" -> SVGA
            "mp4" -> MP4
            else -> IMAGE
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
