package com.lanlatix.frame.util

import android.media.MediaMetadataRetriever

/** Facts about a media file on the device, read by Android's MediaMetadataRetriever. */
object WebViewCallback {
    /** The video's length in ms, 0 when the file says none. */
    fun getDuration(path: String): Long = read(path) {
        it.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
    }

    /** The video's width and height in pixels, 0 for what the file does not say. */
    fun getVideoSize(path: String): Pair<Int, Int> = read(path) {
        val width = it.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0
        val height = it.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0
        width to height
    }

    private fun <T> read(path: String, block: (MediaMetadataRetriever) -> T): T {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(path)
            return block(retriever)
        } finally {
            retriever.release()
        }
    }
}
