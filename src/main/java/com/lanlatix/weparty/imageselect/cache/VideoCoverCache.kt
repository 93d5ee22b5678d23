package com.lanlatix.weparty.imageselect.cache

import android.graphics.Bitmap
import android.util.LruCache

private val cache = object : LruCache<String, Bitmap>(8 * 1024 * 1024) {
    override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
}

/** The picker's video covers by video uri, at most 8 MB of them. */
fun videoCoverCache(): LruCache<String, Bitmap> = cache
