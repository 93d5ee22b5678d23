/*
 * Named font weights with their numeric values. fromWeight needs an exact match and otherwise
 * yields Regular, so 600 gives Regular.
 */
package com.lanlatix.weparty.commonui.game

enum class CustomFontWeight(val weight: Int) {
    Regular(400),
    Medium(500),
    Bold(700),
    Black(900);

    companion object {
        fun fromWeightOrNull(weight: Int): CustomFontWeight? {
            return values().find {
                it.weight == weight
            }
        }

        fun fromWeight(weight: Int): CustomFontWeight {
            return fromWeightOrNull(weight) ?: Regular
        }
    }
}
