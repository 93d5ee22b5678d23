package com.lanlatix.frame.share.channel

import android.app.Activity
import android.content.Intent
import com.lanlatix.frame.share.ShareResultCallback

/** Shares on one channel: a link, a local image or an image from the net, with text; the channel's screen answers in [onActivityResult]. */
interface ShareHandler {
    fun shareLocalImage(activity: Activity, localPath: String, text: String, callback: ShareResultCallback)

    fun shareLink(activity: Activity, link: String, callback: ShareResultCallback)

    fun shareImageUrl(activity: Activity, imageUrl: String, text: String, callback: ShareResultCallback)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
