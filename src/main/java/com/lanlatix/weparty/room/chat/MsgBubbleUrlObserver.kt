/*
 * Pulls a message bubble URL out of a decor item result and hands it to the callback. The callback
 * runs only when the result succeeds, the item is a MessageBubble and its url is non-null. Any
 * other case does nothing, and a null result throws.
 */
package com.lanlatix.weparty.room.chat

import app.ui.utils.isSuccess
import decor.model.DecorItem
import decor.model.MessageBubble
import kotlin.jvm.internal.Lambda
import platform.ApiResult as Result

internal class MsgBubbleUrlObserver(
    private val callback: (String) -> Unit
) : Lambda<Unit>(1), Function1<Result<DecorItem>?, Unit> {

    override fun invoke(result: Result<DecorItem>?) {
        val it = result!!
        if (it.isSuccess()) {
            val decorItem = (it as Result.Success<DecorItem>).value
            val messageBubble = decorItem as? MessageBubble
            if (messageBubble != null) {
                val url = messageBubble.url
                if (url != null) {
                    callback(url)
                }
            }
        }
    }
}
