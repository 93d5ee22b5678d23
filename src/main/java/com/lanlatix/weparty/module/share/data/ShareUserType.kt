package com.lanlatix.weparty.module.share.data

/**
 * Why a device does not count for invite rebates, as reported to the server: it runs in an
 * emulator or a virtual app space, or it was installed through an ad.
 */
enum class ShareUserType(val type: Int) {
    EmulatorOrVirtual(1),
    AD(2)
}
