package com.lanlatix.weparty.message.sessiondetail

import app.ui.utils.isSuccess
import decor.model.DecorItem
import decor.model.MessageBubble
import platform.Result2

internal class MsgBubbleUrlCallback(private val callback: (String) -> Unit) :
    (Result2<DecorItem>) -> Unit {
    override fun invoke(result: Result2<DecorItem>) {
        // A failure, a non-bubble decor item or a null bubble URL all end here without calling
        // back.
        result.takeIf { it.isSuccess() }
            ?.let { (it as Result2.Success).data }
            ?.let { item ->
                item as? MessageBubble
            }
            ?.url
            ?.let(callback)
    }
}
