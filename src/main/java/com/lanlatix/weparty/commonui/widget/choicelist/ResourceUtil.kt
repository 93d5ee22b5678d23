/*
 * Binds one ChoiceItemModel into a ChoiceItemBinding row for MultiTypeAdapter. itemType picks the
 * row style, isChecked picks the icon and text color, and a row click hands the item id to the
 * callback supplied by the owning list.
 */
package com.lanlatix.weparty.commonui.widget.choicelist

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.ChoiceItemBinding
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder

class ResourceUtil(private val onItemClick: (Int) -> Unit, private val itemType:Int = 0) : MultiTypeBinder<ChoiceItemModel, BaseViewHolder<ChoiceItemBinding>>() {
    override fun onBindViewHolder(
        holder: BaseViewHolder<ChoiceItemBinding>,
        item: ChoiceItemModel
    ) {
        // When itemType is 1, a divider is shown in place of the check icon, and the icon drawable
        // is still set below while it is hidden.
        if(itemType==1){
            holder.binding.icon.setGone()
            holder.binding.divider.setVisible()
        } else {
            holder.binding.icon.setVisible()
            holder.binding.divider.setGone()
        }
        // Each state sets both the icon and the color, so a recycled row never keeps the previous
        // item's look.
        if(item.isChecked){
            holder.binding.icon.setImageResource(R.drawable.commonui_checked_ic)
            holder.binding.choiceText.setTextColor(ResourceUtils.getColor(com.lanlatix.frame.style.R.color.color_nav_text_btn_primary_normal))
        } else {
            holder.binding.icon.setImageResource(R.drawable.commonui_unchecked_ic)
            holder.binding.choiceText.setTextColor(ResourceUtils.getColor(R.color.color_FF222222))
        }
        holder.binding.choiceText.text = item.text
        // The listener is replaced on every bind, so a click reports the id of the item currently
        // bound to the row.
        holder.binding.root.setOnClickListener {
            onItemClick.invoke(item.id)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ChoiceItemBinding> {
        return BaseViewHolder(ChoiceItemBinding.inflate(inflater,parent,false))
    }

    companion object
}
