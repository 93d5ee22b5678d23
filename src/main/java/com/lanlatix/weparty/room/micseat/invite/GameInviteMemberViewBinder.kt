/*
 * Binds UserInfo rows in a game invite list. Each ViewHolder remembers the user it last bound:
 * tapping the avatar opens that user's profile, and tapping invite passes their uid to
 * GameInviteListener. A user not marked isFull is filled in through listener.getMemberInfo. The
 * result is drawn only if the holder still shows the same uid when the callback returns.
 */
package com.lanlatix.weparty.room.micseat.invite

import android.view.LayoutInflater
import android.view.ViewGroup
import app.room.binding.InviteUserItemBinding
import app.ui.utils.setGone
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.profile.data.UserInfo

class GameInviteMemberViewBinder(val listener: GameInviteListener) : MultiTypeBinder<UserInfo, GameInviteMemberViewBinder.ViewHolder>() {
    inner class ViewHolder(binding: InviteUserItemBinding) : BaseViewHolder<InviteUserItemBinding>(binding) {
        /**
         * Stays null until the first update, so both click handlers do nothing before the holder
         * is bound.
         */
        private var member: UserInfo? = null

        init {
            binding.avatar.setOnClickListener {
                member?.let {
                    // Opens the profile route with the bound user's uid in the "extra_uid" extra.
                    Router.open(binding.avatar.context, "/userProfile")
                        .putExtra("extra_uid", it.uid)
                        .start()
                }
            }

            binding.inviteBtn.setOnClickListener {
                member?.let {
                    listener.onInviteClick(it.uid)
                }
            }
        }

        fun update(member: UserInfo) {
            this.member = member
            if (member.isFull) {
                renderInfo(member)
            } else {
                val uid = member.uid
                // Nothing is drawn before the callback fires, so a reused holder keeps the views
                // of the user it showed before until renderInfo runs.
                listener.getMemberInfo(uid) { memberInfo ->
                    // Skip the result if the holder was rebound to another user meanwhile.
                    if (this.member != null && uid == this.member?.uid) {
                        renderInfo(memberInfo)
                    }
                }
            }
        }

        /**
         * A null member resets the row to the default avatar and an empty name, and hides the
         * short id.
         */
        private fun renderInfo(member: UserInfo?) {
            if (member == null) {
                binding.avatar.setActualImageResource(R.drawable.common_default_avatar_ic)
                binding.name.text = ""
                binding.shortId.setGone()
            } else {
                binding.avatar.setImageUrl(member.url)
                binding.name.text = member.name
                binding.shortId.setUserID(member)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(InviteUserItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: UserInfo) {
        holder.update(item)
    }
}
