/*
 * Each header row gets a ViewHolder that owns its own horizontal list adapter. bind wraps every
 * good in ProfileReceiveGoodItemData and submits the list, and the private ItemViewBinder fills
 * each cell from the wrapped good. The outer binder only creates holders and forwards binding. The
 * inner list is therefore set up once per holder, in its init block, and a rebind only swaps the
 * list.
 */
package com.lanlatix.weparty.profile.userprofile.view.receive

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.photo.DiffableItem
import app.photo.ProfileReceiveGoodData
import app.photo.ProfileReceiveGoodItemData
import app.photo.binder.PhotoItemBinder
import app.profile.binding.ProfileReceiveGoodBinding
import app.profile.binding.ProfileReceiveGoodItemBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.profile.R

/**
 * The profile header's row of the gift goods the user received: one cell a good, with its image,
 * how many the user has and its value in coins.
 */
class ProfileReceiveGoodViewBinder : MultiTypeBinder<ProfileReceiveGoodData, ProfileReceiveGoodViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(ProfileReceiveGoodBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: ProfileReceiveGoodData) {
        holder.bind(item)
    }

    inner class ViewHolder(binding: ProfileReceiveGoodBinding) : BaseViewHolder<ProfileReceiveGoodBinding>(binding) {
        /**
         * Created with the holder and kept across rebinds, so a recycled row reuses this adapter
         * instead of building a new one.
         */
        private val goodsAdapter = MultiTypeListAdapter<DiffableItem>(PhotoItemBinder())

        init {
            // Registering the wrapper class lets the adapter route the items built in bind to
            // ItemViewBinder.
            goodsAdapter.register(ProfileReceiveGoodItemData::class.java, ItemViewBinder())
            binding.rvGoodReceived.isNestedScrollingEnabled = false
            binding.rvGoodReceived.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
            binding.rvGoodReceived.adapter = goodsAdapter
        }

        fun bind(item: ProfileReceiveGoodData) {
            // Each bind replaces the whole list, so an empty goods list leaves the row with no
            // cells.
            goodsAdapter.submitList(item.goods.map { ProfileReceiveGoodItemData(it) }, true)
        }
    }

    private class ItemViewBinder : MultiTypeBinder<ProfileReceiveGoodItemData, BaseViewHolder<ProfileReceiveGoodItemBinding>>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
            BaseViewHolder(ProfileReceiveGoodItemBinding.inflate(inflater, parent, false))

        override fun onBindViewHolder(holder: BaseViewHolder<ProfileReceiveGoodItemBinding>, item: ProfileReceiveGoodItemData) {
            holder.binding.ivGift.setImageUrl(item.good.img)
            // The count goes through the profile_gift_num format string. The value below is the
            // raw number, e.g. goldCoins 1200 shows as "1200" with no grouping.
            holder.binding.tvGiftCount.text = ResourceUtils.getString(R.string.profile_gift_num, item.good.num)
            holder.binding.tvGiftValue.text = item.good.goldCoins.toString()
        }
    }
}
