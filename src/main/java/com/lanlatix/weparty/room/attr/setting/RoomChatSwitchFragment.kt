/*
 * Builds three option rows from one shared item layout, each tied to a ChatOperate value, and
 * wires them to the fragment's own chat view model. loadData asks for the room's chat status, and
 * observeViewModel marks the row whose operation matches it. A click on an unmarked row sends that
 * operation and reports the outcome in a toast.
 */
package com.lanlatix.weparty.room.attr.setting

import android.view.View
import androidx.fragment.app.viewModels
import app.level.log.ToastHelper
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.module.room.chat.data.ChatOperate
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.chat.viewmodel.ChatMessageViewModel
import com.lanlatix.weparty.room.databinding.ItemOnMicModeBinding
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import platform.ApiResult

/**
 * Bottom dialog of the room settings that switches the room's chat: open, mic users and admins
 * only, or closed, through ChatMessageViewModel.roomChatOperate. The room's current state is
 * marked; the dialog closes once the server took the change.
 */
class RoomChatSwitchFragment : BottomDialogFragment(R.layout.dialog_room_chat_switch) {
    /**
     * Scoped to this fragment by viewModels, so the status and request results are not shared with
     * the room's activity.
     */
    private val chatMessageViewModel: ChatMessageViewModel by viewModels { RoomAttrViewModelFactory() }

    /**
     * Lazy because requireView needs the view; the first use, in initViews or observeViewModel,
     * binds the rows once and sets their texts.
     */
    private val rows by lazy {
        listOf(
            Triple(R.id.chat_open, ChatOperate.ROOM_OPEN, R.string.room_chat_open to R.string.room_chat_open_desc),
            Triple(R.id.chat_mic_users, ChatOperate.OPEN_FOR_MIC_USER_AND_ADMIN, R.string.room_chat_mic_users to R.string.room_chat_mic_users_desc),
            Triple(R.id.chat_close, ChatOperate.ROOM_CLOSE, R.string.room_chat_close to R.string.room_chat_close_desc),
        ).map { (id, op, texts) -> op to ItemOnMicModeBinding.bind(requireView().findViewById<View>(id)).also {
            it.titleText.setText(texts.first)
            it.descText.setText(texts.second)
        } }
    }

    override fun initViews() {
        super.initViews()
        rows.forEach { (op, row) ->
            row.root.setOnClickListener {
                // A tap on the marked row sends nothing, since that operation already matches the
                // room's status.
                if (row.selectedIcon.isSelected) return@setOnClickListener
                chatMessageViewModel.roomChatOperate(op).observe(viewLifecycleOwner) {
                    when (it) {
                        is ApiResult.Success -> {
                            ToastHelper.showToastRes(R.string.room_modify_success)
                            dismiss()
                        }

                        is ApiResult.Failure -> ToastHelper.showFailureResult(it)
                    }
                }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        chatMessageViewModel.roomChatStatusDataValue.observe(viewLifecycleOwner) { result ->
            if (result is ApiResult.Success) {
                // Each row is marked only if its op equals textSwitchValue; a value that matches
                // no row leaves every row unmarked.
                rows.forEach { (op, row) -> row.selectedIcon.isSelected = op.op == result.value.textSwitchValue }
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // Only starts the request. The marks come from roomChatStatusDataValue when it holds a
        // Success; a Failure leaves the rows as they were.
        chatMessageViewModel.getRoomChatStatus()
    }
}
