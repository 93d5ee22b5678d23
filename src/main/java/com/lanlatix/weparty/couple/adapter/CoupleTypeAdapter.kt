/*
 * Turns each CoupleTypeData into one inflated TextView row. The row's label comes from
 * CoupleLevelUtils by the item's coupleType, and its background follows isSelected. A click hands
 * the whole item back to the CoupleInfoListener. The binder holds no selection of its own, so a
 * row's mark changes only when it is bound again with a different isSelected.
 */
package com.lanlatix.weparty.couple.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.couple.R
import com.lanlatix.weparty.couple.data.CoupleTypeData
import com.lanlatix.weparty.couple.util.CoupleLevelUtils
import couple.listener.CoupleInfoListener

/** A relation type to choose in the invite dialog: its name, marked while it is the chosen one; a tap tells [listener]. */
class CoupleTypeAdapter(private val listener: CoupleInfoListener) : MultiTypeBinder<CoupleTypeData, CoupleTypeAdapter.ViewHolder>() {

    /**
     * The row layout's root must itself be a TextView, because onCreateViewHolder casts the
     * inflated view to one.
     */
    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(inflater.inflate(R.layout.item_couple_text, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, item: CoupleTypeData) {
        holder.textView.text = CoupleLevelUtils.getTypeName(item.coupleType)
        /**
         * Both branches set a colour, so a recycled row never keeps the previous item's mark.
         */
        holder.textView.setBackgroundResource(if (item.isSelected) R.color.couple_level_bg else R.color.couple_level_none_bg)
        holder.textView.setTextColor(holder.textView.context.getColor(R.color.couple_level_text))
        /**
         * Set again on each bind, so a recycled row reports the item it shows now.
         */
        holder.textView.setOnClickListener { listener.onCoupleInfo(item) }
    }
}
