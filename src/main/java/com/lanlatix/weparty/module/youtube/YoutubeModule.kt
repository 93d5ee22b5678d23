/*
 * Exposes the youtube service as a singleton that forwards each call to getService().
 * createEmptyService builds an implementation with fixed answers: null for the view model and
 * video info, 1 for play state and 10 for version.
 */
package com.lanlatix.weparty.module.youtube

import androidx.lifecycle.ViewModelStoreOwner
import app.api.marker.ApiMarker
import app.livedata.api.LiveFlagProvider
import com.lanlatix.frame.aab.BaseDynamicModule

object YoutubeModule : BaseDynamicModule<IYoutubeService>(IYoutubeService::class),
    IYoutubeService {

    override fun getVersion(): Int {
        return getService().getVersion()
    }

    override fun getModuleName() = "youtube"

    /**
     * This implementation's own getService returns null, and none of its methods touch their
     * arguments.
     */
    override fun createEmptyService(): IYoutubeService {
        return object : IYoutubeService {

            override fun getYoutubeViewModel(viewModelStoreOwner: ViewModelStoreOwner): LiveFlagProvider? {
                return null
            }


            override fun fetchVideoInfo(channelId: Long, isComment: Boolean): ApiMarker? {
                return null
            }

            override fun getPlayState(channelId: Int): Int {
                return 1
            }

            override fun getVersion(): Int {
                return 10
            }

            override fun getService(): IYoutubeService? = null

        }
    }

    /**
     * Each forwarding method delegates directly, so callers get whatever the service from
     * getService() returns, including null.
     */
    override fun getYoutubeViewModel(viewModelStoreOwner: ViewModelStoreOwner): LiveFlagProvider? {
        return getService().getYoutubeViewModel(viewModelStoreOwner)
    }

    override fun fetchVideoInfo(channelId: Long, isComment: Boolean): ApiMarker? {
        return getService().fetchVideoInfo(channelId, isComment)
    }

    override fun getPlayState(channelId: Int): Int {
        return getService().getPlayState(channelId)
    }
}
