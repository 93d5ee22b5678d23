package com.lanlatix.frame.share

import com.lanlatix.frame.share.data.DynamicLinkType

/**
 * The app's share settings: its link domain and prefixes, where shared images are kept, and the
 * ids the share channels need.
 */
interface ShareConfigProvider {
    fun getDynamicLinkPrefix(dynamicLinkType: DynamicLinkType): String
    fun getDomain(): String
    fun getStoragePath(): String
    fun getPackageName(): String
    fun getFacebookAppId(): String
}
