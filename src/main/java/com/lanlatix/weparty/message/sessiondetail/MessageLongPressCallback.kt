/*
 * Runs the option picked from a message's long-press menu: copy the text, show a translation or
 * return to the original. Translate reads the item's translateMap under the current language code
 * and only asks sessionDetailViewModel when that entry is blank. Both translate and show-origin
 * set showTranslate, pass the item to activity.updateItem and notify each adapter row whose
 * content type is 0 and whose messageId matches.
 */
package com.lanlatix.weparty.message.sessiondetail

import app.im.session.MessageContent
import app.level.log.ToastHelper
import com.lanlatix.frame.locale.language.LanguageManagerHolder
import com.lanlatix.frame.util.ClipboardUtil
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.language.TranslateData
import com.lanlatix.weparty.module.language.dialog.TranslateOperatorType
import platform.ApiResult

/**
 * messageContent is the text copied or sent for translation; messageID picks the reply entry,
 * while item.messageId picks which rows are refreshed.
 */
internal class MessageLongPressCallback(
    private val messageContent: String,
    private val item: MessageContent,
    private val activity: SessionDetailActivity,
    private val messageID: Long
) : (TranslateOperatorType) -> Unit {

    override fun invoke(operator: TranslateOperatorType) {
        when (operator) {
            TranslateOperatorType.COPY -> {
                ClipboardUtil.copyText(messageContent, messageContent)
                ToastHelper.showToastRes(R.string.common_success)
            }
            TranslateOperatorType.TRANSLATE -> {
                val bsContent = item.parseContent()
                // A null content or map starts an empty linked map; a mutable copy is used so the
                // remote path can add to it before writing it back.
                val existMap = bsContent?.translateMap?.toMutableMap() ?: linkedMapOf()
                // A translation for the current language is already cached
                val historyTranslate = existMap[LanguageManagerHolder.getInstance()?.languageCode]

                // A blank cached string counts as missing and falls through to the remote request.
                if (!historyTranslate.isNullOrBlank()) {
                    val position = mutableListOf<Int>()

                    // Every row matching the message id with type 0 is collected, not just the
                    // first.
                    activity.getAdapter().items.forEachIndexed { index, any ->
                        val itemContent = any as? MessageContent
                        val content = itemContent?.parseContent()
                        if (content?.type == 0 && itemContent?.messageId == item.messageId) {
                            content.showTranslate = true
                            // updateItem gets the long-pressed item on each match, not the matched
                            // row's own item.
                            activity.updateItem(item)
                            position.add(index)
                        }
                    }

                    // Positions are gathered first and each is notified afterwards; with no match
                    // nothing is redrawn.
                    position.forEach {
                        activity.getAdapter().notifyItemChanged(it)
                    }
                } else {
                    val translateLiveData = activity.sessionDetailViewModel
                        .translateTextList(listOf(TranslateData(messageContent, item.messageId)))
                    // The observer is bound to the activity's lifecycle, so no reply is handled
                    // while it is inactive or after it is destroyed.
                    translateLiveData.observe(activity) { translateRlt ->
                        when (translateRlt) {
                            is ApiResult.Success -> {
                                // Only the reply text whose msgId equals messageID is used; with
                                // no match nothing is stored, shown or toasted.
                                translateRlt.data?.texts?.firstOrNull { it.msgId == messageID }
                                    ?.let { translateMsg ->
                                        translateRlt.data?.let {
                                            // Keyed by the language the reply reports, which the
                                            // cached lookup reads back on a later long-press.
                                            existMap[it.language] = translateMsg.msg
                                        }

                                        // parseContent is called again for each write; if it
                                        // returns null, the map and flag are not set.
                                        item.parseContent()?.translateMap = existMap

                                        item.parseContent()?.showTranslate = true
                                        activity.updateItem(item)

                                        val position = mutableListOf<Int>()
                                        activity.getAdapter().items.forEachIndexed { index, any ->
                                            val itemContent = any as? MessageContent
                                            val content = itemContent?.parseContent()
                                            if (content?.type == 0 && itemContent?.messageId == item.messageId) {
                                                position.add(index)
                                            }
                                        }

                                        position.forEach {
                                            activity.getAdapter().notifyItemChanged(it)
                                        }

                                    }
                            }
                            is ApiResult.Failure -> ToastHelper.showFailureResult(translateRlt)
                        }
                    }
                }
            }
            // Clears showTranslate on matching rows; the cached translation stays in translateMap
            // and can be reused by a later translate.
            TranslateOperatorType.SHOW_ORIGIN -> {
                val position = mutableListOf<Int>()
                activity.getAdapter().items.forEachIndexed { index, any ->
                    val itemContent = any as? MessageContent
                    val content = itemContent?.parseContent()
                    if (content?.type == 0 && itemContent?.messageId == item.messageId) {
                        content.showTranslate = false
                        activity.updateItem(item)
                        position.add(index)
                    }
                }

                position.forEach {
                    activity.getAdapter().notifyItemChanged(it)
                }
            }
            else -> Unit
        }
    }

}
