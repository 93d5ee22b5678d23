/*
 * Shows the activity-scoped RoomTaskHelpViewModel's gift record in a pull-to-refresh list. A pull
 * calls loadData on the shared view model, and each record it delivers replaces the whole list,
 * rebuilt as a day header followed by that day's gifts. The adapter tells the two row kinds apart
 * by their data classes, each mapped to its own binder.
 */
package com.lanlatix.weparty.roomtask.help

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.util.TimeUtils
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.roomtask.R
import com.lanlatix.weparty.roomtask.help.viewmodel.RoomTaskHelpViewModel
import roomtask.viewbinding.GiftRecordBinding
import roomtask.viewbinding.GiftRecordItemBinding
import roomtask.viewbinding.GiftRecordTimeBinding

/** The room owner's gift record: the totals, then the gifts received, under the day they came. */
class GiftRecordFragment : BaseFragment(R.layout.fragment_gift_record) {
    private val binding by viewBinding(GiftRecordBinding::bind)
    /**
     * Scoped to the activity, so other fragments of the same activity share this record, and one
     * load serves them all.
     */
    private val viewModel: RoomTaskHelpViewModel by activityViewModels()
    private val adapter = MultiTypeAdapter()

    override fun initViews() {
        adapter.register(GiftTimeItemData::class.java, TimeBinder())
        adapter.register(GiftRecordItemData::class.java, RecordBinder())
        binding.rvGiftRecord.layoutManager = LinearLayoutManager(context)
        binding.rvGiftRecord.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { viewModel.loadData() }
    }

    override fun observeViewModel() {
        viewModel.giftRecordLiveData().observe(viewLifecycleOwner) { res ->
            binding.refreshLayout.finishRefresh()
            binding.tvAllCoins.text = res.totalCoins.toString()
            binding.tvAllGifts.text = ResourceUtils.getString(R.string.task_help_tab_gift_record_all_gifts_total, res.totalGifts.toString())
            val items = ArrayList<RoomTaskItem>()
            // groupBy keeps days in the order each is first seen and each day's records in their
            // original order; e.g. times on days A, A, B give header A, two gifts, header B, one
            // gift. Records of one day that sit apart in the list still land under one header.
            res.records.groupBy { TimeUtils.formatDate(it.time) }.forEach { (_, gifts) ->
                items.add(GiftTimeItemData(gifts.first().time))
                gifts.forEach { items.add(GiftRecordItemData(it)) }
            }
            adapter.setItems(items)
            // A whole-list notify, since every refresh rebuilds all rows.
            adapter.notifyDataSetChanged()
        }
    }

    private class TimeBinder : MultiTypeBinder<GiftTimeItemData, BaseViewHolder<GiftRecordTimeBinding>>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
            BaseViewHolder(GiftRecordTimeBinding.inflate(inflater, parent, false))

        override fun onBindViewHolder(holder: BaseViewHolder<GiftRecordTimeBinding>, item: GiftTimeItemData) {
            holder.binding.tvTime.text = TimeUtils.formatDate(item.day)
        }
    }

    private class RecordBinder : MultiTypeBinder<GiftRecordItemData, BaseViewHolder<GiftRecordItemBinding>>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
            BaseViewHolder(GiftRecordItemBinding.inflate(inflater, parent, false))

        override fun onBindViewHolder(holder: BaseViewHolder<GiftRecordItemBinding>, item: GiftRecordItemData) {
            val gift = item.data
            holder.binding.ivAvatar.setImageUrl(gift.avatar)
            holder.binding.ivGift.setImageUrl(gift.giftIcon)
            holder.binding.tvGiftCount.text = ResourceUtils.getString(R.string.task_help_tab_gift_count, gift.giftCount.toString())
            holder.binding.tvGiftDesc.text = ResourceUtils.getString(R.string.task_help_tab_gift_desc, gift.nickname, gift.giftName)
            // The day is in the header above, so the row formats the timestamp with formatTime.
            holder.binding.tvSendTime.text = TimeUtils.formatTime(gift.time)
        }
    }
}
