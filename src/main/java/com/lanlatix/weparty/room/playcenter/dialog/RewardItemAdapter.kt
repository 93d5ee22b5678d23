/*
 * Binds each RewardItemData into a GameRewardBinding row of a multi-type list. onCreateViewHolder
 * inflates the row without attaching it to the parent, onBindViewHolder passes the item to the
 * holder, and bindData fills the name, icon and value. Gold-coin rewards are formatted differently
 * from all other rewards.
 */
package com.lanlatix.weparty.room.playcenter.dialog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import app.room.binding.GameRewardBinding
import com.lanlatix.weparty.App
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.module.gift.data.GiftType
import com.lanlatix.weparty.module.room.data.RewardItemData

class RewardItemAdapter : MultiTypeBinder<RewardItemData, RewardItemAdapter.RewardItemViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RewardItemViewHolder {
        return RewardItemViewHolder(GameRewardBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RewardItemViewHolder, item: RewardItemData) {
        holder.bindData(item)
    }

    inner class RewardItemViewHolder(mBinding: GameRewardBinding) : BaseViewHolder<GameRewardBinding>(mBinding) {
        @SuppressLint("SetTextI18n")
        fun bindData(item: RewardItemData) {
            // A non-gold reward gets its count appended to the name and shows rewardValue in the
            // value column; count 3 and value 100 give "<name> x 3" and "100". A gold-coin reward
            // of 500 shows just "<name>" and "500".
            val name = if (item.rewardType != GiftType.GOLD_COIN.type) {
                " x " + "${item.rewardCount}"
            } else ""
            binding.tvRewardName.text = "${item.getRewardName(App.instance.languageManager.languageCode)}${name}"
            binding.ivRewardIcon.setImageUrl(item.rewardUrl)
            binding.tvRewardValue.text = if (item.rewardType != GiftType.GOLD_COIN.type) {
                item.rewardValue.toString()
            } else item.rewardCount.toString()
        }
    }
}
