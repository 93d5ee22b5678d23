/*
 * Binds a party activity item as a fixed-width card. Drawing is left to partyView, which gets the
 * item's status info and the listener given to the constructor.
 */
package com.lanlatix.weparty.party.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import listener.PartyActivityListener
import app.party.ui.HorizontalPartyViewBinding
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.party.data.PartyActivityItem

class PartyCardAdapter(val callback: PartyActivityListener) :
    MultiTypeBinder<PartyActivityItem, BaseViewHolder<HorizontalPartyViewBinding>>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<HorizontalPartyViewBinding> {
        val viewBinding = HorizontalPartyViewBinding.inflate(inflater, parent, false)
        return BaseViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<HorizontalPartyViewBinding>, item: PartyActivityItem) {
        val layoutParams = holder.binding.root.layoutParams
        // The width is set again on every bind. For example, if dp(60f) comes to 180 px on a 1080
        // px wide screen, the card is 1080 − 180 = 900 px wide.
        layoutParams.width = ScreenUtils.screenWidth() - ScreenUtils.dp(60f)
        holder.binding.root.layoutParams = layoutParams
        holder.binding.partyView.bindStatus(item.statusInfo)
        holder.binding.partyView.partyViewCallBack = callback
    }
}
