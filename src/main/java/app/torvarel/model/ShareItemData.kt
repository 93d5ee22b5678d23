/*
 * Share option with a nullable channel, copy-link flag and mutable enable flag.
 */
package app.torvarel.model

import com.lanlatix.frame.share.data.ShareChannel

data class ShareItemData(
    val shareChannel: ShareChannel?,
    val isCopyLink: Boolean,
    var shareEnable: Boolean
)
