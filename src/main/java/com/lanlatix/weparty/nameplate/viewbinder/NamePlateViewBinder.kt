/*
 * Binds a NameplateData row into a NameplateSelectBinding. onCreateViewHolder inflates the layout
 * without attaching it to the parent. onBindViewHolder sets the title, the corner icon and the
 * dimming from obtainType, editMode and isWearing(), then sends row clicks to the optional
 * NameplateCallback.
 */
package com.lanlatix.weparty.nameplate.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.setDebounceClickListener
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.nameplate.R
import nameplate.binding2.NameplateSelectBinding

class NamePlateViewBinder(val callback: NameplateCallback?) :
    MultiTypeBinder<NameplateData, BaseViewHolder<NameplateSelectBinding>>() {

    override fun onBindViewHolder(
        holder: BaseViewHolder<NameplateSelectBinding>,
        item: NameplateData
    ) {
        holder.binding.run {
            namePlate.setTitle(item.namePlate)
            // Clears the icon first because holders are reused; otherwise a check mark from an
            // earlier item would stay when the wearing branch below sets nothing.
            selectIcon.setImageDrawable(null)
            if (!item.obtainType) {
                selectIcon.setImageDrawable(if (item.editMode) ResourceUtils.getDrawable(R.drawable.ic_uncheckable) else null)
            } else {
                if (item.namePlate.isWearing() && item.editMode) {
                    selectIcon.setImageDrawable(
                        ResourceUtils.getDrawable(com.lanlatix.weparty.R.drawable.common_check_selected_ic)
                    )
                }
            }
            // Items without obtainType are drawn at half opacity, and the click handler below
            // ignores them.
            namePlate.alpha = if (item.obtainType) 1f else 0.5f

            root.setDebounceClickListener {
                if (!item.obtainType) return@setDebounceClickListener

                // In edit mode a click toggles wearing, using isWearing() at click time; otherwise
                // it asks for a preview. With a null callback nothing happens.
                if (item.editMode) {
                    if (item.namePlate.isWearing()) {
                        callback?.onNameplateTakeOff(item.namePlate)
                    } else {
                        callback?.onNameplateTakeOn(item.namePlate)
                    }
                } else {
                    callback?.onNameplatePreview(item.namePlate)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<NameplateSelectBinding> {
        return BaseViewHolder(
            NameplateSelectBinding.inflate(inflater, parent, false)
        )
    }
}
