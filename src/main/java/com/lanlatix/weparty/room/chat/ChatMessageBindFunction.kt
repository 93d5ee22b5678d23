/*
 * Wraps ChatMessageBinding.bind as a one-argument function taking an inflated View and returning
 * its binding, with a single shared INSTANCE for any caller that expects a View-to-binding
 * function.
 */
package com.lanlatix.weparty.room.chat

import android.view.View
import app.room.binding.ChatMessageBinding
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ChatMessageBindFunction : FunctionReferenceImpl(
    1,
    ChatMessageBinding::class.java,
    "bind",
    "bind(Landroid/view/View;)Lcom/lanlatix/weparty/room/databinding/FragmentChatMessageBinding;",
    0
), Function1<View, Any?> {

    override fun invoke(p0: View): ChatMessageBinding {
        return ChatMessageBinding.bind(p0)
    }

    companion object {
        @JvmField
        val INSTANCE = ChatMessageBindFunction()
    }
}
