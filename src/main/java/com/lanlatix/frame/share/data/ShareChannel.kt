/*
 * Lists the share targets, each with a name, a target package, where blank means no fixed app, and
 * the request code its share intents are started with.
 */
package com.lanlatix.frame.share.data

enum class ShareChannel(
    val channelName: String,
    val packageName: String,
    val requestCode: Int
) {
    // Facebook
    FB("facebook", "com.facebook.katana", 0),

    // WhatsApp
    WHATSAPP("whatsapp", "com.whatsapp", 3001),

    // VK (VKontakte)
    VK("vkontakte", "com.vkontakte.android", 3002),

    // 系统分享：包名为空，不指定应用，调起系统分享能力
    SYSTEM("system", "", 3003);

    companion object {
        @JvmStatic
        fun getChannelByRequestCode(requestCode: Int): ShareChannel? {
            // Returns the first channel with that request code, or null if none matches.
            return entries.find { it.requestCode == requestCode }
        }
    }
}
