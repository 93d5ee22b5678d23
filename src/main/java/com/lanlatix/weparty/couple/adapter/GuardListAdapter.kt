/*
 * Binds each guard list row: it loads the user's avatar, shows the name cut to a fixed length, and
 * styles the avatar frame by the row's adapter position. The first three positions get 49dp
 * frames, each with its own rank background. Every later position gets a 45dp default frame.
 * Tapping the frame passes the row user's uid to the CouplePreviewListener given at construction.
 */
package com.lanlatix.weparty.couple.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.lanlatix.frame.util.JsonUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.couple.R
import com.lanlatix.weparty.couple.data.GuardListItem
import databinding.ItemGuardListBinding
import couple.listener.CouplePreviewListener
import app.ui.utils.dpToPx

class GuardListAdapter(private val listener: CouplePreviewListener) :
    MultiTypeBinder<GuardListItem, BaseViewHolder<ItemGuardListBinding>>() {
    /**
     * Limit passed to JsonUtils.truncateName for every displayed name.
     */
    private val maxNameLength = 8

    override fun onBindViewHolder(holder: BaseViewHolder<ItemGuardListBinding>, item: GuardListItem) {
        val binding = holder.binding
        val userInfo = item.userInfo
        binding.avatarIv.setImageUrl(userInfo.url)
        binding.tvName.text = JsonUtils.truncateName(userInfo.name, maxNameLength)
        // The frame style follows the row's place in the list at bind time, not any field of the
        // item.
        applyFrameStyle(binding.avatarFrameIv, holder.bindingAdapterPosition)
        // The listener is replaced on every bind, so a recycled view reports the uid of the user
        // it now shows.
        binding.avatarFrameIv.setOnClickListener {
            listener.onClickSupportersAvatar(userInfo.uid)
        }
    }

    /**
     * Every branch sets both size and image, so a recycled view that showed a top-three frame is
     * reset when it is reused lower down. A position of -1, which RecyclerView gives for an
     * unbound holder, falls into the else branch.
     */
    private fun applyFrameStyle(avatarFrameIv: AppCompatImageView, position: Int) {
        when(position) {
            0 -> {
                avatarFrameIv.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    width = 49.dpToPx()
                    height = 49.dpToPx()
                }
                avatarFrameIv.setImageResource(R.drawable.couple_guard_top1_avatar_bg)
            }
            1 -> {
                avatarFrameIv.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    width = 49.dpToPx()
                    height = 49.dpToPx()
                }
                avatarFrameIv.setImageResource(R.drawable.couple_guard_top2_avatar_bg)
            }
            2 -> {
                avatarFrameIv.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    width = 49.dpToPx()
                    height = 49.dpToPx()
                }
                avatarFrameIv.setImageResource(R.drawable.couple_guard_top3_avatar_bg)
            }
            else -> {
                avatarFrameIv.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    width = 45.dpToPx()
                    height = 45.dpToPx()
                }
                avatarFrameIv.setImageResource(R.drawable.common_default_avatar_frame_48_ic)
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ItemGuardListBinding> {
        return BaseViewHolder(
            ItemGuardListBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }
}
