/*
 * Shows a centered confirmation dialog whose cancel and confirm buttons each run an optional
 * callback and then dismiss it. Each time the fragment starts, its window gets a capped width, a
 * transparent background, the common animation and a 0.7 dim.
 */
package com.lanlatix.weparty.module.profile

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import com.lanlatix.frame.mvvm.view.ViewBindingHelper
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.databinding.FragmentEditUserinfoThemePayToAddBinding
import kotlin.math.min
import app.ui.utils.dpToPx

class PayToAddGIFDialog : BaseDialogFragment(R.layout.fragment_edit_userinfo_theme_pay_to_add) {

    private val binding: FragmentEditUserinfoThemePayToAddBinding by ViewBindingHelper.viewBinding(this, FragmentEditUserinfoThemePayToAddBinding::bind)

    /**
     * Set these before the buttons are tapped; when null, the button only dismisses.
     */
    var onPositive: (() -> Unit)? = null
    var onNegative: (() -> Unit)? = null

    override val canceledOnTouchOutside: Boolean = true

    private fun resetDialogAttributes() {
        // Does nothing if there is no dialog or window yet.
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        window.apply {
            setWindowAnimations(R.style.CommonDialogAnim)
            // Capped at 270 units or 72% of the screen width, whichever is smaller
            val width = min(dpToPx(270), (ScreenUtils.getScreenWidth() * 0.72f).toInt())
            // For a 1080 px screen the share is 777 px (777.6 truncated), used only when smaller
            // than dpToPx(270).
            setLayout(
                width,
                WindowManager.LayoutParams.WRAP_CONTENT,
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Reassigning attributes makes the window apply the new gravity and dim.
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                dimAmount = 0.7f
            }
        }
    }

    override fun initViews() {
        super.initViews()
        binding.cancelButton.setOnClickListener { onNegative?.invoke(); dismiss() }
        binding.confirmButton.setOnClickListener { onPositive?.invoke(); dismiss() }
    }

    override fun onStart() {
        super.onStart()
        resetDialogAttributes()
    }
}
