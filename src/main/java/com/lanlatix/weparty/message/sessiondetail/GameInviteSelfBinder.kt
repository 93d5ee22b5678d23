/*
 * Shows a game invite message sent by the current account as a chat row. onCreateViewHolder
 * inflates the item layout into a GameInviteSelfHolder, and onBindViewHolder passes each
 * MessageContent to that holder's bindItem. bindItem sets the time line, the current account's
 * avatar and the invite card. It also sets a click on the card that opens the room screen for the
 * invite's room and game type.
 */
package com.lanlatix.weparty.message.sessiondetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import message.ui.binding.GameInviteSelfItemBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.message.binder.MessageItemBaseViewBinder
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.message.datasource.GameInviteContent
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import com.lanlatix.weparty.module.room.data.JoinRoomFrom
import app.im.session.MessageContent

class GameInviteSelfBinder: MessageItemBaseViewBinder<GameInviteSelfBinder.GameInviteSelfHolder>() {

    override fun onBindViewHolder(holder: GameInviteSelfBinder.GameInviteSelfHolder, item: MessageContent) {
        holder.bindItem(item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): GameInviteSelfBinder.GameInviteSelfHolder {
        val binding = GameInviteSelfItemBinding.inflate(inflater, parent, false)
        return GameInviteSelfHolder(binding)
    }

    inner class GameInviteSelfHolder(b: GameInviteSelfItemBinding) : BaseViewHolder<GameInviteSelfItemBinding>(b) {
        private fun openRoom(content: GameInviteContent, v: View) {
            // Opens "/room" with an EnterRoomInfo under "extra_enter_room_info", carrying the
            // invite's room id, ROOM_GAME_MSG_INVITE as the join source and the invite's game
            // type.
            Router.build(v.context, "/room").putExtra("extra_enter_room_info",
                EnterRoomInfo(
                    content.roomId, JoinRoomFrom.ROOM_GAME_MSG_INVITE.from, gameType = content.gameType
                )
            ).start()
        }

        fun bindItem(item: MessageContent) {

            bindTimeLine(binding.tvTimeLine, item.messageTime, bindingAdapterPosition)
            // The avatar comes from AccountModule.getUid(), not from the message, so this row
            // always shows the logged-in account.
            bindAvatar(binding.ivAvatar, AccountModule.getUid())

            // A null parse or a missing invite clears the title, text and listener and hides the
            // image.
            item.parseContent()?.gameInviteContent?.let { content->
                binding.tvTitle.text = content.title
                binding.tvDesc.text = content.desc
                binding.ivGame.visibility = View.VISIBLE
                binding.ivGame.setImageUrl(content.url)
                // The listener captures this content; holders are reused, so the else branch must
                // clear it or a recycled row would open the previous invite's room.
                binding.clContent.setOnClickListener {
                    openRoom(content, it)
                }
            } ?: run {
                binding.tvTitle.text = ""
                binding.tvDesc.text = ""
                // GONE removes the image from layout, so the card collapses when no invite is
                // parsed.
                binding.ivGame.visibility = View.GONE
                binding.clContent.setOnClickListener(null)
            }

        }
    }
}
