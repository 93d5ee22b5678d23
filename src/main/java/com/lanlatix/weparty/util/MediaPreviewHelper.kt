package com.lanlatix.weparty.util

import android.content.Context
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.module.image.data.VideoItem

/** Opens the full-screen preview of a list of images or videos at one of them. */
object MediaPreviewHelper {

    /** [images] are URLs or local paths; [uid] is the user whose media they are. */
    fun openImagePreview(context: Context?, images: List<String>, index: Int = 0, uid: Long = 0L) {
        Router.build(context, "/image/preview")
            .withStringArrayList("key_image_uri_list", ArrayList(images))
            .withInt("key_current_index", index)
            .withLong("key_owner_uid", uid)
            .navigate()
    }

    fun openVideoPreview(context: Context?, videos: ArrayList<VideoItem>, index: Int = 0, uid: Long = 0L) {
        Router.build(context, "/video/preview")
            .withParcelableArrayList("key_video_list", videos)
            .withInt("key_current_index", index)
            .withLong("key_owner_uid", uid)
            .navigate()
    }
}
