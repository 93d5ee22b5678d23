/*
 * Holds the display styling decoded from a nameplate's extraInfo: a background URL, a head value,
 * a stroke color and the two ends of a font gradient.
 */
package com.lanlatix.weparty.module.nameplate.model

import android.graphics.Color
import com.google.gson.annotations.SerializedName

data class NameplateExtraConfig(
    @SerializedName("bgUrl")
    val bgUrl: String = "",
    @SerializedName("fontEndColor")
    val fontEndColor: String = "",
    @SerializedName("fontStartColor")
    val fontStartColor: String = "",
    @SerializedName("head")
    val head: String = "",
    @SerializedName("strokeColor")
    val strokeColor: String = "",
) {

    /**
     * Returns the start color, then the end color, as ARGB ints. Color.parseColor throws
     * IllegalArgumentException on any string it cannot parse.
     */
    fun getGradientColors(): List<Int> {
        return listOf(
            Color.parseColor(fontStartColor),
            Color.parseColor(fontEndColor)
        )
    }
}
