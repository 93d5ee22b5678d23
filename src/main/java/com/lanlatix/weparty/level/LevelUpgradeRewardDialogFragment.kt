/*
 * Shows a dialog for a reached level, reading the level string from the fragment arguments under
 * "extra_target_vip_level". initViews puts that level into the title with a horizontal gradient
 * and sets the level view when the number is positive. It also wires the close button and the go
 * button, which opens the level detail route with the same level and the current user id. onStart
 * then reshapes the window: wrap width, full height, a transparent background, top gravity, dim
 * 0.8, and no dismissing on an outside tap.
 */
package com.lanlatix.weparty.level

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import com.lanlatix.frame.aab.util.resColor
import com.lanlatix.frame.aab.util.resString
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.clickWithTrigger
import com.lanlatix.frame.util.safeToInt
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import level.binding.LevelPopupBinding as DialogLevelUpgradeRewardBinding
import com.lanlatix.weparty.module.profile.ProfileModule
import app.ui.utils.setHorizontalGradient

class LevelUpgradeRewardDialogFragment : BaseDialogFragment(R.layout.dialog_level_upgrade_reward) {

    private val binding by viewBinding(DialogLevelUpgradeRewardBinding::bind)

    /**
     * Read again on each access, and null when the arguments or the key are missing.
     */
    private val level
        get() = arguments?.getString("extra_target_vip_level")

    override fun initViews() {
        // With no current activity, nothing below runs, so the title, level view and buttons stay
        // as the layout defines them.
        val activity = AppUtil.getCurrentActivity() ?: return
        binding.title.apply {
            // The same level fills both placeholders of the string resource.
            text = R.string.level_upgrade_reward_title.resString(level.orEmpty(), level.orEmpty())
            setHorizontalGradient(
                listOf(
                    com.lanlatix.weparty.R.color.color_FFFFD598.resColor(),
                    com.lanlatix.weparty.R.color.color_FFFFF3DB.resColor(),
                ),
                listOf(0f, 1f)
            )
        }

        val value = level.safeToInt()
        // A value of zero or below leaves the level view as it is; "5" calls setLevel(5).
        if (value > 0) binding.levelView.setLevel(value)

        binding.close.clickWithTrigger {
            dismiss()
        }
        binding.go.clickWithTrigger {
            // The level string is passed on unchanged, including null.
            Router.build(activity, "/levelDetail").withString("extra_target_vip_level", level).withLong("extra_uid", ProfileModule.getCurrentUid()).start()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        resetDialogAttributes()
    }

    /**
     * Runs from onStart, so it has the dialog's window to work with.
     */
    private fun resetDialogAttributes() {
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val windowParams = window.attributes.apply {
            gravity = Gravity.TOP
            dimAmount = 0.8f
        }
        // Assigns the edited attributes back to the window so the gravity and dim are applied.
        window.attributes = windowParams
        dialog.setCanceledOnTouchOutside(false)
    }
}
