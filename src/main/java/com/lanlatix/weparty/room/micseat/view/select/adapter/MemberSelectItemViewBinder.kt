/*
 * Binds each SelectItem to a row in a member picker, showing the avatar, a selection highlight and
 * a seat label chosen by the item's mic index. The ViewHolder keeps the last bound item, so clicks
 * report that item to memberSelectListener. The avatar lookup through memberInfoListener also
 * checks that item before it draws. Each bind first shows the label, hides the host icon and
 * clears compound drawables, because a recycled holder may still carry the previous row's state.
 */
package com.lanlatix.weparty.room.micseat.view.select.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import com.lanlatix.weparty.room.sdk.service.roomService
import app.binding2.ItemMemberSelectBinding
import app.room.member.MemberDataSource
import listener.MemberSelectListener
import app.gift.notify.SelectItem
import app.ui.utils.setGone
import app.ui.utils.setVisible

internal class MemberSelectItemViewBinder(
    val memberInfoListener: MemberDataSource,
    val memberSelectListener: MemberSelectListener,
) : MultiTypeBinder<SelectItem, MemberSelectItemViewBinder.ViewHolder>() {

    inner class ViewHolder(binding: ItemMemberSelectBinding) : BaseViewHolder<ItemMemberSelectBinding>(binding) {

        /**
         * Last bound item, read by both the click listener and the avatar callback.
         */
        private var item: SelectItem? = null

        init {
            // Installed once per holder and reads item only at click time, so it reports the row's
            // current data and does nothing before the first bind.
            binding.root.setOnClickListener {
                item?.let {
                    memberSelectListener.onItemClick(it)
                }
            }
        }

        fun bind(selectItem: SelectItem) {
            // Assigned before the member info request, so the callback compares against this item
            // rather than the previous one.
            item = selectItem
            memberInfoListener.getMemberInfo(selectItem.uid) {
                // Only apply the result if the holder still shows the same member
                if (it?.uid == item?.uid) {
                    if (it == null) {
                        binding.avatar.setActualImageResource(R.drawable.common_default_avatar_ic)
                    } else {
                        binding.avatar.setImageUrl(it.url)
                    }
                }
            }
            binding.container.setBackgroundResource(
                if (selectItem.isSelected) {
                    R.drawable.common_main_gradient_oval_bg
                } else {
                    R.color.transparent
                }
            )
            binding.tvIndex.setVisible()
            binding.ivHost.setGone()
            binding.tvIndex.setCompoundDrawablesRelative(null, null, null, null)
            val micIndex = selectItem.micIndex
            // The owner case comes before every other case: a room owner on any seat, or anyone on
            // the owner seat, gets the host icon instead of a text label.
            if (roomService.memberController.isRoomOwner(selectItem.uid) || micIndex == MicIndex.OWNER.index) {
                binding.tvIndex.setGone()
                binding.ivHost.setVisible()
                binding.ivHost.setImageResource(
                    if (selectItem.isSelected) R.drawable.room_host_select_ic else R.drawable.room_host_normal_ic
                )
            } else if (with(MicIndex) { micIndex.isGameMicIndex() }) {
                // Shows empty text when toGameMicNumber returns null.
                binding.tvIndex.text = with(MicIndex) { micIndex.toGameMicNumber() }?.toString() ?: ""
                val gameMicDrawables = ResourceUtils.getDrawable(com.lanlatix.weparty.room.R.drawable.room_game_mic_left_ic)
                // The icon is sized to a square matching the label's text size, because
                // setCompoundDrawablesRelative draws using the bounds already set on the drawable.
                gameMicDrawables?.setBounds(0, 0, binding.tvIndex.textSize.toInt(), binding.tvIndex.textSize.toInt())
                binding.tvIndex.setCompoundDrawablesRelative(gameMicDrawables, null, null, null)
                binding.tvIndex.setBackgroundResource(com.lanlatix.weparty.room.R.drawable.common_47484d_radius_6_bg)
            } else if (micIndex == MicIndex.SUPER_MIC.index) {
                binding.tvIndex.text = ResourceUtils.getString(com.lanlatix.weparty.room.R.string.room_super_mic_name)
                binding.tvIndex.setBackgroundResource(R.drawable.common_main_gradient_radius_6_bg)
            } else if (micIndex == MicIndex.MIC_OFF.index) {
                // The off-mic index gets an empty label with a transparent background.
                binding.tvIndex.text = ""
                binding.tvIndex.setBackgroundResource(R.color.transparent)
            } else {
                // Seats after the super mic are shown one number lower
                val index = if (micIndex!! > MicIndex.SUPER_MIC.index) {
                    micIndex - 1
                } else {
                    micIndex
                }
                binding.tvIndex.text = index.toString()
                // Only this numbered branch sets a text color: grey on the gradient when selected,
                // white on grey otherwise.
                if (selectItem.isSelected) {
                    binding.tvIndex.setTextColor(ResourceUtils.getColor(com.lanlatix.frame.style.R.color.color_font_grey_h1))
                    binding.tvIndex.setBackgroundResource(R.drawable.common_main_gradient_radius_6_bg)
                } else {
                    binding.tvIndex.setTextColor(ResourceUtils.getColor(R.color.white))
                    binding.tvIndex.setBackgroundResource(R.drawable.common_gray_radius_6_bg)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        return ViewHolder(
            ItemMemberSelectBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: SelectItem) {
        // All binding and click state lives in the ViewHolder.
        holder.bind(item)
    }
}
