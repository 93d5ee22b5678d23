/*
 * Binds one decoration entry into a cell of the profile decoration grid. onCreateViewHolder
 * inflates the cell layout, and onBindViewHolder hands each item to ViewHolder.bindItem. bindItem
 * sets the level badge and the tap action, then picks one of two display paths. Chat bubbles draw
 * into bgLayout, while every other goods type draws into resourceImage, sized and scaled by
 * whether a url is present and whether the type is a frame. Both branches set the visibility of
 * both views, so a recycled cell does not keep the previous item's layout.
 */
package com.lanlatix.weparty.profile.userprofile.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.profile.binding.DecorationSystemItemBinding
import app.ui.utils.dpToPxInt
import app.ui.utils.setGone
import app.ui.utils.setInvisible
import app.ui.utils.setOnSafeClickListener
import app.ui.utils.setVisible
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.decoration.data.DecorationSystemKindItemData
import com.lanlatix.weparty.module.good.setMsgBubbleBg
import com.lanlatix.weparty.module.medal.data.getLevelSvgaPath
import com.lanlatix.weparty.module.store.StoreModule
import com.lanlatix.weparty.module.store.data.StoreGoodType
import com.lanlatix.weparty.profile.R

class ProfileDecorationItemBinder : MultiTypeBinder<DecorationSystemKindItemData, ProfileDecorationItemBinder.ViewHolder>() {

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(DecorationSystemItemBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: DecorationSystemKindItemData) {
        holder.bindItem(item)
    }

    inner class ViewHolder(binding: DecorationSystemItemBinding) : BaseViewHolder<DecorationSystemItemBinding>(binding) {
        fun bindItem(item: DecorationSystemKindItemData) {
            // A level of 0 hides the badge but keeps its layout space. Any other level, negatives
            // included, loads the asset path that getLevelSvgaPath returns for that level.
            when (item.level) {
                0 -> {
                    binding.levelTag.setInvisible()
                }
                else -> {
                    binding.levelTag.setVisible()
                    binding.levelTag.setAsset(getLevelSvgaPath(item.level))
                }
            }
            // The activity is looked up when the cell is tapped, not when it is bound. Taps do
            // nothing outside a FragmentActivity or on a cell whose url is empty, such as the
            // placeholder cells.
            binding.root.setOnSafeClickListener {
                val fragmentActivity = AppUtil.currentActivity() as? FragmentActivity ?: return@setOnSafeClickListener
                if (item.url.isEmpty()) return@setOnSafeClickListener
                StoreModule.goodPreview(item.toGoodsInfo(), fragmentActivity.supportFragmentManager, buyText = null)
            }
            // Chat bubbles render through setMsgBubbleBg into bgLayout instead of resourceImage.
            // The activity passed here may be null.
            if (item.goodsType == StoreGoodType.CHAT_BUBBLE.type) {
                binding.bgLayout.setVisible()
                binding.resourceImage.setGone()
                val fragmentActivity = AppUtil.currentActivity() as? FragmentActivity
                setMsgBubbleBg(
                    binding.bgLayout,
                    fragmentActivity,
                    item.url,
                    0.7f,
                    padding = listOf(70, 60, 70, 60)
                )
            }else {
                binding.bgLayout.setGone()
                binding.resourceImage.setVisible()
                // An empty url shows the bundled placeholder at 64dp, slightly larger than the
                // 60dp used for real images. Scale is reset to 1 because a recycled cell may still
                // hold a frame's 0.9.
                if (item.url.isEmpty()) {
                    val layoutParams = binding.resourceImage.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.width = 64.dpToPxInt()
                    layoutParams.height = 64.dpToPxInt()
                    binding.resourceImage.layoutParams = layoutParams
                    binding.resourceImage.setActualImageResource(R.drawable.profile_derocation_item_empty_img)
                    binding.resourceImage.scaleX = 1f
                    binding.resourceImage.scaleY = 1f
                } else {
                    val layoutParams = binding.resourceImage.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.width = 60.dpToPxInt()
                    layoutParams.height = 60.dpToPxInt()
                    binding.resourceImage.layoutParams = layoutParams
                    binding.resourceImage.setImageUrl(item.url)
                    // Frames are shrunk to 90% of 60dp, about 54dp on screen, without changing the
                    // layout size.
                    if (item.goodsType == StoreGoodType.FRAME.type) {
                        binding.resourceImage.scaleX = 0.9f
                        binding.resourceImage.scaleY = 0.9f
                    } else {
                        binding.resourceImage.scaleX = 1f
                        binding.resourceImage.scaleY = 1f
                    }
                }
            }
        }
    }
}
