/*
 * Announces super supporter status: OK invokes the base class's click callback with null and then
 * dismisses, and the window is 303 dp wide on a transparent background.
 */
package com.lanlatix.weparty.operation.supersupporter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import app.binding.LayoutBecomeSuperSupporterBinding
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.operation.R

/** "/operation/become_super_supporter_dialog": tells the user they became a super supporter. */
class BecomeSuperSupporterDialog : BaseDialogFragment(R.layout.layout_become_super_supporter) {

    private val binding by viewBinding(LayoutBecomeSuperSupporterBinding::bind)

    override fun initViews() {
        super.initViews()
        binding.btnOk.setOnClickListener {
            // The callback runs before dismiss, so its owner hears of the click while the dialog
            // is still attached; when unset it is skipped.
            clickCallback?.invoke(null)
            dismiss()
        }
    }

    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        window.setLayout(ScreenUtils.dp(303f), WindowManager.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
