/*
 * Collects speech-to-text translations for the joined room and passes each one to registered
 * listeners. On creation it registers itself with the room channel host, and room state changes
 * then drive it. Entering a room subscribes a network event listener, and leaving unsubscribes it
 * and clears the stored list. Each incoming notification is checked against the joined room,
 * reduced to the entry in the app's current language, stored and then broadcast.
 */
package com.lanlatix.weparty.room.translate.manager

import room.listener.RoomStateListener
import room.protocol.FlowStateInfo
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.locale.language.LanguageManagerHolder
import com.lanlatix.frame.network.EventListener
import com.lanlatix.frame.util.ActivityLifecycleListener
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.language.TranslateSingleData
import com.lanlatix.weparty.module.language.VoiceTranslateData
import com.lanlatix.weparty.room.data.RoomState
import com.lanlatix.weparty.room.sdk.service.getRoomService
import kotlinx.coroutines.launch

class VoiceTranslateManager : BaseFrame<TranslateDataListener>(),
    VoiceTranslateService,
    ActivityLifecycleListener,
    RoomStateListener {

    companion object

    /**
     * Last room entered, set to 0 on leave. Example: after leaving, entering room 5 compares 5
     * with 0, so the list is cleared again.
     */
    private var roomId: Long? = null

    private val joinController by lazy { getRoomService().roomChannelHost }

    private val translateDataList = mutableListOf<TranslateSingleData>()

    /**
     * Reading the lazy host here creates it and registers this manager for room state callbacks.
     */
    init {
        joinController.addListener(this)
    }

    private val speechToTextListener = SpeechToTextListener()


    override fun onRoomIn(roomId: Long?) {
        launch {
            // Clears only when the room changes; re-entering the current room keeps collected
            // entries but still subscribes.
            if(roomId != this@VoiceTranslateManager.roomId){
                this@VoiceTranslateManager.roomId = roomId
                clearTranslateList()
            }
            App.instance.networkService.subscribe(speechToTextListener)
        }
    }

    private fun onRoomLeaved(flowStateInfo: FlowStateInfo) {
        launch {
            roomId = 0
            clearTranslateList()
            App.instance.networkService.unSubscribe(speechToTextListener)
        }
    }

    private fun clearTranslateList(){
        translateDataList.clear()
    }
    inner class SpeechToTextListener : EventListener<VoiceTranslateData> {
        override fun getEventKey(): String = "SPEECH_TO_TEXT_NOTIFY"

        // Only notifications for the currently joined room are handled
        override fun accept(data: VoiceTranslateData?): Boolean {
            if(data != null){
                val joinRoomId = joinController.roomId
                val dataRoomId = data.roomId
                // Compares against the channel host's roomId rather than this manager's field; a
                // null host id rejects every notification.
                return joinRoomId != null && joinRoomId == dataRoomId
            }
            return false
        }

        override fun onEvent(data: VoiceTranslateData) {
            addTranslateData(data)
        }

    }

    fun addTranslateData(data: VoiceTranslateData) {
        if(data.data.isEmpty()){
            return
        }
        val languageManager = LanguageManagerHolder.getInstance()
        val languageCode = languageManager?.languageCode

        // Example: entries in "en" and "fr" with app code "en" store and dispatch only the first
        // "en" entry; with no match, nothing happens.
        val translateData = data.data.firstOrNull { it.language == languageCode }
        if(translateData != null){
            translateDataList.add(translateData)
            notifyTranslateDataAdd(data.uid, translateData)
        }
    }

    override fun onRoomStateChanged(
        fromState: RoomState,
        toState: RoomState,
        flowStateInfo: FlowStateInfo
    ) {
        // Only entering or leaving a room acts; every other target state is ignored.
        when(toState){
            RoomState.ROOM_IN -> {
                onRoomIn(flowStateInfo.roomId)
            }

            RoomState.ROOM_LEAVE -> {
                onRoomLeaved(flowStateInfo)
            }

            else -> {

            }
        }
    }

    private fun notifyTranslateDataAdd(uid: Long, translateData: TranslateSingleData) {
        notifyListeners { it.onTranslateDataAdded(uid, translateData) }
    }
}
