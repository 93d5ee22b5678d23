/*
 * Bottom dialog that collects a room password through a PIN field and, on confirm, routes to
 * "/room" with the injected EnterRoomInfo carrying that password. Router.inject in onCreate fills
 * enterRoomInfo from the arguments. The input listener keeps enterPassword and the button's
 * enabled state in step. Dismissing with no stored password finishes the current activity when it
 * is a RouterDeepLinkActivity.
 */
package com.lanlatix.weparty.room.lock.dialog

import android.os.Bundle
import android.content.DialogInterface
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.router.RouterDeepLinkActivity
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.commonui.widget.KeyboardBottomDialogFragment
import com.lanlatix.weparty.commonui.widget.pinedittext.PinField
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import com.lanlatix.weparty.room.R
import app.room.binding.PasswordDialogBinding

class EnterRoomInputPasswordDialog : KeyboardBottomDialogFragment(R.layout.dialog_enter_room_input_password) {

    companion object {
        const val TAG = "EnterRoomInputPasswordDialog"
    }

    override val fgTag: String = TAG

    private val binding by viewBinding(PasswordDialogBinding::bind)

    var enterRoomInfo: EnterRoomInfo? = null

    /**
     * 输入的房间密码
     */
    private var enterPassword = ""

    override fun initViews() {
        super.initViews()
        binding.passwordField.requestFocus()
        binding.passwordField.setOnInputListener(object : PinField.OnInputListener {
            override fun onInput(isComplete: Boolean, enteredText: String) {
                binding.confirmButton.isEnabled = isComplete
                // Partial input clears the stored password, so onDismiss treats an unfinished PIN
                // as no password.
                enterPassword = if (!isComplete) "" else enteredText
            }
        })
        binding.confirmButton.setOnClickListener { onConfirmPwdClick() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (enterPassword.isEmpty()) {
            val curActivity = AppUtil.currentActivity()
            if (curActivity is RouterDeepLinkActivity) {
                AppUtil.currentActivity()?.finish()
            }
        }
    }

    private fun onConfirmPwdClick() {
        val context = activity?:return
        // Without injected room info, the click does nothing and the dialog stays open.
        val curEnterRoomInfo = enterRoomInfo?: return
        curEnterRoomInfo.password = enterPassword
        Router.build(context, "/room")
            .withBundle(arguments?: Bundle())
            .withParcelable("extra_enter_room_info", curEnterRoomInfo)
            .navigate()
        dismiss()
    }
}
