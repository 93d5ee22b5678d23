package com.lanlatix.weparty.commonui.widget

import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.annotation.LayoutRes
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment

/**
 * A dialog that sits at the bottom of the screen, full width and [height] high, over a dim of
 * [getDimAmount].
 */
open class BottomDialogFragment(@LayoutRes contentLayoutId: Int = 0) : BaseDialogFragment(contentLayoutId) {
    open val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getDimAmount(): Float = 0.5f

    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height)
        window.attributes = window.attributes.apply {
            gravity = Gravity.BOTTOM
            dimAmount = getDimAmount()
        }
    }
}
