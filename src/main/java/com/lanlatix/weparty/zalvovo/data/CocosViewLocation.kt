package com.lanlatix.weparty.zalvovo.data

import android.view.Gravity

/** The side of a player's avatar that a bubble shows on; [location] is its Gravity code. */
enum class CocosViewLocation(val location: Int) {
    TOP(Gravity.TOP),
    TOP_LEFT(Gravity.TOP or Gravity.LEFT),
    TOP_RIGHT(Gravity.TOP or Gravity.RIGHT),
    CENTER(Gravity.CENTER),
    BOTTOM(Gravity.BOTTOM),
    BOTTOM_LEFT(Gravity.BOTTOM or Gravity.LEFT),
    BOTTOM_RIGHT(Gravity.BOTTOM or Gravity.RIGHT),
    LEFT(Gravity.LEFT),
    RIGHT(Gravity.RIGHT);

    companion object {
        fun fromCode(code: Int): CocosViewLocation? = entries.firstOrNull { it.location == code }
    }
}
