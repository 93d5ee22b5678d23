/*
 * Names payment channels by string key and picks one from the build flavor.
 */
package com.lanlatix.weparty.module.wallet.data

import com.lanlatix.weparty.constant.ProductFlavor

enum class PayChannel(val value: String) {

    Google("default"),
    HuaWei("huawei");

    companion object {
        fun fromValue(channel: String): PayChannel? {
            // Returns null when no channel's key equals channel exactly; matching is
            // case-sensitive.
            return values().find { it.value == channel }
        }

        fun forCurrentFlavor(): PayChannel = if (ProductFlavor.isHuawei()) HuaWei else Google

        /** The channel this build recharges through. */
        fun defaultChannel(): PayChannel = forCurrentFlavor()
    }
}
