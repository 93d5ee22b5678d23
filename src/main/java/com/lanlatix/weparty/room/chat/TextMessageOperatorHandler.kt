/*
 * Carries out the action a user picked for a text chat message: translate, copy or show the
 * original. Translate reuses a translation already stored on the message for the current language
 * code. If there is none, it asks the fragment's translate view model and lets
 * TranslationResultObserver apply the reply. Translate and show-original both scan the fragment
 * adapter's items, set or clear the translated flag on every entry with the same msgId, and then
 * refresh those rows. Any other operator type does nothing.
 */
package com.lanlatix.weparty.room.chat

import androidx.lifecycle.Observer
import app.level.log.ToastHelper
import chat.content.ChatMessage
import chat.content.TextContent
import com.lanlatix.frame.locale.language.LanguageManagerHolder
import com.lanlatix.frame.util.ClipboardUtil
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.language.TranslateData
import com.lanlatix.weparty.module.language.dialog.TranslateOperatorType
import kotlin.jvm.internal.Lambda

internal class TextMessageOperatorHandler(
    private val textMsgContent: TextContent,
    private val message: ChatMessage,
    private val fragment: ChatMessageFragment
) : Lambda<Unit>(1), Function1<TranslateOperatorType, Unit> {

    override fun invoke(type: TranslateOperatorType) {
        when (type) {
            TranslateOperatorType.TRANSLATE -> {
                // A message with no translation map gets an empty one, so the lookup below simply
                // misses.
                val translations = message.translations ?: LinkedHashMap()
                val instance = LanguageManagerHolder.getInstance()
                // The map is keyed by language code. If there is no LanguageManagerHolder
                // instance, the key looked up is null.
                val cachedTranslation = translations[instance?.languageCode]
                // A blank stored string counts as missing, the same as no entry.
                if (cachedTranslation.isNullOrBlank()) {
                    // No cached translation for the current language: request one
                    fragment.translateViewModel
                        .translateTextList(listOf(TranslateData(textMsgContent.text, message.msgId)))
                        .observe(
                            fragment.viewLifecycleOwner,
                            Observer(TranslationResultObserver(fragment, message))
                        )
                    // Return here so the cached path below does not run. The list is updated later
                    // by the observer.
                    return
                }
                val adapter = fragment.adapter
                if (adapter != null) {
                    // Positions are gathered during the scan and refreshed afterwards. For
                    // example, if the same msgId sits at rows 3 and 7, both rows are redrawn.
                    val changedPositions = ArrayList<Int>()
                    adapter.items.forEachIndexed { index, item ->
                        val chatMessage = item as? ChatMessage
                        if (chatMessage != null && message.msgId == chatMessage.msgId) {
                            // Here translations is the message's own non-null map, so every copy
                            // of the message shares the cached text.
                            chatMessage.translations = translations
                            val textContent = chatMessage.content as? TextContent
                            if (textContent != null) {
                                textContent.translated = true
                            }
                            changedPositions.add(index)
                        }
                    }
                    for (position in changedPositions) {
                        adapter.notifyItemChanged(position)
                    }
                }
            }
            TranslateOperatorType.COPY -> {
                // Copies the raw text, never a translation, and then confirms with a success
                // toast.
                ClipboardUtil.copy(textMsgContent.text, textMsgContent.text)
                ToastHelper.showToastRes(R.string.common_success)
            }
            TranslateOperatorType.SHOW_ORIGIN -> {
                // Show-original only clears the flag and keeps the stored translations.
                // Translating again finds the cached text and sends no request.
                val adapter = fragment.adapter
                if (adapter != null) {
                    val changedPositions = ArrayList<Int>()
                    adapter.items.forEachIndexed { index, item ->
                        val chatMessage = item as? ChatMessage
                        if (chatMessage != null && chatMessage.msgId == message.msgId) {
                            val textContent = chatMessage.content as? TextContent
                            if (textContent != null) {
                                textContent.translated = false
                            }
                            changedPositions.add(index)
                        }
                    }
                    for (position in changedPositions) {
                        adapter.notifyItemChanged(position)
                    }
                }
            }
            else -> Unit
        }
    }
}
