package com.lanlatix.weparty.commonui.widget

import android.view.Window
import android.view.WindowManager
import androidx.annotation.LayoutRes

/**
 * A bottom dialog that is typed into: the keyboard opens with it and the dialog sits above the
 * keyboard.
 */
open class KeyboardBottomDialogFragment(@LayoutRes contentLayoutId: Int = 0) : BottomDialogFragment(contentLayoutId) {

    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }
}
