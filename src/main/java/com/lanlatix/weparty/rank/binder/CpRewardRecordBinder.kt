/*
 * Shows one reward record row: the record's date as yyyy-MM-dd, its source text, and up to two
 * reward slots, each an image plus a count. The holder is created once per view and bindRecord
 * runs on every bind, so every view it touches is reset from the current item. Rewards after the
 * second in the list are never displayed.
 */
package com.lanlatix.weparty.rank.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.CpRewardRecordBinding
import app.ui.utils.setVisibleIf
import timeutil.formatDate
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.couple.data.CommonActivityRewardInfoData

class CpRewardRecordBinder :
    MultiTypeBinder<CommonActivityRewardInfoData, CpRewardRecordBinder.CpRewardRecordViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CpRewardRecordViewHolder {
        val binding = CpRewardRecordBinding.inflate(inflater, parent, false)
        return CpRewardRecordViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: CpRewardRecordViewHolder,
        item: CommonActivityRewardInfoData
    ) {
        holder.bindRecord(item)
    }

    inner class CpRewardRecordViewHolder(binding: CpRewardRecordBinding) :
        BaseViewHolder<CpRewardRecordBinding>(binding) {

        fun bindRecord(item: CommonActivityRewardInfoData) {
            val date = item.date
            val source = item.rewardSourceContent
            val rewardList = item.rewardItemList

            // The pattern gives zero-padded year, month and day, e.g. 2024-03-07 style output.
            val formattedDate = date.formatDate("yyyy-MM-dd")
            binding.tvDate.text = formattedDate
            binding.tvSource.text = source

            // A null list and an empty list both leave firstReward null, so both cases hide slot
            // one.
            val firstReward = rewardList?.firstOrNull()
            // Visibility is set on every bind in both directions, because a recycled holder may
            // still show a slot from an earlier item that had more rewards.
            binding.ivRewardOne.setVisibleIf(firstReward != null)
            binding.tvRewardOneValue.setVisibleIf(firstReward != null)

            // getOrNull(1) yields null for a one-element list, so such a record shows only slot
            // one.
            val secondReward = rewardList?.getOrNull(1)
            binding.ivRewardTwo.setVisibleIf(secondReward != null)
            binding.tvRewardTwoValue.setVisibleIf(secondReward != null)

            // A hidden slot keeps its previous image and text; only its visibility is changed.
            if (firstReward != null) {
                binding.ivRewardOne.setImageUrl(firstReward.rewardResourceUrl)
                binding.tvRewardOneValue.text = firstReward.countDesc
            }

            if (secondReward != null) {
                binding.ivRewardTwo.setImageUrl(secondReward.rewardResourceUrl)
                binding.tvRewardTwoValue.text = secondReward.countDesc
            }
        }
    }
}
