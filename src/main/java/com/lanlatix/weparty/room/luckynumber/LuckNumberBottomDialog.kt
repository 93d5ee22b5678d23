package com.lanlatix.weparty.room.luckynumber

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.activityViewModels
import app.level.log.ToastHelper
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.attr.viewmodel.RoomAttrViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import platform.ApiResult

/**
 * The play center's lucky number ("/game/luck_number"): its switch turns the room's lucky number
 * setting (GLOBAL_ROOM_LUCKY_NUMBER, "1" on) on or off through the room's settings; while it is on,
 * only the users on a mic seat send emotions in the room chat.
 */
class LuckNumberBottomDialog : BottomDialogFragment(R.layout.dialog_luck_number) {

    private val attrViewModel: RoomAttrViewModel by activityViewModels { RoomAttrViewModelFactory() }

    private val configType = GlobalConfigType.GLOBAL_ROOM_LUCKY_NUMBER.value

    override fun initViews() {
        super.initViews()
        val switch = requireView().findViewById<AppCompatImageView>(R.id.iv_play_switch)
        showSwitch(switch, attrViewModel.isRoomConfigOn(configType, false))
        requireView().findViewById<android.view.View>(R.id.cl_play_switch).setOnClickListener {
            val on = !attrViewModel.isRoomConfigOn(configType, false)
            attrViewModel.updateRoomConfig(configType, if (on) "1" else "0").observe(viewLifecycleOwner) {
                if (it is ApiResult.Success) showSwitch(switch, on) else if (it is ApiResult.Failure) ToastHelper.showFailureResult(it)
            }
        }
    }

    private fun showSwitch(switch: AppCompatImageView, on: Boolean) {
        switch.isSelected = on
        switch.setImageResource(if (on) R.drawable.room_luck_number_switch_on_ic else R.drawable.room_luck_number_switch_off_ic)
    }
}
