/*
 * Renders each DecorView as a list row showing its gift image plus three overlay marks, and
 * forwards row taps to a BriroNixClickListener. onCreateViewHolder inflates the row layout, then
 * onBindViewHolder fills it through BriroNixViewHolder.bindData and attaches a fresh click handler
 * for the bound item. Which marks show depends on the item's status, its selection flag and
 * whether the wisher is the current user.
 */
package app.brironix.ui

import brironix.DecorView
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.binding.OperationBriroNixLayoutBinding
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.operation.brironix.data.BriroNixStatus
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.operation.R

class BriroNixAdapter(private val listener: BriroNixClickListener) :
    MultiTypeBinder<DecorView, BriroNixAdapter.BriroNixViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BriroNixViewHolder {
        val view = OperationBriroNixLayoutBinding.inflate(inflater, parent, false)
        return BriroNixViewHolder(view)
    }

    override fun onBindViewHolder(holder: BriroNixViewHolder, item: DecorView) {
        holder.bindData(item)
        // The handler captures this bind's item, so a recycled row that is re-bound to another
        // item gets a new handler. Taps on items whose raw status equals the Completed value are
        // dropped before they reach the listener.
        holder.binding.root.setOnClickListener { view ->
            if (item.briroNix.status == BriroNixStatus.Completed.status) {
                // 已经完成的按钮不允许点击
                return@setOnClickListener
            }
            listener.onBriroNixClick(item)
        }
    }

    inner class BriroNixViewHolder(binding: OperationBriroNixLayoutBinding) :
        BaseViewHolder<OperationBriroNixLayoutBinding>(binding) {
        /**
         * Every branch sets all three overlays explicitly, because a reused holder would otherwise
         * keep the marks from its previous item.
         */
        fun bindData(data: DecorView) {
            binding.ivGift.setImageUrl(data.briroNix.img)
            when (BriroNixStatus.fromStatus(data.briroNix.status)) {
                BriroNixStatus.UnWish -> {
                    binding.ivCompleted.isVisible = false
                    binding.ivMark.isVisible = true
                    binding.ivMark.setImageResource(if (data.isSelected) R.drawable.operation_gift_wish_selected_mark_ic else R.drawable.operation_gift_wish_unselected_mark_ic)
                    binding.ivSelected.isVisible = data.isSelected
                }
                BriroNixStatus.Wished -> {
                    // Items wished by the current user hide every overlay. Items wished by someone
                    // else look exactly like UnWish ones, with the mark drawable and ivSelected
                    // following isSelected.
                    if (data.wisher == ProfileModule.getCurrentUid()) {
                        binding.ivCompleted.isVisible = false
                        binding.ivMark.isVisible = false
                        binding.ivSelected.isVisible = false
                    } else {
                        binding.ivCompleted.isVisible = false
                        binding.ivMark.isVisible = true
                        binding.ivMark.setImageResource(if (data.isSelected) R.drawable.operation_gift_wish_selected_mark_ic else R.drawable.operation_gift_wish_unselected_mark_ic)
                        binding.ivSelected.isVisible = data.isSelected
                    }
                }
                BriroNixStatus.Completed -> {
                    binding.ivMark.isVisible = false
                    binding.ivSelected.isVisible = false
                    binding.ivCompleted.isVisible = true
                }
                else -> {
                    // Any other status hides all overlays, leaving only the gift image.
                    binding.ivMark.isVisible = false
                    binding.ivSelected.isVisible = false
                    binding.ivCompleted.isVisible = false
                }
            }
        }
    }

    companion object
}
