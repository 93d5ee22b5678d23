/*
 * Renders the top-three block of a medal ranking list: each RankListTopItem fills up to three
 * fixed slots with avatar, name, flag, level label, medal icons and score, over an optional
 * looping background video. Callers supply all behaviour through constructor lambdas, and the
 * inner ViewHolder keeps index-aligned view lists so slot i always shows entry i. Each bind
 * requests the video, posts the first-place offset report, resets every slot, fills the slots that
 * have data, then hooks up play and pause.
 */
package com.lanlatix.weparty.medal.ui.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.rank.model.RankListTopItem
import app.ui.utils.setVisible
import app.ui.utils.show
import app.ui.utils.setVisibleIf
import com.lanlatix.frame.util.setOnSingleClick
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.profile.data.UserInfo
import medal.binding.MedalRankTopThreeBinding
import java.io.File

/**
 * getInvalid gates onLayoutTopSpacing, so the offset is reported only when it returns true;
 * topItemsBlock, when given, receives a listener that starts the video on true and pauses it on
 * false.
 */
class MedalRankTopItemBinder(
    val getTopBgFileBlock: (listener: (File?) -> Unit) -> Unit,
    val getInvalid: () -> Boolean,
    val onLayoutTopSpacing: (firstItemTop: Int) -> Unit,
    val avatarClickBlock: (userInfo: UserInfo?) -> Unit,
    val topItemsBlock: ((listener: (Boolean) -> Unit) -> Unit)? = null
) : MultiTypeBinder<RankListTopItem, MedalRankTopItemBinder.ViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val binding = MedalRankTopThreeBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: RankListTopItem
    ) {
        holder.onBind(item)
    }

    inner class ViewHolder(mBinding: MedalRankTopThreeBinding) : BaseViewHolder<MedalRankTopThreeBinding>(mBinding) {

        /**
         * All seven lists share one order (first, second, third place), so index 0 in each belongs
         * to the same slot; reordering any one list would mix views across slots.
         */
        private val avatarViews = listOf(binding.rankOneAvatar,binding.rankTwoAvatar,binding.rankThreeAvatar)
        private val medalImages = listOf(binding.rankOneInfo.medalUserNationalFlag,binding.rankTwoInfo.medalUserNationalFlag,binding.rankThreeInfo.medalUserNationalFlag)
        private val nameViews = listOf(binding.rankOneInfo.medalUserName,binding.rankTwoInfo.medalUserName,binding.rankThreeInfo.medalUserName)
        private val medalLists = listOf(binding.rankOneInfo.medalListView,binding.rankTwoInfo.medalListView,binding.rankThreeInfo.medalListView)
        private val medalLabels = listOf(binding.rankOneInfo.medalLabelLevel,binding.rankTwoInfo.medalLabelLevel,binding.rankThreeInfo.medalLabelLevel)
        private val countViews = listOf(binding.rankOneInfo.medalReputationIntegralValue,binding.rankTwoInfo.medalReputationIntegralValue,binding.rankThreeInfo.medalReputationIntegralValue)
        private val itemContainers = listOf(binding.rankOneInfo.root,binding.rankTwoInfo.root,binding.rankThreeInfo.root)


        /**
         * 榜单第一名头像的位置动态调整
         *
         * */
        private fun onTopItemClick(topItemsBlock: MedalRankTopItemBinder,viewHolder: ViewHolder){
            // This runs from a post in onBind, so rankOneFlag.top is read after the bind returns
            // rather than during it.
            if (!topItemsBlock.getInvalid()) return
            topItemsBlock.onLayoutTopSpacing(viewHolder.binding.rankOneFlag.top)
        }


        private fun setTopBg() {
            this@MedalRankTopItemBinder.getTopBgFileBlock {
                // A null file leaves the video view untouched, in whatever state it already had.
                it?.let {
                    binding.pageVideoBg.setMute(true)
                    binding.pageVideoBg.setVideoPath(it.absolutePath)
                    binding.pageVideoBg.show()
                    binding.pageVideoBg.setIsLoop(true)
                    binding.pageVideoBg.start()
                }
            }
        }

        fun onBind(item: RankListTopItem) {
            setTopBg()
            binding.rankOneFlag.post { onTopItemClick(this@MedalRankTopItemBinder,this@ViewHolder) }
            // Entries map to slots by index, so more than three entries throws
            // IndexOutOfBoundsException. With a null list or fewer entries, the remaining slots
            // are hidden.
            itemContainers.indices.forEach {
                // INVISIBLE rather than GONE keeps each slot's space, so the podium does not shift
                // when there are only one or two entries; the reset also clears slots left over
                // from a recycled holder.
                itemContainers[it].visibility = View.INVISIBLE
                avatarViews[it].visibility = View.INVISIBLE
            }
            item.listRankTopData?.forEachIndexed { index, rankTopItemData ->
                avatarViews[index].visibility = View.VISIBLE
                avatarViews[index].setImageUrl(rankTopItemData.userInfo?.url)
                // The listener is replaced on every bind and captures this entry's userInfo, which
                // may be null and is passed on as it is.
                avatarViews[index].setOnSingleClick {
                    avatarClickBlock(rankTopItemData.userInfo)
                }
                // A null or empty flag URL collapses the flag view.
                medalImages[index].visibility = if (!rankTopItemData.countryFlag.isNullOrEmpty()) View.VISIBLE else View.GONE
                medalImages[index].setImageUrl(rankTopItemData.countryFlag)
                nameViews[index].text = rankTopItemData.userInfo?.name
                medalLabels[index].setMedalLabel(rankTopItemData.level)
                medalLists[index].setMedals(rankTopItemData.icons)
                itemContainers[index].setVisibleIf(true)
                countViews[index].text = "${rankTopItemData.rankScore}"
            }
            // With no topItemsBlock, playback stays as setTopBg left it.
            this@MedalRankTopItemBinder.topItemsBlock?.invoke {
                if (it) binding.pageVideoBg.start() else binding.pageVideoBg.pause()
            }
        }
    }

}
