/*
 * Binds one activity reward row: the title, a relative time and a horizontal list of reward cells.
 * Each view holder gets its own RewardAdapter once, when it is created. Binding only swaps that
 * adapter's data. Each ActivityRewardItem becomes a RewardItem with a days label, a count label
 * and a name in the device's language.
 */
package com.lanlatix.weparty.message.sessiondetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.im.session.ActivityRewardInfo
import app.im.session.ActivityRewardItem
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.message.MessageTimeFormatter
import com.lanlatix.weparty.message.R
import com.lanlatix.weparty.message.databinding.ItemMessageOfficialRewardBinding
import com.lanlatix.weparty.module.message.datasource.RewardItem
import java.util.Locale

/** One activity reward of the reward screen: the activity, its time and the items given, a cell each. */
class MessageRewardItemBinder(val lifecycleOwner: LifecycleOwner) :
    MultiTypeBinder<ActivityRewardInfo, BaseViewHolder<ItemMessageOfficialRewardBinding>>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        BaseViewHolder(ItemMessageOfficialRewardBinding.inflate(inflater, parent, false)).apply {
            // The layout manager and adapter are set once per holder, so a recycled row keeps them
            // and binding never rebuilds them.
            binding.rvReward.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
            // onBindViewHolder casts rvReward's adapter to RewardAdapter, which works only because
            // it is set here.
            binding.rvReward.adapter = RewardAdapter()
        }

    override fun onBindViewHolder(holder: BaseViewHolder<ItemMessageOfficialRewardBinding>, item: ActivityRewardInfo) {
        val binding = holder.binding
        // Only a null activityName falls back to the resource string; an empty name stays empty.
        binding.tvTitle.text = item.activityName ?: ResourceUtils.getString(R.string.message_activity_reward)
        binding.tvTime.text = MessageTimeFormatter.formatRelativeTime(item.rewardTime)
        (binding.rvReward.adapter as RewardAdapter).setNewData(item.rewardList.map { it.toRewardItem() })
    }

    /** A reward that lasts shows its days, else its count; its name is the user's language's. */
    private fun ActivityRewardItem.toRewardItem(): RewardItem {
        val duration = rewardDuration
        // Rewards without a duration show no days label, and negative ones take
        // DecorApi.permanentDay(). Other durations are whole days by integer division, e.g. 90000
        // / 86400 gives "1".
        val days = when {
            duration == null || duration == 0L -> ""
            duration < 0L -> DecorApi.permanentDay()
            else -> (duration / 86400).toString()
        }
        // An empty localized name for the device's language falls back to rewardResourceName.
        val name = getLocalizedName(Locale.getDefault().language).ifEmpty { rewardResourceName }
        // A count of zero or less leaves the count label empty.
        return RewardItem(rewardResourceUrl, days, if (num > 0) num.toString() else "", name)
    }
}
