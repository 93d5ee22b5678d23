/*
 * Renders reward items as cells sized to a fixed fraction of spanCount, which defaults to the
 * screen width. The width is set once when the holder is created. Each bind then loads the
 * reward's image, type name and count text.
 */
package app.share.adapter

import app.binding.RewardItemBinding
import app.torvarel.model.TorvaRelInviteRewardItemData as RewardItemData2
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder

class RewardBinder(
    private val spanCount: Int = ScreenUtils.getScreenWidth()
) : MultiTypeBinder<RewardItemData2, BaseViewHolder<RewardItemBinding>>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<RewardItemBinding> {
        val binding =
            app.binding.RewardItemBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding).apply {
            binding.applyItemWidth()
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<RewardItemBinding>,
        item: RewardItemData2
    ) {
        val reward = item.reward
        holder.binding.ivReward.setImageUrl(reward.rewardResourceUrl)
        holder.binding.tvName.text = reward.resourceTypeName
        holder.binding.tvCount.text = reward.getCountDesc()
    }

    /**
     * Sets the root width to 30% of spanCount, truncated to an int: with spanCount 1080 the cell
     * is 324 pixels wide. Inflating with the parent and attachToRoot false gives the root layout
     * params that can be modified here.
     */
    private fun app.binding.RewardItemBinding.applyItemWidth() {
        root.layoutParams = root.layoutParams.apply {
            width = (spanCount * 0.3f).toInt()
        }
    }

}
