/*
 * A centered, dimmed dialog tells the user a task is complete. Its go button dismisses the dialog
 * and opens the daily task URL in the full-screen web page. Its close button only dismisses. The
 * window size, transparency, gravity and dim are applied in onStart, because the dialog's window
 * must exist first. When there is no dialog or no window, nothing is applied.
 */
package com.lanlatix.weparty.webview.longtermtask

import app.url.UrlConfig

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager

import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.webview.R
import com.lanlatix.weparty.webview.databinding.DialogDailyTaskCompletedBinding

/**
 * 任务完成弹框
 */
class DailyTaskCompletedDialog: BaseDialogFragment(R.layout.dialog_daily_task_completed) {
    private val binding by viewBinding(DialogDailyTaskCompletedBinding::bind)

    private fun onGoClick() {
        dismiss()
        // After dismiss the fragment may be detached, so routing is skipped when activity is null.
        val activity = activity ?: return
        Router.open(activity, "/web/full_screen")
            .withString("extra_url", UrlConfig.dailyTaskUrl)
            .navigate()
    }

    private fun resetDialogAttributes() {
        if (dialog == null || dialog?.window == null) {
            return
        }
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The window is 303 dp wide and as tall as its content.
            window.setLayout(
                ScreenUtils.dpToPx(303f),
                WindowManager.LayoutParams.WRAP_CONTENT
            )

            // 设置重力和背景暗度
            val params = window.attributes
            params.gravity = Gravity.CENTER
            params.dimAmount = 0.7f
            window.attributes = params
        }
    }

    override fun initViews() {
        super.initViews()
        binding.goText.setOnClickListener { onGoClick() }
        binding.closeView.setOnClickListener { dismiss() }
    }

    /**
     * onStart runs on each start of the fragment, so the window attributes are applied again each
     * time.
     */
    override fun onStart() {
        super.onStart()
        resetDialogAttributes()
    }
}
