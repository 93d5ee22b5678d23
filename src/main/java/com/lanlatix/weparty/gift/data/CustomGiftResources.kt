package com.lanlatix.weparty.gift.data

import com.lanlatix.frame.oss.ossService

/** The effect a custom gift shows in the default style: the sender's avatar and name. */
val customGiftDefaultSvga: String get() = ossService().getUrl("/gift/custom_gift/custom_gift_default.svga")

/** The default style of a couple's custom gift: both avatars and names. */
val customCpGiftDefaultSvga: String get() = ossService().getUrl("/gift/custom_gift/custom_cp_gift_default.svga")

/** The background behind a custom gift's effect preview. */
val customGiftPreviewBg: String get() = ossService().getUrl("/gift/custom_gift/custom_gift_preview_bg.png")

/** The largest video a custom gift takes, in MB. */
const val customGiftSizeLimit = 8
