/*
 * Binds icon-and-text mode items for ChooseModeView's grid. A cell is marked selected when its
 * type equals the value currSelectType returns at bind time, and a tap reports the item's type
 * through clickSelectType. Selection is computed only during a bind, so the highlight changes only
 * after the adapter rebinds.
 */
package com.lanlatix.weparty.module.weldadex.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.MelsaLorChooseModeItemIconBinding
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.weldadex.widget.ChooseModeView.ChooseModeItemIconDate

class IconModeDelegate<T>(
    private val currSelectType: () -> T?,
    private val clickSelectType: (t: T) -> Unit
) : MultiTypeBinder<ChooseModeItemIconDate<T>, BaseViewHolder<MelsaLorChooseModeItemIconBinding>>() {

    private fun onItemClick(item: ChooseModeItemIconDate<T>, it: View) {
        clickSelectType(item.type)
    }

    override fun bindItem(holder: BaseViewHolder<MelsaLorChooseModeItemIconBinding>, item: ChooseModeItemIconDate<T>) {
        holder.binding.tvItem.text = item.title
        // Uses equals on the types, and the getter is called once per bound cell.
        holder.binding.root.isSelected = item.type == currSelectType.invoke()
        // Set again on every bind because recycled holders must capture the item they now show.
        holder.binding.root.setOnClickListener { onItemClick(item, it) }
        // The icon goes on the start edge, so it moves to the right in right-to-left layouts; the
        // zeros leave the other edges without drawables.
        holder.binding.tvItem.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon, 0, 0, 0)
    }

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<MelsaLorChooseModeItemIconBinding> {
        // Not attached here, since RecyclerView adds the holder's view itself.
        val binding = MelsaLorChooseModeItemIconBinding.inflate(layoutInflater, parent, false)
        return BaseViewHolder(binding)
    }
}
