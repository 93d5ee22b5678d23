/*
 * Binds theme cards laid out two across, each showing its image, the required couple level, a
 * disabled mask and a status badge chosen from the theme's status. A tap is checked in order: a
 * theme already in use ignores it, a disabled theme shows a toast naming the level it needs, and
 * any other theme goes to ThemeSelectListener.onThemeClick.
 */
package com.lanlatix.weparty.couple.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.frame.util.setDrawableLeft
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.couple.data.ThemeInfo
import com.lanlatix.weparty.theme.data.ThemeStatus
import databinding.ItemThemeBinding
import couple.listener.ThemeSelectListener
import app.level.log.ToastHelper

/**
 * 主题列表Adapter
 */
class ThemeAdapter(
    val listener: ThemeSelectListener,
    private val maxCount: Int
) :
    MultiTypeBinder<ThemeInfo, ThemeAdapter.ThemeViewHolder>() {

    companion object {
        /**
         * Half the screen width minus 40dp, shared by all cards and computed once on first use of
         * the class; e.g. a 1080px screen at density 3 gives (1080 − 120) / 2 = 480px.
         */
        private val itemWidth = ((ScreenUtils.screenWidth() - ScreenUtils.dpToPxFloat(40f)) / 2).toInt()
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ThemeViewHolder =
        ThemeViewHolder(ItemThemeBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ThemeViewHolder, item: ThemeInfo) {
        holder.bindTheme(item)
    }

    inner class ThemeViewHolder(binding: ItemThemeBinding) :
        BaseViewHolder<ItemThemeBinding>(binding) {
        fun bindTheme(themeInfo: ThemeInfo) {
            // The existing params are changed in place and assigned back so the view lays out
            // again with the new width.
            binding.root.layoutParams = binding.root.layoutParams.also {
                it.width = itemWidth
            }
            // e.g. cpLevel 5 shows "LV.5".
            binding.tvLevel.text = "LV.${themeInfo.cpLevel}"
            binding.ivTheme.apply {
                setForceStaticImage(true)
                setImageUrl(themeInfo.themeImg)
            }
            binding.disableMask.isVisible = themeInfo.disable
            // Badge styling is set in each branch because views are recycled; the in-use branch
            // adds a left drawable that showUseButton clears again.
            when (ThemeStatus.fromValue(themeInfo.status)) {
                ThemeStatus.IN_USE -> {
                    // 使用中
                    binding.statusBg.isVisible = true
                    binding.statusBg.setBackgroundResource(R.drawable.room_theme_using_bg)
                    binding.tvUseStatus.setDrawableLeft(R.drawable.room_theme_using_left_black_ic)
                    binding.tvUseStatus.text = ResourceUtils.getString(R.string.room_theme_using)
                    binding.tvUseStatus.setTextColor(ResourceUtils.getColor(R.color.color_222222))
                }
                ThemeStatus.NO_IN_USE -> {
                    // 未使用
                    showUseButton(binding)
                    binding.tvUseStatus.setTextColor(ResourceUtils.getColor(R.color.white))
                }
                else -> binding.statusBg.isVisible = false
            }
            binding.root.setOnClickListener {
                // Compares the raw status value, so a tap on the theme in use does nothing even
                // when it is also disabled.
                if (themeInfo.status == ThemeStatus.IN_USE.status) {
                    return@setOnClickListener
                }
                if (themeInfo.disable) {
                    ToastHelper.showToastText(
                        ResourceUtils.getString(
                            com.lanlatix.weparty.couple.R.string.couple_level_not_reach_theme_tips,
                            themeInfo.cpLevel
                        )
                    )
                } else {
                    listener.onThemeClick(themeInfo)
                }
            }
        }
    }

    /**
     * Shared styling for the "use" badge; the caller sets the text colour.
     */
    private fun showUseButton(binding: ItemThemeBinding) {
        binding.statusBg.isVisible = true
        binding.statusBg.setBackgroundResource(R.drawable.room_theme_use_bg)
        binding.tvUseStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        binding.tvUseStatus.text = ResourceUtils.getString(R.string.room_theme_use)
    }
}
