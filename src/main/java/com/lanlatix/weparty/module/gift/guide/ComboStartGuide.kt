package com.lanlatix.weparty.module.gift.guide

import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R

/**
 * The guide to combos on a gift panel dialog: while the panel shows ([show] to [hide]) a tip at its
 * bottom tells that a gift can be sent again with the combo button, once a run of the app.
 */
object ComboStartGuide {
    private var shown = false
    private var tip: TextView? = null

    fun show(dialog: Dialog?) {
        val content = dialog?.window?.decorView as? ViewGroup ?: return
        if (shown) return
        shown = true
        tip = TextView(content.context).apply {
            text = ResourceUtils.getString(R.string.gift_combo_start_guide)
            setTextColor(ResourceUtils.getColor(R.color.white))
            setBackgroundColor(0xCC000000.toInt())
            content.addView(this, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        }
    }

    fun hide() {
        tip?.let { (it.parent as? ViewGroup)?.removeView(it) }
        tip = null
    }
}
