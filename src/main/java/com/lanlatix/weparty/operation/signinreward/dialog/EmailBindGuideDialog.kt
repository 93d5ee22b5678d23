/*
 * Prompts a user to bind an email: the close icon dismisses, and confirm opens the email account
 * route and then dismisses.
 */
package com.lanlatix.weparty.operation.signinreward.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import app.binding.DialogEmailBindGuideBinding
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.operation.R

/**
 * "/operation/email/bind_dialog": asks a user with no email bound to bind one; the button opens
 * the email screen in its bind mode.
 */
class EmailBindGuideDialog : BaseDialogFragment(R.layout.dialog_email_bind_guide) {

    private val binding by viewBinding(DialogEmailBindGuideBinding::bind)

    override fun initViews() {
        super.initViews()
        binding.ivClose.setOnClickListener { dismiss() }
        binding.btnConfirm.setOnClickListener {
            activity?.let {
                // email_bind_state is passed as false, the state of a user this dialog is shown
                // to.
                Router.navigate(it, "/account/email/unbind")
                    .withBoolean("email_bind_state", false)
                    .start()
            }
            // Dismisses even when there is no activity to navigate from.
            dismiss()
        }
    }

    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        window.setLayout(ScreenUtils.dp(303f), WindowManager.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
