/*
 * Binds RankListItemData rows into MedalRankItemBinding views for a multi-type recycler adapter:
 * onCreateViewHolder inflates the row and onBindViewHolder hands each item to ViewHolder.onBind.
 * The displayed rank comes from the adapter position, not from the item, and avatar taps are
 * forwarded to the caller's avatarClickBlock.
 */
package com.lanlatix.weparty.medal.ui.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.rank.model.RankListItemData
import app.ui.utils.setVisibleIf
import com.lanlatix.frame.util.clickPreventDuplication
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.profile.data.UserInfo
import medal.binding.MedalRankItemBinding

class MedalRankListItemBinder(val avatarClickBlock: (UserInfo?) -> Unit) :
    MultiTypeBinder<RankListItemData, MedalRankListItemBinder.ViewHolder>() {
    /**
     * This offset is added to the adapter position to get the displayed rank number.
     */
    private val topRankCount = 3

    inner class ViewHolder(mBinding: MedalRankItemBinding) :
        BaseViewHolder<MedalRankItemBinding>(mBinding) {

        fun onBind(item: RankListItemData) {
            // The decoration appears only on the row at adapter position 1.
            binding.topDecoration.setVisibleIf(bindingAdapterPosition == 1)

            // Rank is topRankCount plus position, so position 1 shows "4".
            binding.medalRankText.text = (topRankCount + bindingAdapterPosition).toString()
            binding.medalRankAvatar.setImageUrl(item.userInfo?.url)
            binding.medalUserName.text = item.userInfo?.name
            // The flag and the medal list are hidden when their data is null or empty.
            binding.medalUserNationalFlag.setVisibleIf(!item.countryFlag.isNullOrEmpty())
            binding.medalUserNationalFlag.setImageUrl(item.countryFlag)
            binding.medalLabelView.setMedalLabel(item.level)
            binding.medalListView.setVisibleIf(!item.icons.isNullOrEmpty())
            binding.medalListView.setMedals(item.icons)
            binding.medalReputationIntegralValue.text = item.rankScore.toString()

            binding.medalRankAvatar.clickPreventDuplication {
                // userInfo may be null and is passed through as is.
                avatarClickBlock.invoke(item.userInfo)
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val binding = MedalRankItemBinding.inflate(
            inflater,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: RankListItemData) {
        holder.onBind(item)
    }
}
