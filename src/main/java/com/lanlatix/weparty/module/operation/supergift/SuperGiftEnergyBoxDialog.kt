/*
 * Shows a dialog with a go button and a close button, each of which runs its callback and then
 * dismisses. newInstance stores both callbacks in private fields before the dialog is shown, and
 * initViews wires the buttons to them. resetWindowAttributes makes the window 300 dp wide,
 * centred, with a transparent background and 0.7 dim, and turns cancelling off so only the two
 * buttons close it.
 */
package com.lanlatix.weparty.module.operation.supergift

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import com.lanlatix.frame.mvvm.view.ViewBindingHelper
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import databinding.DialogSuperGiftEnergyBoxBinding

/**
 * 超级礼物能量盒弹框，提供前往与关闭回调。
 */
class SuperGiftEnergyBoxDialog : BaseDialogFragment(R.layout.dialog_super_gift_energy_box) {

    companion object {
        fun newInstance(
            onGoClick: () -> Unit,
            onCloseClick: () -> Unit
        ): SuperGiftEnergyBoxDialog = SuperGiftEnergyBoxDialog().apply {
            this.onGoClick = onGoClick
            this.onCloseClick = onCloseClick
        }
    }

    private val binding by ViewBindingHelper.viewBinding(this, DialogSuperGiftEnergyBoxBinding::bind)
    /**
     * The callbacks are held only in these fields, so an instance not built by newInstance has
     * both set to null and its buttons just dismiss.
     */
    private var onGoClick: (() -> Unit)? = null
    private var onCloseClick: (() -> Unit)? = null

    override fun initViews() {
        super.initViews()
        binding.goButton.setOnClickListener {
            onGoClick?.invoke()
            dismiss()
        }
        binding.closeButton.setOnClickListener {
            onCloseClick?.invoke()
            dismiss()
        }
    }

    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        dialog?.window?.let { w ->
            w.setLayout(ScreenUtils.dp(300f), ViewGroup.LayoutParams.WRAP_CONTENT)
            w.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val attrs = w.attributes
            attrs.gravity = Gravity.CENTER
            attrs.dimAmount = 0.7f // 设置背景透明度
            w.attributes = attrs
            // With both turned off, neither the back key nor a tap outside dismisses the dialog.
            dialog?.setCancelable(false)
            dialog?.setCanceledOnTouchOutside(false)
        }
    }
}
