/*
 * Maps banner position codes 1 and 3 to enum constants, and fromType returns null for any other
 * code.
 */
package com.lanlatix.weparty.module.operation.banner.data

enum class BannerType(val type: Int) {

    HOME_TOP_BANNER(1),
    ACTIVITY_SQUARE_TOP_BANNER(3);

    companion object {

        fun fromType(type: Int): BannerType? {
            return when (type) {
                1 -> HOME_TOP_BANNER
                3 -> ACTIVITY_SQUARE_TOP_BANNER
                else -> null
            }
        }
    }
}
