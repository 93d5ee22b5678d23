/*
 * Applies a translation reply to the chat list. On success with a non-empty text list, it finds
 * the text whose msgId matches this message. It stores that text under the reply's language in
 * each matching item's translations map, marks the item translated and refreshes those rows. A
 * success with no data or no texts shows a generic failure toast, and a Failure shows its own
 * message.
 */
package com.lanlatix.weparty.room.chat

import app.level.log.ToastHelper
import chat.content.ChatMessage
import chat.content.TextContent
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.language.TranslateLanguageListData
import kotlin.jvm.internal.Lambda
import platform.ApiResult as Result

internal class TranslationResultObserver(
    private val fragment: ChatMessageFragment,
    private val message: ChatMessage
) : Lambda<Unit>(1), Function1<Result<TranslateLanguageListData>, Unit> {

    override fun invoke(rlt: Result<TranslateLanguageListData>) {
        if (rlt is Result.Success) {
            val translateLanguageListData = rlt.value
            // The value may be null, so the texts are read through a safe call.
            val texts = rlt.value?.texts
            // Both the data and at least one text are required. A Success with an empty list is
            // treated like a failure.
            if (translateLanguageListData != null && !texts.isNullOrEmpty()) {
                val adapter = fragment.adapter
                // With no adapter, the reply is dropped and no toast is shown.
                if (adapter != null) {
                    // Store the translation on every item of this message and refresh those rows
                    val changedPositions = ArrayList<Int>()
                    adapter.items.forEachIndexed { index, item ->
                        val chatMessage = item as? ChatMessage
                        if (chatMessage != null && chatMessage.msgId == message.msgId) {
                            val translations = chatMessage.translations ?: LinkedHashMap()
                            // The reply is searched for this message's msgId. For example, a reply
                            // with language L and a matching text T sets translations[L] = T on
                            // each copy of the message.
                            val translateData = texts.firstOrNull { it.msgId == message.msgId }
                            if (translateData != null) {
                                val msg = translateData.msg
                                if (msg != null) {
                                    // The key is the reply's language. TextMessageOperatorHandler
                                    // later reads the map by the current language code, so its
                                    // cache hits only when these two strings are equal.
                                    translations[translateLanguageListData.language] = msg
                                    chatMessage.translations = translations
                                    val textContent = chatMessage.content as? TextContent
                                    if (textContent != null) {
                                        textContent.translated = true
                                    }
                                }
                            }
                            // The row is refreshed even if no matching text or msg was found, in
                            // which case its flag is left unchanged.
                            changedPositions.add(index)
                        }
                    }
                    for (position in changedPositions) {
                        adapter.notifyItemChanged(position)
                    }
                }
                return
            }
            // This is reached when the Success carries null data or an empty text list.
            ToastHelper.showToastRes(R.string.common_failed)
            return
        }
        // A result that is neither Success nor Failure shows nothing.
        if (rlt is Result.Failure) {
            ToastHelper.showFailureResult(rlt)
        }
    }
}
