/*
 * Renders one CountryItem as a grid cell and reports taps to the OnCountrySelectedListener passed
 * in; SelectCountryActivity is that listener. Selection state lives in the item, so the activity
 * changes selected and notifies the adapter, and the next bind redraws the cell.
 */
package com.lanlatix.weparty.country

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.frame.util.onSingleTapClicked
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.profile.ProfileModule
import databinding.ItemSelectCountryBinding
import model.CountryItem

class SelectCountryItemViewBinder(
    private val listener: OnCountrySelectedListener
) : MultiTypeBinder<CountryItem, SelectCountryItemViewBinder.CountryViewHolder>() {

    interface OnCountrySelectedListener {
        fun onCountrySelected(countryCode: String)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, item: CountryItem) {
        // Set on every bind so a recycled holder reports the code of the item now bound to it, not
        // an earlier one.
        holder.binding.root.onSingleTapClicked {
            listener.onCountrySelected(item.countryCode)
        }
        holder.bind(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CountryViewHolder {
        val binding = ItemSelectCountryBinding.inflate(inflater, parent, false)
        return CountryViewHolder(binding)
    }

    inner class CountryViewHolder(binding: ItemSelectCountryBinding) : BaseViewHolder<ItemSelectCountryBinding>(binding) {
        fun bind(item: CountryItem) {
            binding.countryName.apply {
                // The view's selected state follows item.selected, so selected-state styling of
                // the cell shows the current choice.
                isSelected = item.selected
                // The shown text is ProfileModule.formatDisplayId applied to the raw code.
                text = ProfileModule.formatDisplayId(item.countryCode)
                paint.isFakeBoldText = true
            }
        }
    }

    companion object
}
