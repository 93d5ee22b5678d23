// Stand-in for the SVGA player's disk cache settings (com.opensource.svgaplayer.disk; not served).
package com.opensource.svgaplayer.disk

import java.io.File

interface DiskCacheParams {
    fun getMaxAgeMs(): Long
    fun getMaxSizeBytes(): Long
}

/** Where the SVGA disk cache lives and how much it keeps. */
interface DecorApi {
    fun getPath(): File
    fun getCacheParams(): DiskCacheParams
}

interface FileCache {
    fun getFile(key: String): File?
}

interface UnzipCache {
    fun getDir(key: String): File?
}
