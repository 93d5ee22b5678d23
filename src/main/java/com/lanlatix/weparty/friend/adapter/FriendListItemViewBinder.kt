/*
 * Binds one friend-list row: onCreateViewHolder inflates FriendListItemBinding, and
 * onBindViewHolder passes the item to ViewHolder.updateItem. updateItem fills in the avatar, name,
 * id, flag, online dot and age/gender badge, then calls setOperator, which chooses between the
 * chat icon and the operator button. That choice depends on the binder-wide operatorType and the
 * item's relationship status. Every click is sent to the optional listener with the user's uid,
 * and does nothing when the item has no userInfo. Because operatorType is a var shared by all
 * rows, changing it only affects rows bound after the change.
 */
package com.lanlatix.weparty.friend.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import app.friend.binding.FriendListItemBinding
import app.friend.relationship.FriendListItemData
import app.ui.utils.setGone
import app.ui.utils.setVisible
import app.ui.utils.setVisibleIf
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.ClipboardUtil
import com.lanlatix.frame.util.setOnDebouncedClick
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.friend.data.RelationshipStatus
import com.lanlatix.weparty.module.profile.data.Gender
import com.lanlatix.weparty.module.profile.data.UserInfo

/**
 * A null operatorType gives the plain friend row: delete view shown, chat icon shown and operator
 * button hidden.
 */
