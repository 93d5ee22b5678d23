/*
 * Shows a section heading row in the multi-type list. onCreateViewHolder inflates the title
 * layout, and onBindViewHolder passes each LanguageOperatorTitle to the holder, which copies its
 * title into the text view.
 */
package com.lanlatix.weparty.setting.language.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.setting.binding.LanguageOperatorTitleBinding
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.module.language.dialog.LanguageOperatorTitle

class TitleBinder() : MultiTypeBinder<LanguageOperatorTitle, TitleBinder.TitleViewHolder>() {

    inner class TitleViewHolder(binding: LanguageOperatorTitleBinding) : BaseViewHolder<LanguageOperatorTitleBinding>(binding) {

        fun bind(item: LanguageOperatorTitle) {
            // Only the text is set, since the heading row has no click handling or position-based
            // styling.
            binding.titleText.text = item.title
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TitleViewHolder {
        return TitleViewHolder(LanguageOperatorTitleBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: TitleViewHolder, item: LanguageOperatorTitle) {
        holder.bind(item)
    }
}
