/*
 * Binds the "add theme" card, sized like the theme cards at half the screen width minus 40dp.
 * Whether uploading is allowed is fixed at construction. When it is allowed, a tap calls
 * ThemeSelectListener.onAddThemeClick and the disabled mask is hidden. When it is not, the mask is
 * shown and a tap only shows a toast.
 */
package com.lanlatix.weparty.couple.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.couple.R
import com.lanlatix.weparty.couple.data.ThemeAddItem
import databinding.ItemThemeAddBinding
import couple.listener.ThemeSelectListener
import app.level.log.ToastHelper

/**
 * 添加主题
 */
class ThemeAddAdapter(
    private val listener: ThemeSelectListener,
    private val uploadEnabled: Boolean // 上传权限
) : MultiTypeBinder<ThemeAddItem, BaseViewHolder<ItemThemeAddBinding>>() {
    companion object {
        /**
         * Evaluated once on first use of the class; e.g. a 1080px screen at density 3 gives 480px.
         */
        private val itemWidth = ((ScreenUtils.screenWidth() - ScreenUtils.dpToPxFloat(40f)) / 2).toInt()
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ItemThemeAddBinding> {
        val binding = ItemThemeAddBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ItemThemeAddBinding>, item: ThemeAddItem) {
        holder.binding.root.layoutParams = holder.binding.root.layoutParams.also {
            it.width = itemWidth
        }
        // uploadEnabled is a constructor value, so every tap on this adapter's cards takes the
        // same branch.
        holder.binding.root.setOnClickListener {
            if (uploadEnabled) {
                listener.onAddThemeClick()
            } else {
                ToastHelper.showToastRes(R.string.couple_disable_upload_theme_tips)
            }
        }
        // Mask visibility is set in both branches so a recycled view never keeps a stale state.
        if (uploadEnabled) {
            holder.binding.disableMask.isVisible = false
            holder.binding.addIcon.setImageResource(R.drawable.couple_love_house_theme_item_add_disable_ic)
        } else {
            holder.binding.disableMask.isVisible = true
            holder.binding.addIcon.setImageResource(R.drawable.couple_love_house_theme_item_add_disable_ic)
        }
    }
}
