package com.lanlatix.frame.effect.svga.data

/** Where an effect's file is: in the app's assets, on the device, or at a URL. */
enum class PathType {
    ASSERT,
    FILE,
    URL
}
