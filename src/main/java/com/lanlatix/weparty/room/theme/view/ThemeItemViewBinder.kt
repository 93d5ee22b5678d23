/*
 * Binds a theme card in a two-column multi-type list. onCreateViewHolder inflates
 * ThemeItemBinding, and onBindViewHolder calls ViewHolder.bind to fill the card. It then sets the
 * card click, which forwards to the ThemeActionListener except for custom themes that are under
 * review or failed review. bind runs ordered blocks for size, remaining time, image, use status,
 * decoration and review. Later blocks override visibility set by earlier ones, and views are reset
 * on each pass because holders are reused.
 */
package com.lanlatix.weparty.room.theme.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import app.ui.utils.isSvga
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.frame.util.TimeUtils
import com.lanlatix.frame.util.setDrawableLeft
import com.lanlatix.frame.util.setOnSingleClick
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.theme.data.ThemeApprovalStatus
import com.lanlatix.weparty.theme.data.ThemeInfo
import com.lanlatix.weparty.theme.data.ThemeStatus
import app.room.binding.ThemeItemBinding
import app.ui.utils.dpToPx
import app.ui.utils.setGone
import app.ui.utils.setInvisible
import app.ui.utils.setVisible
import app.ui.utils.setVisibleIf
import app.theme.ThemeActionListener

class ThemeItemViewBinder(private val themeItemListener: ThemeActionListener) : MultiTypeBinder<ThemeInfo, ThemeItemViewBinder.ViewHolder>() {

    companion object {
        /**
         * Uses the same formula as AddThemeViewBinder, so both cell types fit the same two
         * columns; it is computed once, when the companion is first used.
         */
        val itemWidth = (ScreenUtils.getScreenWidth() - dpToPx(40)) / 2
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: ThemeInfo
    ) {
        holder.bind(item)
        holder.binding.root.setOnClickListener {
            // The click reads the item captured at this bind, so the review check reflects the
            // data bound last.
            if (item.isCustom() && item.isUnderReviewOrAuditNotPassed()) {
                // 审核中或者审核不通过主题的点击无效
                return@setOnClickListener
            }
            themeItemListener.onThemeClick(item)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ThemeItemBinding.inflate(inflater, parent, false))
    }

