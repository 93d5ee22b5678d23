/*
 * Binds any item type to one row layout, with the caller's functions choosing the row's image URL
 * and text; the default tap handler does nothing.
 */
package com.lanlatix.weparty.family.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder

/** A row of the family's lists (members, friends, rewards): an image and a text; a tap hands the item on. */
class FamilyRowBinder<T>(
    private val image: (T) -> String?,
    private val text: (T) -> String,
    private val onClick: (T) -> Unit = {},
) : MultiTypeBinder<T, FamilyRowBinder.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: NetworkImageView = view.findViewById(R.id.family_row_image)
        val text: TextView = view.findViewById(R.id.family_row_text)
    }

    // Inflated without attaching, since the RecyclerView adds the row itself.
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(inflater.inflate(R.layout.item_family_row, parent, false))

    override fun onBindViewHolder(holder: Holder, item: T) {
        holder.image.setImageUrl(image(item))
        holder.text.text = text(item)
        // Set on every bind, so a recycled row reports the item it now shows and not an earlier
        // one.
        holder.itemView.setOnClickListener { onClick(item) }
    }
}
