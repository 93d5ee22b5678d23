package com.lanlatix.weparty.couple.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.couple.R
import com.lanlatix.weparty.couple.data.EmptyItemData
import com.lanlatix.weparty.couple.data.InviteCpItemData
import com.lanlatix.weparty.couple.data.LoveHouseFriendData
import com.lanlatix.weparty.couple.data.NoMoreItemData
import couple.listener.CoupleActionListener
import couple.listener.FriendInviteListener

/** A row of the invite list: a user's name and the invite button. */
class InviteRowHolder(view: View) : RecyclerView.ViewHolder(view) {
    val name: TextView = view.findViewById(R.id.tv_name)
    val invite: TextView = view.findViewById(R.id.tv_invite)
}

/** A row with one line of text. */
class TextRowHolder(view: View) : RecyclerView.ViewHolder(view) {
    val text: TextView = view.findViewById(R.id.tv_text)
}

/** A user who can become a couple; the button asks to invite them. */
class InviteCpItemBinder(private val listener: CoupleActionListener) : MultiTypeBinder<InviteCpItemData, InviteRowHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        InviteRowHolder(inflater.inflate(R.layout.item_couple_invite, parent, false))

    override fun onBindViewHolder(holder: InviteRowHolder, item: InviteCpItemData) {
        holder.name.text = item.info.name
        holder.invite.setOnClickListener { listener.inviteFriendToCP(item.info.uid, item.info.name.orEmpty()) }
    }
}

/** A friend who can be invited to the wedding; the button turns off once they are invited. */
class InviteFriendItemViewBinder(private val listener: FriendInviteListener) : MultiTypeBinder<LoveHouseFriendData, InviteRowHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        InviteRowHolder(inflater.inflate(R.layout.item_couple_invite, parent, false))

    override fun onBindViewHolder(holder: InviteRowHolder, item: LoveHouseFriendData) {
        val uid = item.userInfo.uid.toString()
        holder.name.text = item.userInfo.name
        holder.invite.isEnabled = !listener.getIsUidInvited(uid)
        holder.invite.text = ResourceUtils.getString(if (holder.invite.isEnabled) R.string.couple_invite else R.string.couple_invited)
        holder.invite.setOnClickListener { listener.onInviteFriend(uid) }
    }
}

/** The row shown when the list is empty. */
class EmptyItemBinder : MultiTypeBinder<EmptyItemData, TextRowHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        TextRowHolder(inflater.inflate(R.layout.item_couple_text, parent, false))

    override fun onBindViewHolder(holder: TextRowHolder, item: EmptyItemData) {
        holder.text.text = ResourceUtils.getString(R.string.couple_invite_empty)
    }
}

/** The row after a short list. */
class NoMoreItemBinder : MultiTypeBinder<NoMoreItemData, TextRowHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        TextRowHolder(inflater.inflate(R.layout.item_couple_text, parent, false))

    override fun onBindViewHolder(holder: TextRowHolder, item: NoMoreItemData) {
        holder.text.text = item.text
    }
}