class FriendListItemViewBinder(
    var operatorType: OperatorType? = null,
    val listener: FriendItemListener? = null,
): MultiTypeBinder<FriendListItemData, FriendListItemViewBinder.ViewHolder>() {

    /**
     * onAgreeApplyClick and onDeleteFriendClick have empty default bodies, so an implementer only
     * has to provide onToDetail and onToChat.
     */
    interface FriendItemListener {
        fun onAgreeApplyClick(uid: Long) {}
        fun onDeleteFriendClick(uid: Long, position: Int) {}
        fun onToDetail(uid: Long, position: Int)
        fun onToChat(uid: Long, position: Int)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = FriendListItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FriendListItemData) {
        holder.updateItem(item)
    }

    inner class ViewHolder(binding: FriendListItemBinding) : BaseViewHolder<FriendListItemBinding>(binding) {
        /**
         * Captured once from the inflated layout, so ACCEPT and REJECT can put the layout's own
         * colours back after APPLYING or EXPIRE set the disabled colour on a recycled view.
         */
        private val operatorTextColors = binding.content.tvOperator.textColors
        @SuppressLint("SetTextI18n")
        fun updateItem(item: FriendListItemData) {
            val user = item.relationshipItem.userInfo
            binding.content.avatar.setImageUrl(user?.url)
            binding.content.tvName.text = user?.name
            // The id is hidden only for a present user whose uid is 0. When user is null it stays
            // visible, but setUserID below is skipped.
            binding.content.tvId.setVisibleIf(user == null || user.uid != 0L)
            if (user != null) {
                binding.content.tvId.setUserID(user)
            }
            // The flag shows only for a non-null, non-empty flag value.
            binding.content.ivFlag.setVisibleIf(!user?.flag.isNullOrEmpty())
            binding.content.ivFlag.setImageUrl(user?.flag)
            binding.content.viewOnline.setVisibleIf(item.relationshipItem.isOnline())
            setOperator(user, item.relationshipItem.status, operatorType)
            // bindingAdapterPosition is read when the click happens, not when the row is bound, so
            // it follows later moves in the adapter.
            binding.btnDelete.setOnDebouncedClick {
                if (user != null) {
                    listener?.onDeleteFriendClick(user.uid, bindingAdapterPosition)
                }
            }

            // A null or non-positive birthday leaves the badge text empty. For example, birthday 0
            // gives "".
            if ((user?.birthday ?: 0L) > 0L) {
                binding.content.tvAgeSex.text = user?.birthday?.let { (ClipboardUtil.getAge(it)).toString() }
            } else {
                binding.content.tvAgeSex.text = ""
            }
            // Only a gender that maps to FEMALE gets the female style. A null user or any other
            // value falls through to the male background and icon.
            if (user?.let { Gender.fromValue(it.gender) } == Gender.FEMALE) {
                binding.content.tvAgeSex.setBackgroundResource(R.drawable.common_sex_female_bg)
                binding.content.tvAgeSex.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.common_female_ic,
                    0,
                    0,
                    0
                )
            } else {
                binding.content.tvAgeSex.setBackgroundResource(R.drawable.common_sex_male_bg)
                binding.content.tvAgeSex.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.common_male_ic,
                    0,
                    0,
                    0
                )
            }
        }

         fun setOperator(user: UserInfo?, status: Int, operatorType: OperatorType?) {
             // These four calls flip together: null shows delete and chat, leaves the root
             // unlocked and hides the operator. Any non-null type does the opposite.
             binding.delete.setVisibleIf(operatorType == null)
             binding.root.setLocked(operatorType != null)
             binding.content.tvOperator.setVisibleIf(operatorType != null)
             binding.content.ivToChat.setVisibleIf(operatorType == null)
             binding.content.ivToChat.setOnDebouncedClick {
                 if (user != null) {
                     listener?.onToChat(user.uid, bindingAdapterPosition)
                 }
             }
             binding.content.rootContainer.setOnDebouncedClick {
                 if (user != null) {
                     listener?.onToDetail(user.uid, bindingAdapterPosition)
                 }
             }
             // Cleared on every bind because only ACCEPT installs a handler. Without this, a
             // recycled view that was once ACCEPT would keep firing onAgreeApplyClick.
             binding.content.tvOperator.setOnClickListener(null)
             // ADD, DELETE and null reach the empty branch, so the operator keeps the text,
             // colours and enabled state from its previous binding.
             when (operatorType) {
                 OperatorType.APPLYING -> {
                     binding.content.tvOperator.text = ResourceUtils.getString(R.string.common_waiting)
                     binding.content.tvOperator.setBackgroundResource(com.lanlatix.weparty.friend.R.drawable.friend_item_operator_disable_bg)
                     binding.content.tvOperator.setTextColor(ResourceUtils.getColor(com.lanlatix.frame.style.R.color.color_btn_text_primary_disable))
                     binding.content.tvOperator.isEnabled = false
                 }
                 OperatorType.ACCEPT -> {
                     binding.content.tvOperator.setBackgroundResource(com.lanlatix.weparty.friend.R.drawable.friend_item_operator_bg)
                     binding.content.tvOperator.text = ResourceUtils.getString(R.string.common_accept)
                     binding.content.tvOperator.setTextColor(operatorTextColors)
                     binding.content.tvOperator.isEnabled = true
                     binding.content.tvOperator.setOnDebouncedClick {
                         if (user != null) {
                             listener?.onAgreeApplyClick(user.uid)
                         }
                     }
                 }
                 // REJECT is enabled and styled like ACCEPT, but it gets no click handler after
                 // the reset above.
                 OperatorType.REJECT -> {
                     binding.content.tvOperator.setBackgroundResource(com.lanlatix.weparty.friend.R.drawable.friend_item_operator_bg)
                     binding.content.tvOperator.text = ResourceUtils.getString(R.string.common_reject)
                     binding.content.tvOperator.setTextColor(operatorTextColors)
                     binding.content.tvOperator.isEnabled = true
                 }
                 // EXPIRE shows the accept label but disabled, in the same style as APPLYING.
                 OperatorType.EXPIRE -> {
                     binding.content.tvOperator.text = ResourceUtils.getString(R.string.common_accept)
                     binding.content.tvOperator.setBackgroundResource(com.lanlatix.weparty.friend.R.drawable.friend_item_operator_disable_bg)
                     binding.content.tvOperator.setTextColor(ResourceUtils.getColor(com.lanlatix.frame.style.R.color.color_btn_text_primary_disable))
                     binding.content.tvOperator.isEnabled = false
                 }
                 else -> {

                 }
             }
             // An established relationship overrides operatorType for the chat icon and operator
             // only. The delete visibility and root lock set above stay as they are.
             if (status == RelationshipStatus.Established.status) {
                 binding.content.ivToChat.setVisible()
                 binding.content.tvOperator.setGone()
             }
         }
    }

}
