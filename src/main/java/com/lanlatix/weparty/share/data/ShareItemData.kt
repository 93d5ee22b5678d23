/*
 * Pairs a nullable share channel with an isCopyLink flag for one share item.
 */
package com.lanlatix.weparty.share.data

import com.lanlatix.frame.share.data.ShareChannel

data class ShareItemData(
    val shareChannel: ShareChannel?,
    val isCopyLink: Boolean
)
