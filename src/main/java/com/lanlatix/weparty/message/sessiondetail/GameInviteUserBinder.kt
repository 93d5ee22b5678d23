/*
 * Shows a game invite message from another user as a chat row, using the same create-then-bind
 * flow as the self-side binder. onCreateViewHolder inflates the item layout into a
 * GameInviteUserHolder, and onBindViewHolder calls that holder's bindItem. The uid passed to the
 * constructor is shared by every holder this binder creates and sets each row's avatar. A tap on a
 * parsed invite card opens the room screen for that invite.
 */
package com.lanlatix.weparty.message.sessiondetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import message.ui.binding.GameInviteUserItemBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.message.binder.MessageItemBaseViewBinder
import com.lanlatix.weparty.module.message.datasource.GameInviteContent
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import com.lanlatix.weparty.module.room.data.JoinRoomFrom
import app.im.session.MessageContent

/**
 * uid is fixed for the binder's lifetime, so one binder instance serves rows for a single other
 * user.
 */
class GameInviteUserBinder(private val uid : Long) : MessageItemBaseViewBinder<GameInviteUserBinder.GameInviteUserHolder>() {

    override fun onBindViewHolder(holder: GameInviteUserHolder, item: MessageContent) {
        holder.bindItem(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): GameInviteUserHolder {
        val binding = GameInviteUserItemBinding.inflate(inflater, parent, false)
        return GameInviteUserHolder(binding)
    }

    inner class GameInviteUserHolder(b: GameInviteUserItemBinding) : BaseViewHolder<GameInviteUserItemBinding>(b) {

        /**
         * Builds the same "/room" route as the self-side binder: room id, ROOM_GAME_MSG_INVITE
         * source and game type, all taken from the parsed invite.
         */
        private fun openRoom(content: GameInviteContent, v: View) {
            Router.build(v.context, "/room").putExtra("extra_enter_room_info",
                EnterRoomInfo(
                    content.roomId, JoinRoomFrom.ROOM_GAME_MSG_INVITE.from, gameType = content.gameType
                )
            ).start()
        }

        fun bindItem(item: MessageContent) {

            bindTimeLine(binding.tvTimeLine, item.messageTime, bindingAdapterPosition)
            // Uses the constructor uid rather than anything in the message.
            bindAvatar(binding.ivAvatar, uid)

            // If the content does not parse to a game invite, the title, text, image and click
            // listener are cleared.
            item.parseContent()?.gameInviteContent?.let { content->
                binding.ivGame.visibility = View.VISIBLE
                binding.tvTitle.text = content.title
                binding.tvDesc.text = content.desc
                binding.ivGame.setImageUrl(content.url)
                // The click captures this content, so a reused holder must have it cleared in the
                // else branch below.
                binding.clContent.setOnClickListener {
                    openRoom(content, it)
                }
            } ?: run {
                binding.tvTitle.text = ""
                binding.tvDesc.text = ""
                // INVISIBLE keeps the image's space in the layout, so the row keeps its size even
                // when the content is not a game invite.
                binding.ivGame.visibility = View.INVISIBLE
                binding.clContent.setOnClickListener(null)
            }

        }

    }
}
