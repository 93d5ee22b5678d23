/*
 * Binds a party list section header. It picks the title string from the item's PartyTitleType and
 * shows the online animation only for running activities.
 */
package com.lanlatix.weparty.party.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.party.R
import com.lanlatix.weparty.party.data.PartyTitleItem
import com.lanlatix.weparty.party.data.PartyTitleType
import app.party.ui.PartyTitleBinding
import app.ui.utils.hide
import app.ui.utils.show

internal class PartyTitleAdapter :
    MultiTypeBinder<PartyTitleItem, BaseViewHolder<PartyTitleBinding>>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): BaseViewHolder<PartyTitleBinding> {
        return BaseViewHolder(PartyTitleBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<PartyTitleBinding>,
        item: PartyTitleItem
    ) {
        // Rows are recycled, so a holder last bound to a Running header may still show the
        // animation. Hiding it first resets that state before the branch below decides.
        holder.binding.svgaOnline.hide()
        // The when has no else branch and covers every PartyTitleType, so adding a new type will
        // not compile until it gets a title here.
        val title = when (item.type) {
            PartyTitleType.Running -> {
                // Running is the only branch that shows the online animation. The other branches
                // leave it hidden.
                holder.binding.svgaOnline.show()
                ResourceUtils.getString(R.string.party_undergoing)
            }

            PartyTitleType.HasSub -> ResourceUtils.getString(R.string.party_has_sub)
            PartyTitleType.Mine -> ResourceUtils.getString(R.string.party_my_activity)
            PartyTitleType.ToStart -> ResourceUtils.getString(R.string.party_to_start)
        }
        holder.binding.partyTitle.text = title
    }

}
