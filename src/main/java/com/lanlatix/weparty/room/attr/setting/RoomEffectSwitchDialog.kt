/*
 * Lists one switch row per entry of RoomConfigLists.configTypes through GlobalEffectAdapter, each
 * starting from the activity's room config. Every toggle is written straight back through
 * updateRoomConfig. The adapter calls onSwitchChanged, which is this dialog's only path to the
 * server.
 */
package com.lanlatix.weparty.room.attr.setting

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.level.log.ToastHelper
import app.room.adapters.GlobalEffectAdapter
import app.room.binding.SwitchTitleBinding
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.recycleview.adapter.RecyclerAdapter
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.attr.viewmodel.RoomAttrViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import platform.ApiResult
import room.protocol.RoomConfigLists
import room.protocol.RoomConfigSwitchData

/**
 * Bottom dialog of the room settings with one switch per room effect (RoomConfigLists.configTypes:
 * vehicles, gifts, red packet pop-ups, curtain), each on unless the room turned it off. A switch
 * saves its effect as the room config "1" or "0".
 */
class RoomEffectSwitchDialog : BottomDialogFragment(R.layout.dialog_room_effect_switch),
    GlobalEffectAdapter.GlobalEffectListener {
    private val binding: SwitchTitleBinding by viewBinding(SwitchTitleBinding::bind)
    /**
     * Activity-scoped, so it reads the same room config that the room screen holds.
     */
    private val attrViewModel: RoomAttrViewModel by activityViewModels { RoomAttrViewModelFactory() }

    override fun initViews() {
        super.initViews()
        val adapter = RecyclerAdapter()
        adapter.register(RoomConfigSwitchData::class.java, GlobalEffectAdapter(this))
        // Each row's starting state comes from isRoomConfigOn for its type's value; the list is
        // built once per view and is not rebuilt after a save.
        adapter.setItems(RoomConfigLists.configTypes.map { RoomConfigSwitchData(it, attrViewModel.isRoomConfigOn(it.value)) })
        binding.switchRv.layoutManager = LinearLayoutManager(context)
        binding.switchRv.adapter = adapter
    }

    override fun onSwitchChanged(configType: GlobalConfigType, open: Boolean) {
        // Each toggle sends one request; a success shows nothing, and only a Failure is reported
        // by toast.
        attrViewModel.updateRoomConfig(configType.value, if (open) "1" else "0").observe(viewLifecycleOwner) {
            if (it is ApiResult.Failure) ToastHelper.showFailureResult(it)
        }
    }
}
