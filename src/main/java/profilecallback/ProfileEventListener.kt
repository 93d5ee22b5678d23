/*
 * Profile listener reporting loaded gift wall country resources and avatar changes with the old
 * URL.
 */
package profilecallback

import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.weparty.module.profile.data.CountryResource

interface ProfileEventListener : BaseListener {
    fun onGiftWallLoaded(result: List<CountryResource>)

    fun onAvatarUrlChanged(oldUrl: String)
}
