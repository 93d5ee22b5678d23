/*
 * Implements IYoutubeService by handing out the YoutubeViewModel scoped to the given store owner,
 * a new YoutubeFragment as the fetch result, and a play state worked out from getConfig(). The
 * enabled flag is checked before the version, so a disabled config reports 1 even for an outdated
 * client.
 */
package com.lanlatix.weparty.youtube

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.api.marker.ApiMarker
import app.livedata.api.LiveFlagProvider
import com.lanlatix.weparty.module.youtube.IYoutubeService
import com.lanlatix.weparty.youtube.viewmodel.YoutubeViewModel

class YoutubeServiceImpl : IYoutubeService {

    override fun getService(): IYoutubeService = this

    override fun getYoutubeViewModel(viewModelStoreOwner: ViewModelStoreOwner): LiveFlagProvider {
        return ViewModelProvider(viewModelStoreOwner).get(YoutubeViewModel::class.java)
    }

    override fun fetchVideoInfo(
        id: Long,
        flag: Boolean
    ): ApiMarker {
        return YoutubeFragment()
    }

    override fun getVersion(): Int = getConfig().version

    // 1: disabled by config, 2: client version below the configured one, 0: playable
    override fun getPlayState(clientVersion: Int): Int {
        if (!getConfig().enabled) {
            return 1
        }
        // Example: with configured version 5, client 4 gets 2 and client 5 gets 0.
        if (clientVersion < getConfig().version) {
            return 2
        }
        return 0
    }
}
