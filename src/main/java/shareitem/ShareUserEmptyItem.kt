package shareitem

import com.lanlatix.weparty.module.share.data.ShareUserEmptyErrorType

/** The row a share list shows in place of users: none to show, or the load failed. */
data class ShareUserEmptyItem(val type: ShareUserEmptyErrorType)
