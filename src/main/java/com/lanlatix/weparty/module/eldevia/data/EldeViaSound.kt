package com.lanlatix.weparty.module.eldevia.data

/** The sounds the mic-grab game plays (`EldeViaModule.playSound`). */
enum class EldeViaSound {
    BUTTON
}
