/*
 * Shows one family's row in a ranking list. setData fills in the cover, name, score and up to
 * three member avatars, then routes clicks to an optional FamilyActionHandler. It then styles the
 * row by rank: ranks 1 to 3 get a medal badge, a cover-frame animation picked by FamilyRankType
 * through showSvga, and a 92 dp or 72 dp height set by showAvatarStacked. Any other rank gets a
 * plain 72 dp row whose badge text comes from formatRank. A view can be bound again with new data,
 * so every rank branch sets each of the badge, frame and container properties the other branches
 * change.
 */
package com.lanlatix.weparty.family.view

import listener.FamilyActionHandler

import family.binding.FamilyRankItemBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams

import app.ui.utils.dpToPx
import app.ui.utils.setGone
import app.ui.utils.setVisible

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.setContinueClicksListener
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.family.data.FamilyRankInfo
import com.lanlatix.weparty.module.family.data.FamilyRankType
import com.opensource.svgaplayer.WenextSvgaView

import family.FamilyLevelIcons

class FamilyRankItemView : ConstraintLayout {
    /**
     * Inflates with attachToParent set to true, so the layout's children are added to this
     * ConstraintLayout as it is built. Property initializers run after the super constructor, so
     * context is already set here.
     */
    val binding = FamilyRankItemBinding.inflate(LayoutInflater.from(context), this, true)
    
