package com.lanlatix.weparty.youtube.viewmodel

import app.livedata.api.LiveFlagProvider
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.youtube.data.YoutubeVideoData
import com.lanlatix.weparty.module.youtube.data.YoutubeVideoInfo

/**
 * The video that the room's video page plays ([videoInfo], none until one is put on) and the
 * second its player has reached. One a room screen: the service hands out the one of the screen's
 * view model store.
 */
class YoutubeViewModel : BaseViewModel(), LiveFlagProvider {

    val videoInfo = ObservableData<YoutubeVideoInfo?>(null)

    /** Puts [video] on, from its start, as the next entry of the room's play list. */
    fun playVideo(video: YoutubeVideoData) {
        val index = (videoInfo.value?.index ?: 0) + 1
        videoInfo.emit(YoutubeVideoInfo(video, ProfileModule.getCurrentUid(), 0, index, 0))
    }

    /** Keeps the second the player has reached, where a page opened again starts playing. */
    fun updateProgress(second: Int) {
        videoInfo.value?.currentSecond = second
    }
}
