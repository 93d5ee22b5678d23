package com.lanlatix.weparty.message.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.message.viewmodel.MessageViewModel
import com.lanlatix.weparty.message.viewmodel.MessageViewModelFactory
import com.lanlatix.weparty.module.message.MessageModule
import com.lanlatix.weparty.module.profile.ProfileModule
import kotlinx.coroutines.launch
import platform.Result2
import session.SessionInfo

/**
 * The session list: one row per private message session (the peer's name and the latest
 * message); a tap opens the session. Showing it pulls the sessions and the unread count.
 */
class MessageListFragment : Fragment() {
    private val messageViewModel by lazy {
        ViewModelProvider(requireActivity(), MessageViewModelFactory())[MessageViewModel::class.java]
    }
    private val adapter = SessionAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@MessageListFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        messageViewModel.sessionList.observe(viewLifecycleOwner) { result ->
            if (result is Result2.Success) adapter.submit(result.value.sortedByDescending { it.latestMessage?.messageTime ?: 0 })
        }
    }

    override fun onResume() {
        super.onResume()
        messageViewModel.refresh()
        messageViewModel.refreshUnread()
    }

    private inner class SessionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var sessions: List<SessionInfo> = emptyList()

        fun submit(list: List<SessionInfo>) {
            sessions = list
            notifyDataSetChanged()
        }

        override fun getItemCount() = sessions.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val session = sessions[position]
            val peerUid = session.uids.firstOrNull { it != ProfileModule.getCurrentUid() } ?: 0L
            val text = holder.itemView as TextView
            val preview = session.latestMessage?.let { MessageModule.formatMessagePreview(it) } ?: ""
            text.text = preview
            text.setOnClickListener { Router.navigate(it.context, "/session_list").putExtra("extra_to_uid", peerUid).start() }
            viewLifecycleOwner.lifecycleScope.launch {
                val name = (ProfileModule.getUserInfoByUid(peerUid) as? Result2.Success)?.value?.name ?: return@launch
                if (holder.bindingAdapterPosition == position) text.text = "$name: $preview"
            }
        }
    }
}
