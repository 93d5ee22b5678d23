package sharechannel

import com.lanlatix.frame.share.data.ShareChannel

/** What the app shows and reports of a share channel. */
object ShareChannelMapper {
    /** The channel's id: the request code that its share result comes back with. */
    fun getChannelId(channel: ShareChannel): Int = channel.requestCode

    /** The channel's app, by the name users know it by; the system share has none. */
    fun getChannelLink(channel: ShareChannel): String = when (channel) {
        ShareChannel.FB -> "Facebook"
        ShareChannel.WHATSAPP -> "WhatsApp"
        ShareChannel.VK -> "VK"
        ShareChannel.SYSTEM -> ""
    }
}
