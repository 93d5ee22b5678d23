/*
 * A bottom-anchored dialog that sends a text message to the room. The router injects atUid and
 * atName in onCreate, before initViews reads them to prefill an @ span. The keyboard's send action
 * calls send(). send() builds a TextContent from the editable and observes the view model's
 * result: success dismisses the dialog, and any other result shows a toast.
 */
package com.lanlatix.weparty.room.chat.view

import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import app.level.log.ToastHelper
import app.room.binding.ChatInputBarBinding
import chat.content.ChatMessage
import chat.content.TextContent
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.text.DataBindingSpanHelper
import com.lanlatix.weparty.commonui.text.span.AtUserDataBindingSpan
import com.lanlatix.weparty.module.room.chat.data.MessageType
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.chat.viewmodel.ChatMessageViewModel
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import platform.ApiResult

/**
 * The room chat's input ("/room/chat_input_dialog"): the text typed is sent to the joined room
 * through the chat's view model; opened for a member ("extra_at_uid", "extra_at_name") it starts
 * with an @ of that member.
 */
class ChatInputDialog : BaseDialogFragment(R.layout.dialog_chat_message_input) {

    /**
     * Zero means no member to @. Together with a non-empty atName, it decides whether the prefill
     * happens.
     */
    var atUid: Long = 0L
    var atName: String? = null

    private val binding by viewBinding(ChatInputBarBinding::bind)
    private val chatMessageViewModel: ChatMessageViewModel by activityViewModels { RoomAttrViewModelFactory() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run here, before initViews reads atUid and atName.
        Router.RouterNavigator.inject(this)
    }

    override fun initViews() {
        super.initViews()
        // The property is copied to a local so the null check smart-casts.
        val name = atName
        if (atUid != 0L && !name.isNullOrEmpty()) {
            // The span is appended after any existing text rather than replacing it.
            binding.editText.text?.append(DataBindingSpanHelper.toSpannable(AtUserDataBindingSpan(atUid, name)))
        }
        binding.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                send()
                true
            } else false
        }
        binding.editText.requestFocus()
    }

    private fun send() {
        val editable = binding.editText.text ?: return
        // toString drops the spans, so the content is also handed the editable itself, which still
        // carries the @ span.
        val content = TextContent(editable.toString()).apply { appendTo(editable) }
        // Each send observes its own result tied to the view lifecycle. On failure the dialog
        // stays open with the text kept.
        chatMessageViewModel.sendChatMessage(ChatMessage.create(MessageType.TEXT, content)).observe(viewLifecycleOwner) {
            if (it is ApiResult.Success) {
                dismiss()
            } else {
                ToastHelper.showFailureToast(it)
            }
        }
    }

    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        // The dialog takes full width and its content's height at the bottom. The soft keyboard is
        // shown and the window resizes so the bar sits above it.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
