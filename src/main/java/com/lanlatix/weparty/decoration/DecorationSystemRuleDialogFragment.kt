/*
 * Dialog that shows the decoration system rules and is dismissed by its close icon.
 */
package com.lanlatix.weparty.decoration

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import app.decoration.binding.DecorationRuleBinding
import app.ui.utils.setOnSafeClickListener

class DecorationSystemRuleDialogFragment : BaseDialogFragment(R.layout.fragment_decoration_system_rule_page) {

    val binding by viewBinding(DecorationRuleBinding::bind)

    override fun initViews() {
        super.initViews()
        binding.closeIcon.setOnSafeClickListener {
            dismiss()
        }
    }

    /**
     * After the base settings, this sizes the window to its content with a transparent background,
     * centers it, and dims what lies behind it to 70%.
     */
    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // attributes is assigned back after editing so that the window applies the changed gravity
        // and dim.
        window.attributes = window.attributes.apply {
            gravity = Gravity.CENTER
            dimAmount = 0.7f
        }
    }
}
