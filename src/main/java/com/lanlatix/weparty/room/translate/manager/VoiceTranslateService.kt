/*
 * Exposes room entry to callers, with its listener type fixed to TranslateDataListener.
 */
package com.lanlatix.weparty.room.translate.manager

import com.lanlatix.frame.frame.BaseService

interface VoiceTranslateService  : BaseService<TranslateDataListener> {

    fun onRoomIn(roomId: Long?)
}