    /**
     * These values are the when-branch constants in setData. Any other ranking, including 0 or a
     * negative number, falls to the default branch.
     */
    private val firstRank = 1
    private val secondRank = 2
    private val thirdRank = 3

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * If listener is null, every click does nothing. showAvatarStacked only changes the height and
     * background of top-three rows. rankType only picks the animation for those rows.
     */
    fun setData(
        rankInfo: FamilyRankInfo,
        listener: FamilyActionHandler? = null,
        showAvatarStacked: Boolean = true,
        rankType: FamilyRankType = FamilyRankType.DAILY
    ) {
        binding.ivFamilyCover.setImageUrl(rankInfo.coverUrl)
        binding.tvFamilyName.text = rankInfo.name
        binding.tvRankScore.text = ResourceUtils.formatString(R.string.common_count, rankInfo.rankScore)

        val avatarViewList = listOf(binding.avatar1, binding.avatar2, binding.avatar3)
        val members = rankInfo.memberInfos
        // A null or empty member list hides the whole avatar strip, not single avatars.
        if (members.isNullOrEmpty()) {
            binding.avatarList.setGone()
        } else {
            binding.avatarList.setVisible()
            // Hides all three avatars first so a rebind with fewer members clears the old ones.
            // For example, going from 3 members to 1 leaves avatar2 and avatar3 hidden.
            avatarViewList.forEach { it.setGone() }
            // getOrNull skips members past the third, so with 5 members only the first three are
            // shown.
            members.forEachIndexed { index, familyMemberInfo ->
                avatarViewList.getOrNull(index)?.apply {
                    setImageUrl(familyMemberInfo.url)
                    setVisible()
                }
            }
        }

        binding.btnMore.setGone()

        binding.btnMore.setContinueClicksListener {
            listener?.onMoreClick()
        }
        // The listeners are set again on every bind, so each one captures the current rankInfo
        // rather than data from an earlier bind.
        binding.root.setContinueClicksListener {
            listener?.onFamilyClick(rankInfo.familyId)
        }
        // A click on the avatar strip reports only the family id, so the handler cannot tell which
        // avatar was tapped.
        binding.avatarList.setOnClickListener {
            handleRankClick(listener, rankInfo, it)
        }

        // 根据榜单类型设置不同的动画
        when (val ranking = rankInfo.ranking) {
            firstRank -> {
                if (showAvatarStacked) {
                    // The taller 92 dp row with a medal background is used only when avatars are
                    // stacked. Otherwise the row is 72 dp with no background.
                    binding.rootContainer.updateLayoutParams { height = 92.dpToPx() }
                    binding.rootContainer.setBackgroundResource(com.lanlatix.weparty.family.R.drawable.family_rank_top1_bg)
                } else {
                    binding.rootContainer.updateLayoutParams { height = 72.dpToPx() }
                    binding.rootContainer.background = null
                }
                binding.tvRank.setBackgroundResource(com.lanlatix.weparty.family.R.drawable.family_square_rank_top1_ic)
                // The badge drawable stands in for the number. Clearing the text removes any rank
                // number left over from an earlier bind in the default branch.
                binding.tvRank.text = ""
                binding.ivFamilyCoverFrame.setVisible()
                // Each rank type has its own animation asset for this place.
                when (rankType) {
                    FamilyRankType.SEASON -> {
                        showSvga(FamilyLevelIcons.top1SeasonSvga, binding.ivFamilyCoverFrame)
                    }
                    FamilyRankType.DAILY -> {
                        showSvga(FamilyLevelIcons.top1DailySvga, binding.ivFamilyCoverFrame)
                    }
                    FamilyRankType.WEEKLY -> {
                        showSvga(FamilyLevelIcons.top1WeeklySvga, binding.ivFamilyCoverFrame)
                    }
                }

            }

            secondRank -> {
                if (showAvatarStacked) {
                    binding.rootContainer.updateLayoutParams { height = 92.dpToPx() }
                    binding.rootContainer.setBackgroundResource(com.lanlatix.weparty.family.R.drawable.family_rank_top2_bg)
                } else {
                    binding.rootContainer.updateLayoutParams { height = 72.dpToPx() }
                    binding.rootContainer.background = null
                }
                binding.tvRank.setBackgroundResource(com.lanlatix.weparty.family.R.drawable.family_square_rank_top2_ic)
                binding.tvRank.text = ""
                binding.ivFamilyCoverFrame.setVisible()
                when (rankType) {
                    FamilyRankType.SEASON -> {
                        showSvga(FamilyLevelIcons.top2SeasonSvga, binding.ivFamilyCoverFrame)
                    }
                    FamilyRankType.DAILY -> {
                        showSvga(FamilyLevelIcons.top2DailySvga, binding.ivFamilyCoverFrame)
                    }
                    FamilyRankType.WEEKLY -> {
                        showSvga(FamilyLevelIcons.top2WeeklySvga, binding.ivFamilyCoverFrame)
                    }
                }

            }

            thirdRank -> {
                if (showAvatarStacked) {
                    binding.rootContainer.updateLayoutParams { height = 92.dpToPx() }
                    binding.rootContainer.setBackgroundResource(com.lanlatix.weparty.family.R.drawable.family_rank_top3_bg)
                } else {
                    binding.rootContainer.updateLayoutParams { height = 72.dpToPx() }
                    binding.rootContainer.background = null
                }
                binding.tvRank.setBackgroundResource(com.lanlatix.weparty.family.R.drawable.family_square_rank_top3_ic)
                binding.tvRank.text = ""
                binding.ivFamilyCoverFrame.setVisible()
                when (rankType) {
                    FamilyRankType.SEASON -> {
                        showSvga(FamilyLevelIcons.top3SeasonSvga, binding.ivFamilyCoverFrame)
                    }
                    FamilyRankType.DAILY -> {
                        showSvga(FamilyLevelIcons.top3DailySvga, binding.ivFamilyCoverFrame)
                    }
                    FamilyRankType.WEEKLY -> {
                        showSvga(FamilyLevelIcons.top3WeeklySvga, binding.ivFamilyCoverFrame)
                    }
                }

            }

            else -> {
                // Covers every rank outside 1 to 3. For example, rank 7 shows "07", rank 150 shows
                // "99+" and rank 0 shows "-". The cover frame is hidden because the top-three
                // branches made it visible.
                binding.rootContainer.background = null
                binding.rootContainer.updateLayoutParams { height = 72.dpToPx() }
                binding.tvRank.background = null
                binding.tvRank.text = formatRank(rankInfo.ranking)
                binding.ivFamilyCoverFrame.setGone()
            }
        }
    }

    /**
     * Makes the view visible before giving it the URL, so the frame is shown even if it was hidden
     * by an earlier default-branch bind.
     */
    private fun showSvga(url: String, view: WenextSvgaView) {
        view.setVisibility(VISIBLE)
        view.setUrl(url)
    }

    companion object {
        /**
         * 处理头像列表点击事件
         * @param handler 家族操作处理器
         * @param rankInfo 排行信息
         * @param view 视图
         */
        private fun handleRankClick(
            handler: FamilyActionHandler?,
            rankInfo: FamilyRankInfo,
            view: View,
        ) {
            handler?.onFamilyMemberClick(rankInfo.familyId)
        }
    }
}
