/*
 * Renders one level's reward row with three background pieces picked by styleType and a level
 * label whose colour depends on selection. Inside the row, a container is rebuilt on each bind
 * with one inflated detail view per gift. Each gift view gets its icon, an optional days or count
 * badge, and a tap handler that opens one of two preview dialogs depending on the gift's resource
 * type. After the gifts are added, a posted task copies the container's measured width onto the
 * background layout, so the background spans exactly the gift views.
 */
package com.lanlatix.weparty.level.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.ColorUtils
import app.ui.utils.getBaseActivity
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.level.LevelRewardPreviewDialog
import com.lanlatix.weparty.level.LevelRewardPrivilegePreviewDialog
import com.lanlatix.weparty.level.R
import level.binding.LevelPrivilegesRewardItemBinding
import level.binding.PrivilegesRewardDetailBinding
import level.detail.LevelDisplayUtil
import level.detail.LevelRewardItemData
import level.ui.LevelResources
import com.lanlatix.weparty.module.level.data.GiftItemData

/**
 * styleType picks the left, middle and right background drawables for every row this adapter
 * binds.
 */
class LevelRewardAdapter(private val styleType: Int) : MultiTypeBinder<LevelRewardItemData, BaseViewHolder<LevelPrivilegesRewardItemBinding>>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<LevelPrivilegesRewardItemBinding> {
        val binding = LevelPrivilegesRewardItemBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<LevelPrivilegesRewardItemBinding>,
        item: LevelRewardItemData
    ) {
        holder.binding.bgLeft.setBackgroundResource(LevelResources.rewardLeftBackground(styleType))
        holder.binding.bgMid.setBackgroundResource(LevelResources.rewardMidBackground(styleType))
        holder.binding.bgRight.setBackgroundResource(LevelResources.rewardRightBackground(styleType))
        // The selected level gets a different label colour from all other levels.
        holder.binding.levelText.setTextColor(ColorUtils.parseColor(if (item.isSelected) "#FFF5CE" else "#B3FFFFFF"))

        val containerLayout = holder.binding.containerLayout
        val context = containerLayout.context
        // Holders are recycled, so the container is emptied first; without this, gift views from
        // earlier items would pile up on every rebind.
        containerLayout.removeAllViews()

        item.giftList.forEach {
            // Passing true attaches each detail view to the container in gift order; an empty
            // giftList leaves the container empty.
            val detailBinding = PrivilegesRewardDetailBinding.inflate(LayoutInflater.from(context), containerLayout, true)
            bindGiftItem(it, detailBinding)
        }

        holder.binding.levelText.text = ResourceUtils.getString(R.string.level_level_num, item.level.toString())

        // 计算等级布局宽度
        containerLayout.post {
            // This runs after the next layout pass, when measuredWidth reflects the newly added
            // gift views; read during bind it could still hold the old width or 0.
            holder.binding.bgLayout.layoutParams.width = containerLayout.measuredWidth
            holder.binding.bgLayout.requestLayout()
        }
    }

    /**
     * Fills one gift view. The badge text becomes the days text when giftExpiredDay is positive,
     * and a count replaces it only when the gift has no name or its resource type is 0.
     */
    private fun bindGiftItem(data: GiftItemData, binding: PrivilegesRewardDetailBinding) {
        binding.root.setOnClickListener {
            val activity = it.getBaseActivity() ?: return@setOnClickListener
            // Resource types 40 to 49 open the privilege preview with a title and description from
            // LevelDisplayUtil; every other type opens the plain reward preview with the gift's
            // name and images.
            when (data.giftResourceType) {
                40, 41, 42, 43, 44, 45, 46, 47, 48, 49 -> {
                    val (name, content) = LevelDisplayUtil.getRewardTitleAndDesc(data.giftResourceType, data.giftRewardLevel)
                    val manager = activity.supportFragmentManager
                    val arguments = Bundle()
                    arguments.putString("key_reward_desc", name)
                    arguments.putString("key_reward_desc", name)
                    arguments.putString("key_reward_img", data.giftDynamicSource)
                    arguments.putString("key_reward_sub_desc", content)
                    LevelRewardPrivilegePreviewDialog::class.java.newInstance().apply {
                        this.arguments = arguments
                    }.show(manager)
                }
                else -> {
                    val manager = activity.supportFragmentManager
                    val arguments = Bundle()
                    arguments.putString("key_reward_name", data.giftName)
                    arguments.putString("key_reward_img", data.giftImg)
                    arguments.putString("key_reward_dynamic_source", data.giftDynamicSource)
                    LevelRewardPreviewDialog::class.java.newInstance().apply {
                        this.arguments = arguments
                    }.show(manager)
                }
            }
        }
        // These defaults mean a named gift with a nonzero type and no expiry shows no text and no
        // badge.
        binding.giftNameText.text = ""
        binding.bgRewardCount.setGone()
        binding.giftIcon.setImageURI(data.giftImg)
        if (data.giftExpiredDay > 0) {
            binding.giftNameText.text = ResourceUtils.getString(com.lanlatix.weparty.R.string.commonui_days, data.giftExpiredDay.toString())
            binding.bgRewardCount.setVisible()
        }
        // Example: a gift named and typed, with giftExpiredDay 7, stops here and keeps the 7-day
        // text.
        if (data.giftName.isNotEmpty() && data.giftResourceType != 0) {
            return
        }
        // Example: giftNum 2 and giftCount 5 give a count of 10, while giftCount 0 shows just 2;
        // either one replaces any days text set above.
        binding.giftNameText.text = if (data.giftCount > 0) {
            ResourceUtils.getString(com.lanlatix.weparty.R.string.commonui_count, (data.giftNum * data.giftCount).toString())
        } else {
            ResourceUtils.getString(com.lanlatix.weparty.R.string.commonui_count, data.giftNum.toString())
        }
        binding.bgRewardCount.setVisible()
    }
}
