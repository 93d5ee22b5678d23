/*
 * Shows one ranking reward as a row in a multi-type list. onCreateViewHolder inflates
 * CoupleRewardItemBinding without attaching it to the parent, and onBindViewHolder hands each
 * CpRankingReward to the holder, which loads the reward image from its URL and writes the count
 * text.
 */
package com.lanlatix.weparty.rank.binder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import app.rank.binding.CoupleRewardItemBinding
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.couple.data.CpRankingReward

class CpRankingRewardBinder : MultiTypeBinder<CpRankingReward, CpRankingRewardBinder.CpRankingRewardViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CpRankingRewardViewHolder {
        val binding = CoupleRewardItemBinding.inflate(inflater, parent, false)
        return CpRankingRewardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CpRankingRewardViewHolder, item: CpRankingReward) {
        holder.bindReward(item)
    }

    inner class CpRankingRewardViewHolder(binding: CoupleRewardItemBinding) :
        BaseViewHolder<CoupleRewardItemBinding>(binding) {

        @SuppressLint("SetTextI18n")
        fun bindReward(item: CpRankingReward) {
            binding.itemReward.apply {
                setImageUrl(item.rewardResourceUrl)
            }
            // countDesc is shown exactly as received, with no prefix or number formatting added
            // here.
            binding.value.text = item.countDesc
        }
    }

}
