/*
 * Shows a bottom dialog with three rows (open, member and invite) for choosing how users get on
 * the microphone in a room. The row for the current mode is highlighted. Tapping a different row
 * sends the matching config value through RoomAttrViewModel. On success it shows a toast and
 * closes the dialog; on failure it shows the error and stays open. The highlight is set once from
 * getOnMicMode() in initViews and then follows the view model's on-mic mode LiveData.
 */
package com.lanlatix.weparty.room.attr.setting

import androidx.fragment.app.viewModels
import app.level.log.ToastHelper
import app.room.binding.InviteModeBinding as DialogOnMicSettingBinding
import app.ui.utils.dpToPx
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.drawabletoolbox.DrawableBuilder
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.room.attr.viewmodel.RoomAttrViewModel
import com.lanlatix.weparty.room.data.RoomOnMicMode
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import com.lanlatix.weparty.R
import com.lanlatix.weparty.room.R as RoomR
import platform.ApiResult

class RoomOnMicModeSwitchFragment : BottomDialogFragment(RoomR.layout.dialog_on_mic_setting) {
    private val binding: DialogOnMicSettingBinding by viewBinding(DialogOnMicSettingBinding::bind)
    /**
     * The view model comes from the default viewModels delegate with RoomAttrViewModelFactory, so
     * it belongs to this dialog fragment rather than to its host.
     */
    private val attrViewModel: RoomAttrViewModel by viewModels { RoomAttrViewModelFactory() }

    /**
     * Clears the selected state on all three icons first, so at most one row is ever highlighted,
     * and a mode change never leaves two rows marked.
     */
    private fun updateUI(mode: RoomOnMicMode) {
        listOf(binding.openMode, binding.memberMode, binding.inviteMode).forEach {
            it.selectedIcon.isSelected = false
        }
        // Any mode other than these three leaves every row unselected, so a tap on any row then
        // sends an update.
        when (mode) {
            RoomOnMicMode.Invite -> {
                binding.inviteMode.selectedIcon.isSelected = true
            }

            RoomOnMicMode.Open -> {
                binding.openMode.selectedIcon.isSelected = true
            }

            RoomOnMicMode.Member -> {
                binding.memberMode.selectedIcon.isSelected = true
            }

            else -> {//ignore

            }
        }
    }

    override fun initViews() {
        super.initViews()
        // Each of the three rows gets its own background drawable instance.
        fun backgroundDrawable() = DrawableBuilder()
            .rectangle()
            .cornerRadius(12.dpToPx())
            .ripple(true)
            .solid()
            .solidColor(ResourceUtils.getColor(R.color.color_F5F7FA))
            .rippleColor(ResourceUtils.getColor(R.color.color_F5F7FA))
            .strokeWidth(0)
            .build()

        binding.openMode.root.background = backgroundDrawable()
        binding.openMode.titleText.text = ResourceUtils.getString(RoomR.string.room_microphone_open_mode)
        binding.openMode.descText.text = ResourceUtils.getString(RoomR.string.room_microphone_open_mode_desc)
        binding.memberMode.root.background = backgroundDrawable()
        binding.memberMode.titleText.text = ResourceUtils.getString(RoomR.string.room_microphone_members_mode)
        binding.memberMode.descText.text = ResourceUtils.getString(RoomR.string.room_microphone_member_mode_desc)
        binding.inviteMode.root.background = backgroundDrawable()
        binding.inviteMode.titleText.text = ResourceUtils.getString(RoomR.string.room_microphone_invite_mode)
        binding.inviteMode.descText.text = ResourceUtils.getString(RoomR.string.room_microphone_invite_mode_desc)
        // Sets the highlight before the click listeners run, because each listener uses the icon's
        // selected state to decide whether a request is needed.
        updateUI(attrViewModel.getOnMicMode())
        binding.openMode.root.setOnClickListener {
            // Tapping the row that is already selected returns early and sends no request.
            if (binding.openMode.selectedIcon.isSelected) {
                return@setOnClickListener
            }
            // The open row sends "1", the member row "2" and the invite row "0" as the value for
            // GLOBAL_ROOM_ON_MIC_MODE. Each tap observes a new result LiveData tied to the view
            // lifecycle.
            attrViewModel.updateRoomConfig(GlobalConfigType.GLOBAL_ROOM_ON_MIC_MODE.value, "1").observe(viewLifecycleOwner) {
                when (it) {
                    is ApiResult.Success -> {
                        ToastHelper.showToastRes(RoomR.string.room_modify_success)
                        // Success does not change the highlight here; the dialog closes right
                        // away.
                        dismiss()
                    }

                    is ApiResult.Failure -> {
                        // On failure the dialog stays open and the old highlight is kept, so the
                        // user can try again.
                        ToastHelper.showFailureResult(it)
                    }
                }
            }
        }
        binding.memberMode.root.setOnClickListener {
            if (binding.memberMode.selectedIcon.isSelected) {
                return@setOnClickListener
            }
            // Same flow as the open row, sending "2".
            attrViewModel.updateRoomConfig(GlobalConfigType.GLOBAL_ROOM_ON_MIC_MODE.value, "2").observe(viewLifecycleOwner) {
                when (it) {
                    is ApiResult.Success -> {
                        ToastHelper.showToastRes(RoomR.string.room_modify_success)
                        dismiss()
                    }

                    is ApiResult.Failure -> {
                        ToastHelper.showFailureResult(it)
                    }
                }
            }
        }
        binding.inviteMode.root.setOnClickListener {
            if (binding.inviteMode.selectedIcon.isSelected) {
                return@setOnClickListener
            }
            // Same flow as the open row, sending "0".
            attrViewModel.updateRoomConfig(GlobalConfigType.GLOBAL_ROOM_ON_MIC_MODE.value, "0").observe(viewLifecycleOwner) {
                when (it) {
                    is ApiResult.Success -> {
                        ToastHelper.showToastRes(RoomR.string.room_modify_success)
                        dismiss()
                    }

                    is ApiResult.Failure -> {
                        ToastHelper.showFailureResult(it)
                    }
                }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Keeps the highlight in step with mode changes pushed by the view model while the
        // dialog's view is alive.
        attrViewModel.getOnMicModeLiveData().observe(viewLifecycleOwner) {
            updateUI(it)
        }
    }
}
