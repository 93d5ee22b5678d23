/*
 * Maps each share channel to the icon drawable and the name string that a share panel shows for
 * it. getChannelName resolves its string id through ResourceUtils, while getChannelIcon returns
 * the raw drawable id.
 */
package app.share.util

import androidx.annotation.DrawableRes
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.share.data.ShareChannel
import com.lanlatix.weparty.R

/** How a share channel shows in a share panel: its icon and its name. */
object ShareChannelUtils {

    /**
     * Both when expressions have no else branch, so each one must cover every ShareChannel value.
     * A new value does not compile here until it is given a branch.
     */
    @DrawableRes
    fun getChannelIcon(channel: ShareChannel): Int = when (channel) {
        ShareChannel.FB -> R.drawable.share_facebook_ic
        ShareChannel.WHATSAPP -> R.drawable.share_whatsapp_ic
        ShareChannel.VK -> R.drawable.share_vk_ic
        ShareChannel.SYSTEM -> R.drawable.share_system_ic
    }

    fun getChannelName(channel: ShareChannel): String = ResourceUtils.getString(
        when (channel) {
            ShareChannel.FB -> R.string.share_channel_facebook
            ShareChannel.WHATSAPP -> R.string.share_channel_whatsapp
            ShareChannel.VK -> R.string.share_channel_vk
            ShareChannel.SYSTEM -> R.string.share_channel_system
        }
    )
}
