/*
 * Shows a small preview of one medal: its animation or image, its name and an optional
 * description. The fields are plain properties that MedalPreviewDialog_IBinder overwrites from the
 * arguments when Router.inject runs in onCreate, and initViews then reads them to fill the views.
 * onStart shrinks the window to its content on a transparent background.
 */
package com.lanlatix.weparty.medal.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.medal.R
import medal.binding.MedalPreviewBinding as DialogMedalPreviewBinding
import app.ui.utils.setGone
import app.ui.utils.setVisible

class MedalPreviewDialog : BaseDialogFragment(R.layout.dialog_medal_preview) {
    private val binding: DialogMedalPreviewBinding by viewBinding(DialogMedalPreviewBinding::bind)

    var medalUrl: String? = null

    var medalDynamicUrl: String? = null

    var medalLevel: Int? = 0

    var medalSubLevel: Int? = 0

    var medalName: String? = null

    var medalDesc: String? = null

    private fun resetDialogAttributes() {
        dialog?.let {
            it.window?.let { window ->
                window.setLayout(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun initViews() {
        super.initViews()

        binding.medalView.apply {
            // Prefers the dynamic URL, then the static one, and falls back to an empty string when
            // both are null.
            val dynamicUrl = medalDynamicUrl ?: medalUrl ?: ""
            setMedal(dynamicUrl)
        }

        binding.medalNameText.text = medalName
        medalDesc.let {
            // A null or empty description hides the text view, so no blank row is left.
            if (it.isNullOrEmpty()) {
                binding.medalDescText.setGone()
            } else {
                binding.medalDescText.setVisible()
                binding.medalDescText.text = it
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onStart() {
        super.onStart()
        resetDialogAttributes()
    }
}
