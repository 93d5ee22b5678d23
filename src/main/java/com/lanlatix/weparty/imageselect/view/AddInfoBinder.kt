/*
 * Binds the AddInfo tile at the head of the picker's grid; binding sets only its click and reads
 * none of the item's fields.
 */
package com.lanlatix.weparty.imageselect.view

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.AddItemBinding
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.imageselect.model.AddInfo
import listener.ItemClickListener

/** The picker's camera tile: a tap takes a photo. */
class AddInfoBinder(private val listener: ItemClickListener) : MultiTypeBinder<AddInfo, BaseViewHolder<AddItemBinding>>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<AddItemBinding> =
        BaseViewHolder(AddItemBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<AddItemBinding>, item: AddInfo) {
        // A listener set on every bind replaces the one from the row's last use.
        holder.binding.root.setOnClickListener {
            // Every tap calls onCameraClick and then onCameraReady, always in that order.
            listener.onCameraClick()
            listener.onCameraReady()
        }
    }
}
