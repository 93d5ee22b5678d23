/*
 * Binds one toggle row per RoomConfigSwitchData, with a title and an on/off switch. bindItem fills
 * the row from the item and then attaches a fresh switch callback. That callback forwards user
 * toggles to the GlobalEffectListener given at construction, as the item's configType and the new
 * checked state, so the owner decides how to apply the change.
 */
package app.room.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.room.binding.RoomEffectSwitchBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.widget.switchbutton.SwitchButton
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.room.R
import room.protocol.RoomConfigSwitchData

class GlobalEffectAdapter(val switchListener: GlobalEffectListener) : MultiTypeBinder<RoomConfigSwitchData, GlobalEffectAdapter.GlobalEffectViewHolder>() {
    override fun bindItem(holder: GlobalEffectViewHolder, item: RoomConfigSwitchData) {
        holder.bindData(item)
        // A new callback is attached on every bind, so a recycled holder reports the configType of
        // the item it now shows. It is attached after bindData has called setChecked.
        holder.binding.switchBtn.checkChangedListener = object : SwitchButton.CheckChangedListener {
            override fun onCheckChanged(checked: Boolean, switchChanged: Boolean) {
                // Callbacks whose switchChanged flag is false are dropped, so only those with it
                // set reach the listener.
                if (!switchChanged) return
                switchListener.onSwitchChanged(item.configType, checked)
            }
        }
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): GlobalEffectViewHolder {
        return GlobalEffectViewHolder(RoomEffectSwitchBinding.inflate(inflater, parent, false))
    }

    inner class GlobalEffectViewHolder(binding: RoomEffectSwitchBinding) : BaseViewHolder<RoomEffectSwitchBinding>(binding) {
        fun bindData(item: RoomConfigSwitchData) {
            // Four config types have titles. Any other type gets an empty title, but its switch is
            // still shown and can still be toggled.
            binding.switchTitle.text = when (item.configType) {
                GlobalConfigType.GLOBAL_ROOM_CAR_EFFECT -> ResourceUtils.getString(R.string.room_car_effect)
                GlobalConfigType.GLOBAL_ROOM_GIFT_EFFECT -> ResourceUtils.getString(R.string.room_gift_effect)
                GlobalConfigType.GLOBAL_ROOM_RED_PACKET_DIALOG -> ResourceUtils.getString(R.string.room_repacket_dialog)
                GlobalConfigType.GLOBAL_ROOM_DECORATION_CONFIG -> ResourceUtils.getString(R.string.room_curtain)
                else -> ""
            }
            binding.switchBtn.setChecked(item.open)
        }
    }

    /**
     * This is the hook the owner implements. It receives the row's config type and the requested
     * open state, for example GLOBAL_ROOM_GIFT_EFFECT with false.
     */
    interface GlobalEffectListener {
        fun onSwitchChanged(configType: GlobalConfigType, open: Boolean)
    }
}
