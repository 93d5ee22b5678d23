/*
 * Chooses which ItemViewBinderBase class renders each chat message, based only on the message's
 * header type. The row position argument is ignored, so the same message maps to the same binder
 * wherever it sits in the list. Seventeen header values have their own binders. Any other header,
 * including values added later, falls back to UnsupportedMessageBinder, so every message gets a
 * binder. The object holds no state, and one shared INSTANCE serves all lists.
 */
package com.lanlatix.weparty.room.chat

import chat.content.ChatMessage
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.ItemViewBinderBase
import com.lanlatix.weparty.module.room.chat.data.MessageType
import com.lanlatix.weparty.room.chat.adapter.BanUserMessageViewBinder
import com.lanlatix.weparty.room.chat.adapter.ChatEmotionViewBinder
import com.lanlatix.weparty.room.chat.adapter.ChatImageViewBinder
import com.lanlatix.weparty.room.chat.adapter.EmotionResultViewBinder
import com.lanlatix.weparty.room.chat.adapter.GiftTreasureShowMessageViewBinder
import com.lanlatix.weparty.room.chat.adapter.GrabGiftTreasureMessageViewBinder
import com.lanlatix.weparty.room.chat.adapter.GrabRedPacketResultViewBinder
import com.lanlatix.weparty.room.chat.adapter.HighlightMessageViewBinder
import com.lanlatix.weparty.room.chat.adapter.BelriLorLotteryBinder
import com.lanlatix.weparty.room.chat.adapter.NewUserGiftMessageViewBinder
import com.lanlatix.weparty.room.chat.adapter.PartyActivityMessageViewBinder
import com.lanlatix.weparty.room.chat.adapter.QuickMessageViewBinder
import com.lanlatix.weparty.room.chat.adapter.RichTextBinder
import com.lanlatix.weparty.room.chat.adapter.SayHiMessageViewBinder
import com.lanlatix.weparty.room.chat.adapter.SendGiftMessageViewBinder
import com.lanlatix.weparty.room.chat.adapter.TextMessageViewBinder
import com.lanlatix.weparty.room.chat.adapter.TreasureCountdownBinder
import com.lanlatix.weparty.room.chat.adapter.UnsupportedMessageBinder
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

internal class ChatMessageBinderLinker :
    Lambda<KClass<out ItemViewBinderBase<ChatMessage, *>>>(2),
    Function2<Int, ChatMessage, KClass<out ItemViewBinderBase<ChatMessage, *>>> {

    // Picks the view binder for a chat item from its message type
    override fun invoke(position: Int, data: ChatMessage): KClass<out ItemViewBinderBase<ChatMessage, *>> {
        // Only the header decides the result. For example, a message whose header is
        // MessageType.IMAGE resolves to ChatImageViewBinder, and an unlisted header resolves to
        // UnsupportedMessageBinder.
        return when (data.header) {
            MessageType.TEXT -> TextMessageViewBinder::class
            // System notices use the generic rich text binder rather than a binder of their own.
            MessageType.SYSTEM -> RichTextBinder::class
            MessageType.EMOTION_RESULT -> EmotionResultViewBinder::class
            MessageType.ENTER_NOTIFICATION -> SayHiMessageViewBinder::class
            MessageType.GRAB_RED_PACKET_RESULT -> GrabRedPacketResultViewBinder::class
            // Roulette messages share the highlight styling binder.
            MessageType.ROULETTE -> HighlightMessageViewBinder::class
            MessageType.IMAGE -> ChatImageViewBinder::class
            MessageType.MY_ACTIVITY -> PartyActivityMessageViewBinder::class
            MessageType.BAN_USER_BY_REPORTED -> BanUserMessageViewBinder::class
            MessageType.SEND_GIFT -> SendGiftMessageViewBinder::class
            MessageType.NEW_USER_GIFT -> NewUserGiftMessageViewBinder::class
            // Lucky gift rewards are drawn by the lottery binder.
            MessageType.LUCKY_GIFT_REWARD -> BelriLorLotteryBinder::class
            MessageType.EMOTION -> ChatEmotionViewBinder::class
            MessageType.GRAB_GIFT_TREASURE -> GrabGiftTreasureMessageViewBinder::class
            MessageType.GIFT_TREASURE_SHOW -> GiftTreasureShowMessageViewBinder::class
            // A sent gift treasure is shown with the countdown binder, while grab and show events
            // have separate binders.
            MessageType.GIFT_TREASURE_SEND -> TreasureCountdownBinder::class
            MessageType.QUICK_MESSAGE -> QuickMessageViewBinder::class
            else -> UnsupportedMessageBinder::class
        }
    }

    /**
     * The linker keeps no fields, so a single instance can be handed to every adapter.
     */
    companion object {
        @JvmField
        val INSTANCE = ChatMessageBinderLinker()
    }
}
