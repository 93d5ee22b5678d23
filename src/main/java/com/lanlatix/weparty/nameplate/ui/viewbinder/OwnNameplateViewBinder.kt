/*
 * Binds an owned-nameplate row from a FamilyJoinApplyItem: name, a wear or take-off button, a
 * selected background and the level animation. A tap anywhere on the row always asks the listener
 * for a preview, while the button toggles wearing only for wearable items. As in the selection
 * binder, a non-empty payload list triggers a partial rebind that leaves the level asset and
 * nameplate title untouched.
 */
package com.lanlatix.weparty.nameplate.ui.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.utils.setVisibleIf
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.clickWithDelay
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.medal.data.getLevelSvgaPath
import com.lanlatix.weparty.nameplate.R
import nameplate.binding2.NameplateWearBinding
import itemdata.FamilyJoinApplyItem

class OwnNameplateViewBinder(callback: NameplateActionListener) :
    MultiTypeBinder<FamilyJoinApplyItem, BaseViewHolder<NameplateWearBinding>>() {

    private val listener = callback

    override fun onBindViewHolder(holder: BaseViewHolder<NameplateWearBinding>, item: FamilyJoinApplyItem) {
        bindNameplate(holder.binding, item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<NameplateWearBinding> {
        return BaseViewHolder(NameplateWearBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<NameplateWearBinding>,
        item: FamilyJoinApplyItem,
        payloads: List<Any>
    ) {
        // Any payload makes bindNameplate skip the ivTags and namePlate updates at its end.
        if (payloads.isEmpty()) super.onBindViewHolder(holder, item, payloads)
        else bindNameplate(holder.binding, item, payloads)
    }

    private fun bindNameplate(
        binding: NameplateWearBinding,
        item: FamilyJoinApplyItem,
        payload: Any? = null
    ) {
        binding.titleText.text = item.nameplate.name
        binding.tvWear.setVisibleIf(item.isWearable)
        binding.tvWear.text = if (item.nameplate.isWearing) {
            ResourceUtils.getString(R.string.nameplate_take_off)
        } else {
            ResourceUtils.getString(R.string.nameplate_wear)
        }
        binding.root.clickWithDelay {
            listener.onNameplatePreview(item.nameplate)
        }
        // isSelected only changes the background and plays no part in click handling.
        binding.root.setBackgroundResource(
            if (item.isSelected)
                R.drawable.nameplate_bg_item_select
            else
                R.drawable.bg_nameplate_item
        )
        binding.tvWear.apply {
            // No handler is attached for non-wearable items, whose button setVisibleIf hides; the
            // label set above matches the action, so isWearing calls take off and otherwise take
            // on.
            if (item.isWearable) {
                clickWithDelay {
                    if (item.nameplate.isWearing) {
                        listener.onNameplateTakeOff(item.nameplate)
                    } else {
                        listener.onNameplateTakeOn(item.nameplate)
                    }
                }
            }
        }

        // Skipped on payload rebinds, while the text, button and background above are still
        // refreshed.
        payload ?: run {
            binding.ivTags.setAsset(item.nameplate.level.getLevelSvgaPath())
            binding.namePlate.setTitle(item.nameplate)
        }
    }
}
