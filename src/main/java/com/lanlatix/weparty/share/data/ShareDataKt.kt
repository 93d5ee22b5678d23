/*
 * Resolves share image URLs and share source codes. Each image URL is built from a fixed storage
 * path through the OSS service, held by a LazyUtils.createLazy holder and read back through its
 * value. The invite image is picked from the current app language code, and share source strings
 * are mapped to numeric codes.
 */
package com.lanlatix.weparty.share.data

import com.lanlatix.frame.locale.language.data.Language
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.share.data.ShareLinkSource
import com.lanlatix.frame.base.LazyUtils

private val META_IMAGE_URL = LazyUtils.createLazy {
    App.instance.ossService.getUrl("/share/fb_link.png")
}

fun getMetaImageUrl(): String {
    return META_IMAGE_URL.value
}

/**
 * 分享用户邀请图片
 */

private val SHARE_USER_INVITE_IMAGE_URL_AR = LazyUtils.createLazy {
    App.instance.ossService.getUrl("/share/share_user_invite_ar.png")
}

fun getShareUserInviteImageUrlAr(): String {
    return SHARE_USER_INVITE_IMAGE_URL_AR.value
}

private val SHARE_USER_INVITE_IMAGE_URL_EN = LazyUtils.createLazy {
    App.instance.ossService.getUrl("/share/share_user_invite_en.png")
}

fun getShareUserInviteImageUrlEn(): String {
    return SHARE_USER_INVITE_IMAGE_URL_EN.value
}

private val SHARE_USER_INVITE_IMAGE_URL_CN = LazyUtils.createLazy {
    App.instance.ossService.getUrl("/share/share_user_invite_cn.png")
}

fun getShareUserInviteImageUrlCn(): String {
    return SHARE_USER_INVITE_IMAGE_URL_CN.value
}

/**
 * Arabic and Chinese get their own images; any other language code falls back to the English
 * image.
 */
fun getLocalizedInviteImageUrl(): String {
    return when (App.instance.languageManager.languageCode) {
        Language.AR.code -> getShareUserInviteImageUrlAr()
        Language.ZH.code -> getShareUserInviteImageUrlCn()
        else -> getShareUserInviteImageUrlEn()
    }
}

/**
 * Only TorvaRelInvite has its own code, 41; every other source maps to 1.
 */
fun getShareSourceCode(source: ShareLinkSource): Int = when (source) {
    ShareLinkSource.TorvaRelInvite -> 41
    else -> 1
}

fun parseShareSource(source: String): Int {
    // A string that getShareLinkSource cannot resolve returns 1, the same code that
    // getShareSourceCode gives every source except TorvaRelInvite.
    val linkSource = ShareLinkSource.getShareLinkSource(source) ?: return 1
    return getShareSourceCode(linkSource)
}
