package com.lanlatix.weparty.level

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import level.binding.FamilyLevelDialogBinding

/**
 * A dialog that tells the user one piece of level news from its arguments: the level (or amount)
 * it is about, large, and a line that says it; closed by its button.
 */
abstract class LevelNoticeDialog : BaseDialogFragment(R.layout.dialog_family_level) {

    private val binding by viewBinding(FamilyLevelDialogBinding::bind)

    /** The level or amount the news is about, read from the arguments; null when they hold none. */
    abstract fun level(args: Bundle): CharSequence?

    /** The news, read from the arguments; null when they hold none. */
    abstract fun message(args: Bundle): CharSequence?

    override fun initViews() {
        super.initViews()
        val args = arguments ?: Bundle()
        binding.familyLevelText.text = level(args)
        binding.familyLevelTips.text = message(args)
        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun resetWindowAttributes(window: Window) {
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(ScreenUtils.getScreenWidth() * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
