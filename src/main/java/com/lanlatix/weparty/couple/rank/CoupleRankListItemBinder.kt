/*
 * Binds one couple ranking row in a multi-type list. onCreateViewHolder inflates
 * CustomerServiceBinding, and onBindViewHolder unwraps the item's rankInfo and hands it to
 * ViewHolder.bindCoupleItem. That method fills the two avatars, names, room markers, score and
 * ring view from the first two board entries. Avatar taps report the tapped entry's uid through
 * the onItemClick lambda given to the constructor. The ring view can run an animation, so both
 * binding and recycling stop it when it is not wanted.
 */
package com.lanlatix.weparty.couple.rank

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.rank.model.CpRankInfo
import com.lanlatix.frame.ext.StringExt
import com.lanlatix.weparty.util.NumberFormatter as ScoreFormatter
import com.lanlatix.frame.util.setOnDebounceClickListener
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.couple.R
import com.lanlatix.weparty.couple.data.CoupleRankListItem
import couple.binding.CustomerServiceBinding
import app.ui.utils.invisible
import app.ui.utils.visible

class CoupleRankListItemBinder(
    val onItemClick: (Long?) -> Unit
) :
    MultiTypeBinder<CoupleRankListItem, CoupleRankListItemBinder.ViewHolder>() {

    companion object;

    /**
     * Stops the ring animation when the holder leaves the screen, so a recycled row does not keep
     * playing it.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        holder.stopDiamondAnimation()
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = CustomerServiceBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val mBinding: CustomerServiceBinding) :
        BaseViewHolder<CustomerServiceBinding>(mBinding) {
        fun stopDiamondAnimation() {
            binding.ivCoupleDiamond.stopAnimation()
        }

        fun bindCoupleItem(item: CpRankInfo) {
            // Rank text is the adapter position plus 5, so position 0 shows "5". It is set before
            // the empty check below, so it is written even when no board entries exist.
            mBinding.tvRank.text = (bindingAdapterPosition + 5).toString()

            val boardRankInfos = item.boardRankInfos
            // With a null or empty board list, only the rank text is set, and the other views are
            // not touched.
            if (boardRankInfos.isNullOrEmpty()) return

            val male = boardRankInfos[0]
            // A single-entry list gives a null second entry, which yields a null avatar url and
            // name and a hidden room marker.
            val female = boardRankInfos.getOrNull(1)
            mBinding.ivCoupleMale.setImageUrl(male?.userInfo?.url)
            mBinding.ivCoupleFemale.setImageUrl(female?.userInfo?.url)
            mBinding.tvRankScore.text = ScoreFormatter.formatCount(item.rankScore.toLong())
            binding.tvMaleName.text = male?.userInfo?.name
            binding.tvFemaleName.text = female?.userInfo?.name
            binding.vMaleTag.visibility = View.VISIBLE
            binding.ivMaleRoom.isVisible = male?.isUserInRoom() ?: false
            binding.ivFemaleRoom.isVisible = female?.isUserInRoom() ?: false

            val ringGoodsResUrl = item.getRingGoodsResUrl()
            // The animated ring is used only for a non-empty string that StringExt.isNetUrl
            // accepts. Otherwise the static heart drawable is shown, and the animated view is
            // stopped, cleared and hidden, so a reused holder does not keep the previous row's
            // ring.
            if (!ringGoodsResUrl.isNullOrEmpty() && StringExt.isNetUrl(ringGoodsResUrl)) {
                binding.ivCoupleDiamondStatic.invisible()
                binding.ivCoupleDiamond.visible()
                binding.ivCoupleDiamond.setUrl(item.getRingGoodsResUrl())
                binding.ivCoupleDiamond.startAnimation()
            } else {
                binding.ivCoupleDiamondStatic.visible()
                binding.ivCoupleDiamondStatic.setImageResource(R.drawable.couple_rank_ring_heart_ic)
                binding.ivCoupleDiamond.stopAnimation()
                binding.ivCoupleDiamond.setUrl(null)
                binding.ivCoupleDiamond.invisible()
            }
            // Listeners are set again on every bind, so each one captures this row's entries; a
            // missing uid reaches onItemClick as null.
            mBinding.ivCoupleMale.setOnDebounceClickListener {
                onItemClick(male?.userInfo?.uid)
            }
            mBinding.ivCoupleFemale.setOnDebounceClickListener {
                onItemClick(female?.userInfo?.uid)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CoupleRankListItem) {
        // Items with a null rankInfo are not bound at all.
        val listItemData = item.rankInfo ?: return
        holder.bindCoupleItem(listItemData)
    }
}
