/*
 * Integer codes for anchor message kinds, with lookup from a raw code.
 */
package com.lanlatix.weparty.module.anchor.data

enum class AnchorMessageType(val type: Int) {
    SUPER_GIFT_ENERGY_BOX(7),//超级礼物能量宝箱
    MESSAGE_BECOME_SUPER_SUPPORTER(8);//成为超级粉丝

    companion object {
        /**
         * Returns null for unlisted codes, such as 9.
         */
        fun fromType(value: Int): AnchorMessageType? {
            return AnchorMessageType.values().find { it.type == value }
        }
    }
}
