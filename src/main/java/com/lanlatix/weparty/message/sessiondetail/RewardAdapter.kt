/*
 * RecyclerView adapter that lists reward items, each as an icon and a one-line label. setNewData
 * replaces the whole backing list and redraws everything, and each bind derives the label from the
 * item's fields, hiding it when the label is empty.
 */
package com.lanlatix.weparty.message.sessiondetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.utils.setVisibleOrGone
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.message.datasource.RewardItem
import message.ui.binding.ItemRewardBinding

class RewardAdapter : RecyclerView.Adapter<RewardViewHolder>() {

    private var items = ArrayList<RewardItem>()


    override fun onBindViewHolder(holder: RewardViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        binding.ivIcon.setImageURI(item.url)
        val text = buildRewardText(item)
        binding.tvTitle.text = text
        binding.tvTitle.setVisibleOrGone(text.isNotEmpty())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder {
        val binding = ItemRewardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RewardViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size


    /**
     * Picks one label by priority: expiry days, then count, then title, else empty. For example,
     * giftExpiredDay "7" gives the days string with 7 even when num is set, while a value equal to
     * DecorApi.permanentDay() gives the permanent string instead.
     */
    fun buildRewardText(item: RewardItem): String {
        if (item.giftExpiredDay.isNotEmpty()) {
            return if (item.giftExpiredDay == DecorApi.permanentDay()) {
                ResourceUtils.getString(R.string.commonui_permanent)
            } else {
                ResourceUtils.getString(R.string.commonui_days, item.giftExpiredDay)
            }
        } else if (item.num.isNotEmpty()) {
            return ResourceUtils.getString(R.string.commonui_count, item.num)
        } else if (item.title.isNotEmpty()) {
            return item.title
        }
        return ""
    }


    /**
     * Null or empty input gives an empty list; otherwise the list is copied, so later changes to
     * the caller's list don't reach the adapter.
     */
    fun setNewData(list: List<RewardItem>?) {
        items = if (list.isNullOrEmpty()) {
            ArrayList()
        } else {
            ArrayList(list)
        }
        notifyDataSetChanged()
    }


}
