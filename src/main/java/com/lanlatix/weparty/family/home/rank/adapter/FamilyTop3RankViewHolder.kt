/*
 * Binds a single list row that shows the top three families held in a RankListItem, one slot each
 * for first, second and third place. Each filled slot shows cover, name, score and member avatars
 * from a FamilyRankInfo. A tap on the slot goes to onFamilyClick and a tap on an avatar to
 * onFamilyMemberClick of the handler passed in. Second and third place share one layout binding
 * and differ only in background drawable and frame animation, chosen by the rank argument.
 */
package com.lanlatix.weparty.family.home.rank.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.lanlatix.frame.util.setOnClick
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.family.R
import com.lanlatix.weparty.family.home.rank.RankListItem
import com.lanlatix.weparty.module.family.data.FamilyRankInfo
import com.lanlatix.weparty.module.family.view.FamilyTop3AvatarHelper
import com.opensource.svgaplayer.WenextSvgaView
import family.binding.FamilyTop3RankBinding
import family.binding.Top1RankBinding
import family.binding.Top23RankBinding
import listener.FamilyActionHandler
import family.FamilyLevelIcons
import app.ui.utils.setGone

class FamilyTop3RankViewHolder(
    private val binding: FamilyActionHandler
) : MultiTypeBinder<RankListItem, BaseViewHolder<FamilyTop3RankBinding>>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<FamilyTop3RankBinding> {
        // The parent is passed only for layout parameters; with false the inflated row is not
        // attached, leaving that to the list.
        return BaseViewHolder(FamilyTop3RankBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<FamilyTop3RankBinding>, item: RankListItem
    ) {
        // The list may hold fewer than three families. A missing slot is made invisible, so it
        // keeps its place in the layout but shows no earlier data and takes no taps.
        bindTop1(holder.binding.top1, item.infos.getOrNull(0), 1)
        bindTop2Or3(holder.binding.top2, item.infos.getOrNull(1), 2)
        bindTop2Or3(holder.binding.top3, item.infos.getOrNull(2), 3)
    }

    private fun bindTop1(top1: Top1RankBinding, info: FamilyRankInfo?, rank: Int) {
        top1.root.isInvisible = info == null
        info?.let {
            top1.ivFamilyCover.setImageUrl(it.coverUrl)
            top1.tvFamilyName.text = it.name
            top1.tvScore.text = it.rankScore.toString()
            // The lambda ignores which avatar was tapped, so every avatar in a slot reports the
            // same family id to onFamilyMemberClick.
            top1.avatarList.setData(
                FamilyTop3AvatarHelper.buildAvatars(it),
                onItemClick = { _ -> binding.onFamilyMemberClick(it.familyId) },
            )
            top1.root.setOnClick { _ -> binding.onFamilyClick(it.familyId) }
        }
        // The frame is set even for an empty slot; it stays unseen because its root was made
        // invisible just above.
        playSvga(FamilyLevelIcons.LevelIconTable.top1Frame(), top1.svgaFrame)
    }

    /**
     * Serves both second and third place, which use the same Top23RankBinding layout.
     */
    private fun bindTop2Or3(topBinding: Top23RankBinding, info: FamilyRankInfo?, rank: Int) {
        topBinding.root.isInvisible = info == null
        info?.let {
            topBinding.ivFamilyCover.setImageUrl(it.coverUrl)
            topBinding.tvFamilyName.text = it.name
            topBinding.tvScore.text = it.rankScore.toString()
            topBinding.avatarList.setData(
                FamilyTop3AvatarHelper.buildAvatars(it),
                onItemClick = { _ -> binding.onFamilyMemberClick(it.familyId) },
            )
            topBinding.root.setOnClick { _ -> binding.onFamilyClick(it.familyId) }
        }
        // Rank picks the look: 2 gets the top2 background and frame, 3 the top3 ones, any other
        // value hides the frame and clears the background.
        if (rank == 2) {
            topBinding.rankBg.setBackgroundResource(R.drawable.family_rank_month_top2_bg)
            playSvga(
                FamilyLevelIcons.LevelIconTable.top2Frame(),
                topBinding.ivFamilyCoverFrame
            )
        } else if (rank == 3) {
            topBinding.rankBg.setBackgroundResource(R.drawable.family_rank_month_top3_bg)
            playSvga(
                FamilyLevelIcons.LevelIconTable.top3Frame(),
                topBinding.ivFamilyCoverFrame
            )
        } else {
            topBinding.ivFamilyCoverFrame.setGone()
            topBinding.rankBg.background = null
        }
    }

    /**
     * Visibility is turned on first, because the same view can be hidden by setGone in the
     * fallback branch above.
     */
    private fun playSvga(url: String, svgaView: WenextSvgaView) {
        svgaView.isVisible = true
        svgaView.setUrl(url)
    }

}
