/*
 * Hooks the ImageSelector picker to the session screen, so every selection is sent through
 * SessionDetailActivity.sendMediaMessage.
 */
package com.lanlatix.weparty.message.sessiondetail

import androidx.activity.result.ActivityResultRegistry
import com.lanlatix.weparty.imageselect.ImageSelector
import com.lanlatix.weparty.imageselect.model.MediaInfo
import com.lanlatix.weparty.imageselect.model.MediaType

class SelectMediaImageSelector(
    private val activity: SessionDetailActivity,
    registry: ActivityResultRegistry,
) : ImageSelector(registry) {

    override fun onMediaSelected(
        source: String,
        size: Int,
        path: String?,
        mimeType: String?,
        mediaType: MediaType,
        listCheck: List<MediaInfo>?
    ) {
        // Only path, mimeType and mediaType are forwarded; source, size and listCheck are dropped,
        // and path or mimeType may be null.
        activity.sendMediaMessage(path, mimeType, mediaType)
    }
}
