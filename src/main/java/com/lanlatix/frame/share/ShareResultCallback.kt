package com.lanlatix.frame.share

import com.lanlatix.frame.share.data.ShareChannel

/**
 * How a share on a channel ended: shared, cancelled by the user, or failed with the channel's
 * code and message.
 */
interface ShareResultCallback {
    fun onShareSuccess(channel: ShareChannel)

    fun onShareCancel()

    fun onShareFail(channel: ShareChannel, code: Int = -1, message: String? = null)
}
