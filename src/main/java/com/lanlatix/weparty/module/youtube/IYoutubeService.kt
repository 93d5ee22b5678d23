/*
 * Declares the youtube service contract, built on BaseService, for view models, video info
 * fetches, play state and version.
 */
package com.lanlatix.weparty.module.youtube

import androidx.lifecycle.ViewModelStoreOwner
import app.api.marker.ApiMarker
import app.livedata.api.LiveFlagProvider
import com.lanlatix.frame.aab.BaseService

interface IYoutubeService: BaseService<IYoutubeService>{


    fun getYoutubeViewModel(viewModelStoreOwner: ViewModelStoreOwner): LiveFlagProvider?

    fun fetchVideoInfo(channelId: Long, isComment: Boolean): ApiMarker?

    fun getPlayState(channelId: Int): Int

    fun getVersion():Int
}
