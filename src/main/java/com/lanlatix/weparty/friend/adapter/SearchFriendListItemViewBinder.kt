/*
 * Binds one user row in a friend-search result list. The row shows avatar, name, ID, flag, an age
 * and gender badge, and one relationship action. updateItem fills the shared fields, then calls
 * setState only when both the user info and the friend status exist. setState picks one of four
 * outcomes: nothing for the current account, a chat button for friends, a disabled waiting button
 * for pending requests, or an add button that reports to operatorListener. setOperatorType
 * switches between the chat icon and the operator button.
 */
package com.lanlatix.weparty.friend.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import app.friend.binding.FriendItemBinding
import app.friend.relationship.SearchFriendResultData
import app.ui.utils.setGone
import app.ui.utils.setVisible
import app.ui.utils.setVisibleIf
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.ClipboardUtil
import com.lanlatix.frame.util.setDebounceClickListener
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.friend.data.RelationshipStatus
import com.lanlatix.weparty.module.profile.data.Gender
import com.lanlatix.weparty.module.profile.data.UserInfo

class SearchFriendListItemViewBinder(val operatorListener: ((uid: UserInfo, operatorType: OperatorType) -> Unit)? = null) :
    MultiTypeBinder<SearchFriendResultData, SearchFriendListItemViewBinder.ViewHolder>() {
    inner class ViewHolder(binding: FriendItemBinding) :
        BaseViewHolder<FriendItemBinding>(binding) {

        /**
         * These are captured once, when the holder is created from the inflated layout. ADD
         * restores them, which undoes the APPLYING styling when a holder is reused for another
         * row.
         */
        private val defaultOperatorBackground = binding.tvOperator.background
        private val defaultOperatorTextColors = binding.tvOperator.textColors

        @SuppressLint("SetTextI18n")
        fun updateItem(data: SearchFriendResultData) {
            val userInfo = data.userInfo
            binding.avatar.setImageUrl(userInfo?.url)
            binding.tvName.text = userInfo?.name
            // The ID hides only when uid is exactly 0. If userInfo is null, the comparison is null
            // != 0L, which is true, so the ID stays visible.
            binding.tvId.setVisibleIf(userInfo?.uid != 0L)
            userInfo?.run {
                binding.tvId.setUserID(this)
            }
            binding.ivFlag.setVisibleIf(!userInfo?.flag.isNullOrEmpty())
            binding.ivFlag.setImageUrl(userInfo?.flag)
            binding.rootContainer.setDebounceClickListener {
                // If there is no current activity, the tap does nothing. When userInfo is null,
                // the uid extra is null.
                Router.build(AppUtil.currentActivity() ?: return@setDebounceClickListener, "/userProfile")
                    .putExtra("extra_uid", userInfo?.uid)
                    .navigate()
            }
            binding.tvAgeSex.setVisible()
            // The badge is always visible. It shows an age only for a positive birthday, so a
            // birthday of 0 or a missing one leaves the text empty. Because of this guard,
            // userInfo is non-null inside the branch.
            if ((userInfo?.birthday ?: 0L) > 0L) {
                binding.tvAgeSex.text = userInfo?.run { ClipboardUtil.getAge(birthday) }.toString()
            } else {
                binding.tvAgeSex.text = ""
            }
            // Anything other than FEMALE gets the male background and icon. That includes a null
            // gender when userInfo is null.
            val gender = userInfo?.let { Gender.fromValue(it.gender) }
            if (gender == Gender.FEMALE) {
                binding.tvAgeSex.setBackgroundResource(R.drawable.common_sex_female_bg)
                binding.tvAgeSex.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.common_female_ic, 0, 0, 0)
            } else {
                binding.tvAgeSex.setBackgroundResource(R.drawable.common_sex_male_bg)
                binding.tvAgeSex.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.common_male_ic, 0, 0, 0)
            }
            // When either value is null, setState is skipped. The chat and operator views then
            // keep whatever a previous bind left.
            if (userInfo != null && data.friendStatus != null) {
                setState(userInfo, data.friendStatus)
            }
        }

        fun setState(userInfo: UserInfo, status: RelationshipStatus) {
            // For the signed-in user's own row, the chat icon is hidden and the operator's click
            // is cleared. The operator's visibility and text are left unchanged.
            if (userInfo.uid == AccountModule.getUid()) {
                binding.ivToChat.setGone()
                binding.tvOperator.setOnClickListener(null)
            } else if (status == RelationshipStatus.Established) {
                // A null type hides the operator button and shows the chat icon.
                setOperatorType(null)
                binding.ivToChat.setVisible()
                binding.ivToChat.setDebounceClickListener {
                    val activity = AppUtil.currentActivity() ?: return@setDebounceClickListener
                    Router.build(activity, "/session_list")
                        .putLong("extra_to_uid", userInfo.uid)
                        .navigate()
                }
            } else if (status == RelationshipStatus.Apply) {
                setOperatorType(OperatorType.APPLYING)
                // The click is cleared, so the disabled waiting button does nothing.
                binding.tvOperator.setOnClickListener(null)
            } else {
                // 未成为好友状态
                setOperatorType(OperatorType.ADD)
                binding.tvOperator.setDebounceClickListener {
                    // If no listener was passed, the tap does nothing. The button keeps its ADD
                    // look until the row is bound again with new data.
                    operatorListener?.invoke(userInfo, OperatorType.ADD)
                }
            }
        }

        fun setOperatorType(type: OperatorType?) {
            // The chat icon and the operator button are mutually exclusive. A null type shows
            // chat, and any non-null type shows the operator button.
            binding.ivToChat.setVisibleIf(type == null)
            binding.tvOperator.setVisibleIf(type != null)
            when (type) {
                OperatorType.ADD -> {
                    binding.tvOperator.text = ResourceUtils.getString(R.string.common_add)
                    binding.tvOperator.background = defaultOperatorBackground
                    binding.tvOperator.setTextColor(defaultOperatorTextColors)
                    binding.tvOperator.isEnabled = true
                }

                OperatorType.APPLYING -> {
                    binding.tvOperator.text = ResourceUtils.getString(R.string.common_waiting)
                    binding.tvOperator.setBackgroundResource(com.lanlatix.weparty.friend.R.drawable.friend_item_operator_disable_bg)
                    binding.tvOperator.setTextColor(ResourceUtils.getColor(com.lanlatix.frame.style.R.color.color_btn_text_primary_disable))
                    binding.tvOperator.isEnabled = false
                }

                else -> {}
            }
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, item: SearchFriendResultData) {
        holder.updateItem(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(FriendItemBinding.inflate(inflater, parent, false))
    }
}
