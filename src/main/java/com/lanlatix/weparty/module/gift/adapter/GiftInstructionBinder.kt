/*
 * Binds a GiftInstruction into a list item that shows an icon and a description, both chosen for
 * the current language code.
 */
package com.lanlatix.weparty.module.gift.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding2.GiftInstructionItemBinding
import com.lanlatix.frame.locale.language.LanguageManagerHolder
import com.lanlatix.frame.locale.language.data.Language
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.gift.data.GiftInstruction

class GiftInstructionBinder: MultiTypeBinder<GiftInstruction, BaseViewHolder<GiftInstructionItemBinding>>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<GiftInstructionItemBinding> {
        return BaseViewHolder(GiftInstructionItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<GiftInstructionItemBinding>, item: GiftInstruction) {
        // Falls back to the English code when no language manager instance exists, so the item
        // still gets a localized icon and text.
        val languageCode = LanguageManagerHolder.instance?.languageCode ?: Language.EN.code
        with(holder.binding) {
            icon.setImageUrl(item.getIconBy(languageCode))
            descriptionText.text = item.getDescBy(languageCode)
        }
    }
}