    /**
     * Inner, so it reads the outer itemWidth and calls showUseButton on the owning binder.
     */
    inner class ViewHolder(binding: ThemeItemBinding) : BaseViewHolder<ThemeItemBinding>(binding) {
        fun bind(themeInfo: ThemeInfo) {
            binding.root.layoutParams.apply {
                width = itemWidth
            }.also {
                binding.root.layoutParams = it
            }
            // Zero or negative remainTime, like the default theme, hides the mask, icon and
            // countdown together.
            if (themeInfo.isDefault() || themeInfo.remainTime <= 0) {
                binding.vTopMask.isVisible = false
                binding.tvRemainTime.isVisible = false
                binding.ivRemainTime.isVisible = false
            } else {
                binding.vTopMask.isVisible = true
                binding.tvRemainTime.isVisible = true
                // remainTime is multiplied by 1000 before millisToDays, so it is treated as
                // seconds; for example, 172800 becomes 172800000.
                binding.tvRemainTime.text = ResourceUtils.getString(
                    com.lanlatix.weparty.room.R.string.room_theme_days,
                    TimeUtils.millisToDays(themeInfo.remainTime * 1000L)
                )
                binding.ivRemainTime.isVisible = true
            }
            binding.ivTheme.setForceStaticImage(true)
            // Each branch sets both image views, because a recycled holder may still show the
            // other one. For SVGA, ivTheme becomes invisible rather than gone, so it keeps its
            // space under the animation.
            if (themeInfo.isDefault()) {
                binding.ivTheme.setVisible()
                binding.ivThemeDynamic.setGone()
                binding.ivTheme.setActualImageResource(R.drawable.room_default_bg)
            } else if (themeInfo.themeImage.isSvga()) {
                binding.ivThemeDynamic.setVisible()
                binding.ivTheme.setInvisible()
                binding.ivThemeDynamic.setUrl(themeInfo.themeImage)
            } else {
                binding.ivThemeDynamic.setGone()
                binding.ivTheme.setVisible()
                binding.ivTheme.setImageUrl(themeInfo.themeImage)
            }
            // Status is compared with the raw status values. IN_USE gets the "using" style with a
            // left icon and dark text. NO_IN_USE gets the plain "use" button. Any other value
            // shows the lock and hides the use area.
            if (themeInfo.status == ThemeStatus.IN_USE.status) {
                binding.ivLock.setGone()
                binding.tvReviewStatus.isVisible = false
                binding.clUseStatus.isVisible = true
                binding.clUseStatus.setBackgroundResource(R.drawable.room_theme_using_bg)
                binding.tvUseStatus.setDrawableLeft(R.drawable.room_theme_using_left_black_ic)
                binding.tvUseStatus.text = ResourceUtils.getString(R.string.room_theme_using)
                binding.tvUseStatus.setTextColor(ResourceUtils.getColor(R.color.color_222222))
            } else if (themeInfo.status == ThemeStatus.NO_IN_USE.status) {
                binding.ivLock.setGone()
                binding.tvReviewStatus.isVisible = false
                showUseButton(binding)
                binding.tvUseStatus.setTextColor(ResourceUtils.getColor(R.color.color_FFFFFF))
            } else {
                binding.ivLock.setVisible()
                binding.tvReviewStatus.isVisible = false
                binding.clUseStatus.isVisible = false
            }
            // This block runs after the status block and overrides its clUseStatus visibility. A
            // locked decoration shows the preview button instead of the use area. Every
            // non-decoration theme shows the use area, even when the status block had hidden it.
            if (themeInfo.isDecoration()) {
                // 装扮的主题有特殊处理
                binding.ivPreview.setVisibleIf(themeInfo.isLocked())
                binding.clUseStatus.setVisibleIf(!themeInfo.isLocked())
                binding.ivPreview.setOnSingleClick {
                    themeItemListener.onThemePreviewClick(themeInfo)
                }
                binding.levelView.setVisible()
                binding.levelView.setLevelLater(themeInfo.userLevelMin)
            } else {
                binding.levelView.setGone()
                binding.ivPreview.setGone()
                binding.clUseStatus.setVisible()
            }
            // Runs last, so for custom themes under review or failed review, the label and the
            // dimmed use button replace whatever the earlier blocks showed. Other approval values
            // leave the review label hidden, as every status branch set it.
            if (themeInfo.isCustom()) {
                if (themeInfo.approvalStatus == ThemeApprovalStatus.UNDER_REVIEW.status) {
                    // 审核中不可点击，点击无效
                    binding.tvReviewStatus.isVisible = true
                    binding.tvReviewStatus.text = ResourceUtils.getString(R.string.common_under_review)
                    binding.tvReviewStatus.setBackgroundResource(com.lanlatix.weparty.room.R.drawable.room_theme_under_review_bg)
                    showUseButton(binding)
                    binding.tvUseStatus.setTextColor(ResourceUtils.getColor(R.color.color_80FFFFFF))
                } else if (themeInfo.approvalStatus == ThemeApprovalStatus.AUDIT_NOT_PASSED.status) {
                    // 审核不通过不可点击，点击无效
                    binding.tvReviewStatus.isVisible = true
                    binding.tvReviewStatus.text = ResourceUtils.getString(R.string.common_audit_not_passed)
                    binding.tvReviewStatus.setBackgroundResource(com.lanlatix.weparty.room.R.drawable.room_theme_audit_not_passed_bg)
                    showUseButton(binding)
                    binding.tvUseStatus.setTextColor(ResourceUtils.getColor(R.color.color_80FFFFFF))
                }
                // Every custom theme gets a delete icon. It is hidden in the else branch, so a
                // recycled holder does not keep it.
                binding.ivDelete.isVisible = true
                binding.ivDelete.setOnClickListener {
                    themeItemListener.onDeleteThemeClick(themeInfo)
                }
            } else {
                binding.ivDelete.isVisible = false
            }
        }
    }

    /**
     * Callers set the text colour themselves after calling this.
     */
    private fun showUseButton(binding: ThemeItemBinding) {
        binding.clUseStatus.visibility = View.VISIBLE
        binding.clUseStatus.setBackgroundResource(R.drawable.room_theme_use_bg)
        // Clears the left icon that the IN_USE branch may have left on a recycled holder.
        binding.tvUseStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        binding.tvUseStatus.text = ResourceUtils.getString(R.string.room_theme_use)
    }
}
