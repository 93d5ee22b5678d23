/*
 * Binds reward items into a detail row. The holder is inflated once, and each bind loads the
 * reward image, a localized name and the count description.
 */
package app.share.adapter

import app.binding.TorvaRelRewardItemBinding
import app.torvarel.model.TorvaRelInviteRewardItemData as RewardItemData2
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.weparty.App
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder

class RewardDetailBinder : MultiTypeBinder<RewardItemData2, BaseViewHolder<TorvaRelRewardItemBinding>>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<TorvaRelRewardItemBinding> {
        return BaseViewHolder(
            TorvaRelRewardItemBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<TorvaRelRewardItemBinding>,
        item: RewardItemData2
    ) {
        val reward = item.reward
        holder.binding.ivReward.setImageUrl(reward.rewardResourceUrl)
        // The language is read from the app's language manager at bind time, so rows bound after a
        // language change show the new name. Unlike RewardBinder, no item width is forced.
        holder.binding.tvName.text = reward.getRewardName(App.instance.languageManager.getLanguage())
        holder.binding.tvCount.text = reward.getCountDesc()
    }

}
