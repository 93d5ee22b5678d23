/*
 * Pulls the url out of a decoration lookup result and passes it to the wrapped callback.
 */
package com.lanlatix.weparty.message.sessiondetail

import app.ui.utils.isSuccess
import decor.model.DecorItem
import decor.model.MessageBubble
import platform.ApiResult

internal class MsgBubbleUrlCallback(private val callback: (String) -> Unit) :
    (ApiResult<DecorItem>) -> Unit {
    override fun invoke(result: ApiResult<DecorItem>) {
        // The callback runs only for a success whose data is a MessageBubble with a non-null url;
        // any other case is dropped silently.
        result.takeIf { it.isSuccess() }
            ?.let { (it as ApiResult.Success).data }
            ?.let { item ->
                item as? MessageBubble
            }
            ?.url
            ?.let(callback)
    }
}
