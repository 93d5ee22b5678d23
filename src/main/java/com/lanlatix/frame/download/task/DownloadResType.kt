/*
 * A ResType with a mutable download flag; equals, hashCode and toString use only that flag, so
 * changing it changes both equality and hash.
 */
package com.lanlatix.frame.download.task

class DownloadResType(var download: Boolean = true) : ResType {
    override val isDownload: Boolean
        get() = download
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloadResType) return false
        return download == other.download
    }

    override fun hashCode(): Int {
        return if (download) 1 else 0
    }

    override fun toString(): String {
        return "DownloadResType(download=$download)"
    }

}
