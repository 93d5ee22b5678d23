/*
 * Supplies the share framework with fixed domain, package name and Facebook app id strings. The
 * dynamic link prefix and the storage path are looked up on every call, from ShareModule and
 * FilePath.SHARE.
 */
package com.lanlatix.weparty.share

import com.lanlatix.frame.share.ShareConfigProvider
import com.lanlatix.frame.share.data.DynamicLinkType
import com.lanlatix.weparty.module.share.ShareModule
import com.lanlatix.weparty.storage.file.FilePath

internal class ShareConfig : ShareConfigProvider {

    private val domain = "share.example"

    private val packageName = "com.example.app"

    private val facebookAppId = "YOUR_APP_ID"

    override fun getDynamicLinkPrefix(dynamicLinkType: DynamicLinkType) = ShareModule.getDynamicLinkPrefix(dynamicLinkType)

    override fun getDomain() = domain

    /**
     * A null share path is turned into an empty string, so this never returns null.
     */
    override fun getStoragePath() = FilePath.SHARE.getPath().orEmpty()

    override fun getPackageName() = packageName

    override fun getFacebookAppId() = facebookAppId
}
