package com.lanlatix.weparty.zalvovo.data

/** What the app tells a running cocos game ([op] as the game reads it): a mic seat's voice. */
enum class NativeToGameOp(val op: Int) {
    MIC_STATUS(1),
}
