/*
 * Shows the purchase result in a dialog whose two buttons both end with dismiss. The use-now
 * button runs the host's callback first, so whatever the host does with the good starts before the
 * dialog closes.
 */
package com.lanlatix.weparty.store.dialog

import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import app.binding3.BuySuccessBinding
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.store.R

/** "/buy_success": a good was bought; "use now" hands on to [onUseNow] and closes. */
class BuySuccessDialog : BaseDialogFragment(R.layout.dialog_buy_success) {

    private val binding by viewBinding(BuySuccessBinding::bind)

    /**
     * The host sets this before the user taps. If it is left null, use now only closes the dialog.
     */
    var onUseNow: (() -> Unit)? = null

    override fun initViews() {
        super.initViews()
        binding.ivClose.setOnClickListener { dismiss() }
        binding.btnUseNow.setOnClickListener {
            onUseNow?.invoke()
            dismiss()
        }
    }

    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        window.setLayout(ScreenUtils.dp2px(303f), WindowManager.LayoutParams.WRAP_CONTENT)
        // The transparent background lets the layout's own shape show inside the 303 dp wide
        // window.
        window.setBackgroundDrawable(ColorDrawable(0x00000000))
    }
}
