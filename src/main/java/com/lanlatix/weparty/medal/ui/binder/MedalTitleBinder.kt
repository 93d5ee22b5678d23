/*
 * Binds a medal section header that shows the section title and an obtained-of-total counter.
 */
package com.lanlatix.weparty.medal.ui.binder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.medal.data.MedalTitleData
import medal.binding.ItemMedalTitleBinding

class MedalTitleBinder : MultiTypeBinder<MedalTitleData, MedalTitleBinder.MedalTitleHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MedalTitleHolder {
        return MedalTitleHolder(ItemMedalTitleBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: MedalTitleHolder, item: MedalTitleData) {
        holder.bind(item)

    }

    /**
     * Suppresses the lint warning about building display text by concatenation, which the count
     * string in bind does.
     */
    @SuppressLint("SetTextI18n")
    inner class MedalTitleHolder(binding: ItemMedalTitleBinding) : BaseViewHolder<ItemMedalTitleBinding>(binding) {
        fun bind(data: MedalTitleData) {
            binding.titleText.text = data.title
            // For example, obtainedCount 3 and total 10 display as "3/10". The slash format is
            // fixed and not taken from string resources.
            binding.countText.text = "${data.obtainedCount}/${data.total}"
        }

    }

}
