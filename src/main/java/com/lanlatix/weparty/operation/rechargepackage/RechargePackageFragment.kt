/*
 * A recharge offer dialog whose only action routes to the wallet and closes; the layout holds the
 * offer itself, and the window is 303 dp wide with a transparent background.
 */
package com.lanlatix.weparty.operation.rechargepackage

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import app.binding.FragmentRechargePackageBinding
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.operation.R

/**
 * "/operation/recharge_package", the room game panel's recharge entrance: the recharge package's
 * offer, whose button opens the wallet to recharge.
 */
class RechargePackageFragment : BaseDialogFragment(R.layout.fragment_recharge_package) {

    private val binding by viewBinding(FragmentRechargePackageBinding::bind)

    override fun initViews() {
        super.initViews()
        binding.btnPurchase.setOnClickListener {
            // With no attached activity the route is skipped, but the dialog still closes.
            activity?.let { Router.navigate(it, "/wallet").start() }
            dismiss()
        }
    }

    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        window.setLayout(ScreenUtils.dp(303f), WindowManager.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
