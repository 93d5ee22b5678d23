package com.lanlatix.weparty.message.sessiondetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.im.session.ActivityRewardInfo
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.message.MessageTimeFormatter
import com.lanlatix.weparty.message.R
import com.lanlatix.weparty.message.databinding.ItemMessageOfficialRewardBinding
import java.util.Locale

/** One activity reward of the reward screen: the activity, its time and the items given. */
class MessageRewardItemBinder(val lifecycleOwner: LifecycleOwner) :
    MultiTypeBinder<ActivityRewardInfo, BaseViewHolder<ItemMessageOfficialRewardBinding>>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        BaseViewHolder(ItemMessageOfficialRewardBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<ItemMessageOfficialRewardBinding>, item: ActivityRewardInfo) {
        val binding = holder.binding
        binding.tvTitle.text = item.activityName ?: ResourceUtils.getString(R.string.message_activity_reward)
        binding.tvTime.text = MessageTimeFormatter.formatRelativeTime(item.rewardTime)
        // A name the server gave as a multi-language JSON is shown in the user's language.
        binding.tvReward.text = item.rewardList.joinToString("\n") {
            "${it.getLocalizedName(Locale.getDefault().language).ifEmpty { it.rewardResourceName }} x${it.num}"
        }
    }
}
