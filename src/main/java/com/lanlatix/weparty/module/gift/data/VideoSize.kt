package com.lanlatix.weparty.module.gift.data

/** The width and height that a gift's video shows in. */
data class VideoSize(val width: Int, val height: Int)
