/*
 * Binds an OwnNameplateData row into a NameplateWearBinding. Tapping anywhere on the row requests
 * a preview. The wearText button, made visible by showType, toggles wearing based on isWearing().
 * Its label reads take off for a worn nameplate and wear otherwise.
 */
package com.lanlatix.weparty.nameplate.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.utils.setVisibleIf
import com.lanlatix.frame.util.setDebounceClickListener
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import nameplate.binding2.NameplateWearBinding

class OwnNameplateViewBinder(val callback: NameplateCallback) :
    MultiTypeBinder<OwnNameplateData, BaseViewHolder<NameplateWearBinding>>() {

    override fun onBindViewHolder(
        holder: BaseViewHolder<NameplateWearBinding>,
        item: OwnNameplateData
    ) {
        holder.binding.run {
            wearText.setVisibleIf(item.showType)
            // The label is set at bind time, so it changes only when the row is bound again.
            wearText.text = if (item.namePlate.isWearing()) "take off" else "wear"
            this.root.setDebounceClickListener { callback.onNameplatePreview(item.namePlate) }
            if (item.showType) {
                this.wearText.setDebounceClickListener {
                    // isWearing() is read when the button is tapped, not at bind time, so the
                    // toggle follows the current state.
                    if (item.namePlate.isWearing()) {
                        callback.onNameplateTakeOff(item.namePlate)
                    } else {
                        callback.onNameplateTakeOn(item.namePlate)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<NameplateWearBinding> {
        return BaseViewHolder(
            NameplateWearBinding.inflate(inflater, parent, false)
        )
    }
}
