/*
 * The game room's chat panel lists the room's text messages in a RecyclerView built in code.
 * Visibility is driven only by the game view model's panel status. The close button and loadData
 * set that status, and the observer shows the panel for any status except Collapsed. Messages
 * arrive from two sources, the view model's messagesDataValue and getMessages(). Each one replaces
 * the adapter's whole list.
 */
package com.lanlatix.weparty.room.chatroom.comp

import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.room.binding.MessageListBinding
import app.ui.utils.setVisibleIf
import chat.content.ChatMessage
import chat.content.TextContent
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.module.room.data.RoomChatMessagePanelStatus
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.chat.viewmodel.ChatMessageViewModel
import com.lanlatix.weparty.room.game.viewmodel.MelsaLorViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory

/**
 * The game room's chat panel ("/room/room_game_chat_message"): the room chat's text messages,
 * each with its sender's name, under the panel's title. The panel starts collapsed and shows while
 * the game's chat panel status is expanding (the bottom bar's chat input opens it); its close button
 * collapses it.
 */
class MelsaLorChatMessageFragment : BaseFragment(R.layout.fragment_room_game_chat_message) {

    private val binding: MessageListBinding by viewBinding(MessageListBinding::bind)
    private val chatMessageViewModel: ChatMessageViewModel by activityViewModels { RoomAttrViewModelFactory() }
    private val melsaLorViewModel: MelsaLorViewModel by activityViewModels { RoomAttrViewModelFactory() }
    /**
     * The adapter keeps only a filtered copy of the messages it is given.
     */
    private val adapter = MessageAdapter()

    override fun initViews() {
        // The list is created here and fills messageListFl in both directions.
        binding.messageListFl.addView(RecyclerView(requireContext()).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.ivClose.setOnClickListener {
            // The click only sets the status; the panel hides through the status observer.
            melsaLorViewModel.setPanelStatus(RoomChatMessagePanelStatus.Collapsed)
        }
    }

    override fun observeViewModel() {
        melsaLorViewModel.getPanelStatus().observe(viewLifecycleOwner) {
            // Every status other than Collapsed shows the panel, Expanding included.
            binding.root.setVisibleIf(it != RoomChatMessagePanelStatus.Collapsed)
        }
        // Each emission replaces the list outright; there is no merge with earlier messages.
        chatMessageViewModel.messagesDataValue.observe(viewLifecycleOwner) { adapter.submit(it) }
    }

    override fun loadData() {
        // Reset to Collapsed on load, so the panel stays hidden until the chat input expands it.
        melsaLorViewModel.setPanelStatus(RoomChatMessagePanelStatus.Collapsed)
        chatMessageViewModel.getMessages().observe(viewLifecycleOwner) { adapter.submit(it) }
    }

    /** One line a text message: the sender's name, then the text. */
    private class MessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var messages: List<ChatMessage> = emptyList()

        fun submit(list: List<ChatMessage>) {
            // Only TextContent messages are kept, which keeps the cast in onBindViewHolder valid.
            // A list of 5 with 2 gift notices shows 3 rows.
            messages = list.filter { it.content is TextContent }
            // The whole list rebinds on every submit; there is no diffing.
            notifyDataSetChanged()
        }

        override fun getItemCount() = messages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val message = messages[position]
            // Without user info, the sender's uid is shown as the name.
            val name = message.roomUserInfo?.userInfo?.name ?: message.senderUid.toString()
            (holder.itemView as TextView).text = "$name: ${(message.content as TextContent).text}"
        }
    }
}
