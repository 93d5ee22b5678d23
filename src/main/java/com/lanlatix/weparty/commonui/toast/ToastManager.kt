package com.lanlatix.weparty.commonui.toast

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.ScreenUtils

/**
 * Makes the app's toasts. From Android 11 on an app may not show a custom toast view from the
 * background, so the system toast is used there; before that a toast with the app's own look.
 */
object ToastManager {
    fun useSystemToast(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    fun makeText(context: Context, text: CharSequence, duration: Int): Toast = Toast.makeText(context, text, duration)

    fun makeResText(context: Context, id: Int, duration: Int): Toast = Toast.makeText(context, id, duration)

    /** A dark rounded box with white text, in the middle of the screen. */
    fun showCustomToast(text: CharSequence, duration: Int) {
        val context = AppUtil.getAppContext()
        val view = TextView(context).apply {
            this.text = text
            setTextColor(Color.WHITE)
            val padding = ScreenUtils.dp(12f)
            setPadding(padding, padding / 2, padding, padding / 2)
            background = GradientDrawable().apply {
                setColor(0xCC000000.toInt())
                cornerRadius = ScreenUtils.dp(8f).toFloat()
            }
        }
        @Suppress("DEPRECATION")
        Toast(context).apply {
            this.view = view
            this.duration = duration
            setGravity(Gravity.CENTER, 0, 0)
        }.show()
    }
}
