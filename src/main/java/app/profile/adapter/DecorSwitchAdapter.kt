/*
 * Binds switch rows for decoration settings. createViewHolder inflates the switch layout, bindItem
 * hands each item to its holder, and bindSwitch fills title, subtitle and checked state. A toggle
 * made by the user writes the new state back into the item and reports it, with the item's type,
 * through the constructor callback. Changes not flagged as user actions are ignored.
 */
package app.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.room.binding.LanguageTranslateSwitchBinding
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.commonui.widget.switchbutton.SwitchButton
import com.lanlatix.weparty.module.language.dialog.LanguageSwitchData
import com.lanlatix.weparty.module.profile.decorate.data.DecorType

class DecorSwitchAdapter(val onSwitchChangeBlock:(isOpen: Boolean, type: DecorType)->Unit): MultiTypeBinder<LanguageSwitchData, DecorSwitchAdapter.DecorSwitchViewHolder>() {

    inner class DecorSwitchViewHolder(binding: LanguageTranslateSwitchBinding) :
        BaseViewHolder<LanguageTranslateSwitchBinding>(binding) {

        fun bindSwitch(data: LanguageSwitchData) {
            // Replaced on every bind, so a recycled holder reports only for the item it now shows.
            binding.btnSwitch.checkChangedListener = object : SwitchButton.CheckChangedListener {
                override fun onCheckChanged(isChecked: Boolean, fromUserAction: Boolean) {
                    if (fromUserAction) {
                        // Storing the state in the item keeps the switch correct when the row is
                        // rebound later.
                        data.opened = isChecked
                        onSwitchChangeBlock.invoke(isChecked, data.type)
                    }
                }
            }

            binding.btnSwitch.setResource(
                R.drawable.setting_auto_translate_switch_button_checked_ic,
                R.drawable.setting_auto_translate_switch_button_un_checked_ic
            )
            // Sets the switch from the item's stored state on each bind.
            binding.btnSwitch.setChecked(data.opened)
            binding.tvSwitchTitle.text = data.title
            binding.tvSwitchSubscribe.text = data.subscribe
        }
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): DecorSwitchViewHolder {
        val binding = LanguageTranslateSwitchBinding.inflate(inflater, parent, false)
        return DecorSwitchViewHolder(binding)
    }

    override fun bindItem(holder: DecorSwitchViewHolder, item: LanguageSwitchData) {
        holder.bindSwitch(item)
    }
}
