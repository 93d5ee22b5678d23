/*
 * Declares the callback that receives one translated speech entry with its speaker's uid.
 */
package com.lanlatix.weparty.room.translate.manager

import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.weparty.module.language.TranslateSingleData

interface TranslateDataListener : BaseListener {

    fun onTranslateDataAdded(uid: Long, translateData: TranslateSingleData)
}
