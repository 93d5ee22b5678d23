/*
 * Binds one block-list entry to its row and reports taps on its remove icon to the DeleteListener
 * by adapter position; the listener decides what the removal does.
 */
package com.lanlatix.weparty.setting.blacklist

import android.view.LayoutInflater
import android.view.ViewGroup
import app.setting.binding.BlackListItemBinding
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import setting.model.BlackListItemData

/**
 * One blocked user of the block list: avatar, name and the button that unblocks them.
 */
class BlackListItemCallback(private val listener: DeleteListener) :
    MultiTypeBinder<BlackListItemData, BaseViewHolder<BlackListItemBinding>>() {

    interface DeleteListener {
        fun onDeleteItem(position: Int)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        BaseViewHolder(BlackListItemBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<BlackListItemBinding>, item: BlackListItemData) {
        holder.binding.avatar.setImageUrl(item.userInfo.avatar)
        holder.binding.nameText.text = item.userInfo.name
        holder.binding.removeIcon.setOnClickListener {
            // The position is read when the tap happens, not at bind time, so it matches the list
            // after earlier removals; it is RecyclerView.NO_POSITION (-1) if the row is no longer
            // bound.
            listener.onDeleteItem(holder.bindingAdapterPosition)
        }
    }
}
