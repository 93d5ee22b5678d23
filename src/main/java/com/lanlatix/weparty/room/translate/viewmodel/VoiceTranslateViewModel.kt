/*
 * Receives translated speech from the voice translate manager and publishes each result, paired
 * with its speaker's profile, as a one-shot event for the room UI. The view model registers itself
 * as the manager's listener when it is built and unregisters in onCleared, so callbacks arrive
 * only during its lifetime. Each callback looks up the speaker's profile on the IO dispatcher.
 * Only a successful lookup emits a message; on failure the translation is logged and dropped.
 */
package com.lanlatix.weparty.room.translate.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.module.language.TranslateSingleData
import com.lanlatix.weparty.module.language.VoiceTranslateData
import com.lanlatix.weparty.module.language.VoiceTranslateItemData
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.room.sdk.service.roomService
import com.lanlatix.weparty.room.translate.manager.TranslateDataListener
import com.lanlatix.weparty.room.translate.manager.voiceTranslateManager
import kotlinx.coroutines.launch
import platform.ApiResult as Result

internal class VoiceTranslateViewModel : BaseViewModel(), TranslateDataListener {

    // 语音翻译语言列表
    val languages: LiveData<List<VoiceTranslateData>> = MutableLiveData()

    // 翻译后的消息
    val translatedMessages: ObservableData<VoiceTranslateItemData> = EventLiveData()

    /**
     * Resolved on first use, which happens in init, so the room channel host must already hold the
     * current room when this view model is created.
     */
    private val joinController by lazy {
        roomService.roomChannelHost
    }

    init {
        // The room is entered before its page makes this view model: the manager is told so, and
        // takes the room's speech notifies from then on.
        voiceTranslateManager.onRoomIn(joinController.roomId)
        voiceTranslateManager.addListener(this)
    }

    override fun onCleared() {
        super.onCleared()
        voiceTranslateManager.removeListener(this)
    }

    override fun onTranslateDataAdded(uid: Long, translateData: TranslateSingleData) {
        // Each callback starts its own coroutine, so if one profile loads more slowly, two
        // translations can be emitted in a different order than they arrived.
        viewModelScope.launch(Dispatcher.io) {
            val ret = ProfileModule.getUserInfoByUid(uid)
            when (ret) {
                is Result.Success -> {
                    updateLiveData(
                        translatedMessages, VoiceTranslateItemData(translateData, ret.data),
                    )
                }

                else -> {
                    AppLogger.logInfoText("tag_room_chat", "onNewTranslateMessageAdded: 获取用户信息失败 uid： $uid")
                }
            }
        }
    }
}
