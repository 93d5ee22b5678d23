/*
 * Renders the on/off switch rows for LanguageSwitchData items in a multi-type list.
 * onCreateViewHolder inflates a row, and onBindViewHolder passes each item to the holder's bind.
 * bind fills in the title, subtitle and switch state, and shapes the row's corners by its position
 * in the list. A toggle goes through AutoTranslateCheckListener, which writes the new state back
 * into the bound item and reports it, with the item's DecorType, to onSwitchChangeBlock.
 */
package com.lanlatix.weparty.setting.language.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.setting.binding.LanguageTranslateSwitchItemBinding
import app.ui.utils.dpToPx
import app.ui.utils.setInvisible
import app.ui.utils.setVisible
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.widget.switchbutton.SwitchButton
import com.lanlatix.weparty.module.language.dialog.LanguageSwitchData
import com.lanlatix.weparty.module.profile.decorate.data.DecorType

class AutoTranslateBinder(val onSwitchChangeBlock: (Boolean, DecorType) -> Unit) :
    MultiTypeBinder<LanguageSwitchData, AutoTranslateBinder.AutoTranslateViewHolder>() {

    /**
     * Holds the exact item it was created for, so a toggle updates that row's data and no other.
     */
    class AutoTranslateCheckListener(
        private val item: LanguageSwitchData,
        private val binder: AutoTranslateBinder,
    ) : SwitchButton.CheckChangedListener {
        override fun onCheckChanged(isChecked: Boolean, isFromUser: Boolean) {
            // Only user-initiated changes update the item and notify the callback
            if (isFromUser) {
                item.opened = isChecked
                binder.onSwitchChangeBlock(isChecked, item.type)
            }
        }
    }

    inner class AutoTranslateViewHolder(binding: LanguageTranslateSwitchItemBinding) :
        BaseViewHolder<LanguageTranslateSwitchItemBinding>(binding) {

        fun bind(item: LanguageSwitchData) {
            // A new listener is attached on every bind because holders are recycled, and an old
            // listener would write toggles into the previously bound item. It is attached before
            // setChecked and reacts only to changes marked as coming from the user.
            binding.switchButton.checkChangedListener = AutoTranslateCheckListener(item, this@AutoTranslateBinder)
            binding.switchButton.setResource(
                R.drawable.setting_auto_translate_switch_button_checked_ic,
                R.drawable.setting_auto_translate_switch_button_un_checked_ic
            )
            binding.switchButton.setChecked(item.opened)
            binding.titleText.text = item.title
            binding.subscribeText.text = item.subscribe
            // All four corners are first reset to square, since a recycled row may still carry the
            // rounding from its earlier position. The when block below then rounds only the top of
            // the first row and the bottom of the last.
            binding.switchContainer.setTopLeftRadius(0.dpToPx())
            binding.switchContainer.setTopRightRadius(0.dpToPx())
            binding.switchContainer.setBottomLeftRadius(0.dpToPx())
            binding.switchContainer.setBottomRightRadius(0.dpToPx())
            when {
                item.firstInList -> {
                    // The first row hides its divider, while every other row shows one.
                    binding.splitView.setInvisible()
                    binding.switchContainer.setTopLeftRadius(12.dpToPx())
                    binding.switchContainer.setTopRightRadius(12.dpToPx())
                }
                item.lastInList -> {
                    binding.splitView.setVisible()
                    binding.switchContainer.setBottomLeftRadius(12.dpToPx())
                    binding.switchContainer.setBottomRightRadius(12.dpToPx())
                }
                else -> {
                    binding.splitView.setVisible()
                }
            }
        }
    }


    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): AutoTranslateViewHolder {
        return AutoTranslateViewHolder(LanguageTranslateSwitchItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: AutoTranslateViewHolder, item: LanguageSwitchData) {
        holder.bind(item)
    }

}
