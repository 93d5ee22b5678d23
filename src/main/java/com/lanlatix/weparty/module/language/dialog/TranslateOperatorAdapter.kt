/*
 * Binds each TranslateOperatorData to one row that shows its name. A tap hands the row's type to
 * the owner's click callback; CommonTranslateDialog uses this to run the action and close.
 */
package com.lanlatix.weparty.module.language.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.databinding.ItemTranslateOperatorBinding

class TranslateOperatorAdapter(
    private val click: (TranslateOperatorType) -> Unit,
) : MultiTypeBinder<TranslateOperatorData, BaseViewHolder<ItemTranslateOperatorBinding>>() {

    override fun onBindViewHolder(holder: BaseViewHolder<ItemTranslateOperatorBinding>, item: TranslateOperatorData) {
        holder.binding.run {
            text.text = item.name
            // The listener is reset on every bind, so a recycled row reports its current item's
            // type.
            root.setOnClickListener {
                click(item.type)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<ItemTranslateOperatorBinding> {
        val binding = ItemTranslateOperatorBinding.inflate(inflater, parent, false)
        return BaseViewHolder(binding)
    }

}
