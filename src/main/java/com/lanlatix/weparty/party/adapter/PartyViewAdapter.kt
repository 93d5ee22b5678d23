/*
 * Binds a party activity item into the party view, passing on its status info and the listener
 * given to the constructor.
 */
package com.lanlatix.weparty.party.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import listener.PartyActivityListener
import app.party.ui.PartyViewBinding
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.party.data.PartyActivityItem

class PartyViewAdapter(val callback: PartyActivityListener) :
    MultiTypeBinder<PartyActivityItem, BaseViewHolder<PartyViewBinding>>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<PartyViewBinding> {
        val viewBinding = PartyViewBinding.inflate(inflater, parent, false)
        return BaseViewHolder(viewBinding)
    }

    /**
     * Unlike PartyCardAdapter, this leaves the root's width as the layout sets it. Every row here
     * gets the same callback instance.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<PartyViewBinding>, item: PartyActivityItem) {
        holder.binding.partyView.bindStatus(item.statusInfo)
        holder.binding.partyView.partyViewCallBack = callback
    }
}
