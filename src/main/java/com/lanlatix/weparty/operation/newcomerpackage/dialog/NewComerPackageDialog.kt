/*
 * Shows a fixed newcomer-package notice as a dialog: the base class inflates the layout, initViews
 * makes the only button close it, and resetWindowAttributes sizes the window.
 */
package com.lanlatix.weparty.operation.newcomerpackage.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import app.binding.FragmentNewComerPackageBinding
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.operation.R

/** "/operation/new_comer_package": tells a newcomer their package has been issued; the button closes it. */
class NewComerPackageDialog : BaseDialogFragment(R.layout.fragment_new_comer_package) {

    private val binding by viewBinding(FragmentNewComerPackageBinding::bind)

    override fun initViews() {
        super.initViews()
        binding.btnComeToChat.setOnClickListener { dismiss() }
    }

    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        // Fixes the width at 303 dp and lets the height follow the content; the transparent
        // background leaves only the layout's own drawing visible around its edges.
        window.setLayout(ScreenUtils.dp(303f), WindowManager.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
