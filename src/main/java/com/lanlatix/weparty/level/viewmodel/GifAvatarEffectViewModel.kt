/*
 * Picks the room GIF avatar effect video for the current language and downloads it with the base
 * class's downloadVideoEffect. It then publishes the result in effectTasks. Download tasks are
 * routed to the app's download service.
 */
package com.lanlatix.weparty.level.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lanlatix.frame.download.task.Task
import com.lanlatix.frame.util.isArabic
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.roomtask.viewmodel.EffectInfo
import com.lanlatix.weparty.module.roomtask.viewmodel.VapcEffectViewModel
import kotlinx.coroutines.launch

class GifAvatarEffectViewModel : VapcEffectViewModel() {

    companion object {
        val arEffectUrl = App.instance.ossService.getUrl("/activity/user_level/room_gif_avatar_ar.mp4")

        /**
         * Both URLs are resolved through the OSS service once, when the companion object is first
         * used.
         */
        val enEffectUrl = App.instance.ossService.getUrl("/activity/user_level/room_gif_avatar_en.mp4")
    }

    val effectTasks = MutableLiveData<EffectInfo?>()

    fun checkAndSetAladdinEffect() {
        viewModelScope.launch {
            // Arabic locales get the ar video, and every other locale gets the en one.
            if (!isArabic()) {
                effectTasks.setLiveValue(downloadVideoEffect(enEffectUrl))
            } else {
                effectTasks.setLiveValue(downloadVideoEffect(arEffectUrl))
            }
        }
    }

    override fun enqueueDownload(task: Task) {
        App.instance.downloadService.enqueue(task)
    }
}
