package com.lanlatix.weparty.level

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment

/** A dialog that tells the user one piece of level news from its arguments, closed by its button. */
abstract class LevelNoticeDialog : BaseDialogFragment() {
    /** The news, read from the arguments; null when they hold none. */
    abstract fun message(args: Bundle): CharSequence?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val pad = ScreenUtils.dp(20f)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply { setColor(0xFF3B2466.toInt()); cornerRadius = pad.toFloat() }
            addView(TextView(context).apply {
                text = arguments?.let { message(it) }
                gravity = Gravity.CENTER
                setTextColor(Color.WHITE)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            })
            addView(TextView(context).apply {
                text = context.getString(android.R.string.ok)
                gravity = Gravity.CENTER
                setTextColor(Color.BLACK)
                setPadding(pad, pad / 2, pad, pad / 2)
                background = GradientDrawable().apply { setColor(0xFFFFC940.toInt()); cornerRadius = pad.toFloat() }
                setOnClickListener { dismissAllowingStateLoss() }
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = pad })
        }
    }

    override fun resetWindowAttributes(window: Window) {
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(ScreenUtils.getScreenWidth() * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
