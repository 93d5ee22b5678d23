/*
 * Renders one row of a nameplate selection list from a FamilyJoinApplyItem and passes taps on it
 * to a NameplateActionListener. Both onBindViewHolder overloads feed bindNameplate, which sets the
 * check icon, expiry text and opacity from the item's owned and wearable flags and installs the
 * row click handler. A non-empty payload list marks a partial refresh: the state-dependent parts
 * are redrawn while the nameplate title and level animation are left as they were.
 */
package com.lanlatix.weparty.nameplate.ui.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.clickWithDelay
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.medal.data.formatDays
import com.lanlatix.weparty.module.medal.data.getLevelSvgaPath
import com.lanlatix.weparty.nameplate.R
import nameplate.binding2.NameplateSelectBinding
import itemdata.FamilyJoinApplyItem

class NamePlateViewBinder(private val listener: NameplateActionListener?) :
    MultiTypeBinder<FamilyJoinApplyItem, BaseViewHolder<NameplateSelectBinding>>() {

    override fun onBindViewHolder(holder: BaseViewHolder<NameplateSelectBinding>, item: FamilyJoinApplyItem) {
        bindNameplate(holder.binding, item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<NameplateSelectBinding> {
        return BaseViewHolder(NameplateSelectBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<NameplateSelectBinding>,
        item: FamilyJoinApplyItem,
        payloads: List<Any>
    ) {
        // An empty payload list is a full rebind handed to the base binder; any payload reaches
        // bindNameplate as non-null, so the title and level asset are skipped.
        if (payloads.isEmpty()) super.onBindViewHolder(holder, item, payloads)
        else bindNameplate(holder.binding, item, payloads)
    }

    private fun bindNameplate(
        binding: NameplateSelectBinding,
        item: FamilyJoinApplyItem,
        payload: Any? = null
    ) {
        // Cleared first because a recycled row may still hold an old icon; an owned but
        // non-wearable item matches neither branch below and must end with no icon.
        binding.selectIcon.setImageDrawable(null)
        if (!item.isOwned) {
            //未获得
            binding.selectIcon.setImageDrawable(if (!item.isWearable) {
                null
            } else {
                //可佩戴才显示灰色状态
                ResourceUtils.getDrawable(R.drawable.ic_uncheckable)
            })
        } else if (item.isWearable) {
            //当前已佩戴显示勾选中状态，否则显示未勾选状态
            binding.selectIcon.setImageDrawable(ResourceUtils.getDrawable(
                if (item.nameplate.isWearing) {
                    com.lanlatix.weparty.R.drawable.common_check_selected_ic
                } else {
                    R.drawable.nameplate_ic_uncheck
                }
            ))
        }

        if (item.isOwned) {
            val expireTime = item.nameplate.expireTime
            setVisible(binding.ivTime)
            // 十年及以上视为永久
            if (expireTime >= 0 && expireTime < 315360000L) {
                binding.timeText.text = expireTime.formatDays()
            } else {
                binding.timeText.text = ResourceUtils.getString(R.string.nameplate_permanent)
            }
        } else {
            setGone(binding.ivTime)
            binding.timeText.text = ResourceUtils.getString(R.string.nameplate_not_obtained)
        }

        binding.namePlate.alpha = if (item.isOwned) 1f else 0.5f

        // Unowned or non-wearable items open a preview, while owned wearable ones toggle wearing,
        // taking off when isWearing is true; with a null listener the tap does nothing.
        binding.root.clickWithDelay {
            if (!item.isOwned) {
                listener?.onNameplatePreview(item.nameplate)
            } else if (item.isWearable) {
                if (item.nameplate.isWearing) {
                    listener?.onNameplateTakeOff(item.nameplate)
                } else {
                    listener?.onNameplateTakeOn(item.nameplate)
                }
            } else {
                listener?.onNameplatePreview(item.nameplate)
            }
        }

        // Title and level asset come only from the nameplate's own data and are redrawn only on
        // full binds.
        payload ?: run {
            binding.namePlate.setTitle(item.nameplate)
            binding.ivTags.setAsset(item.nameplate.level.getLevelSvgaPath())
        }
    }
}
