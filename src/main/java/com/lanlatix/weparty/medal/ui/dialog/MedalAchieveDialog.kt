/*
 * Shows a full-screen announcement for a medal the user has just earned, built from medalInfo: an
 * animated effect, the name, the description, a level tag and the score. onCreate runs
 * Router.inject and applies a no-title full-screen style. initViews wires the close button, starts
 * the two header animations, fills the medal views and opens the medal wall route on request.
 * onStart reapplies the window attributes each time the dialog starts. If medalInfo is null, the
 * medal views are left unfilled.
 */
package com.lanlatix.weparty.medal.ui.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.effect.EffectConfig
import com.lanlatix.weparty.medal.R
import com.lanlatix.weparty.module.medal.data.LevelTag
import com.lanlatix.weparty.module.medal.data.MedalAchieveNotify
import com.lanlatix.weparty.module.medal.data.getLevelSvgaPath
import com.lanlatix.weparty.module.profile.ProfileModule
import medal.binding.MedalDetailBinding as DialogMedalAchieveBinding
import app.ui.utils.setGone
import app.ui.utils.setVisibleIf

class MedalAchieveDialog : BaseDialogFragment(R.layout.dialog_medal_achieve) {
    private val binding: DialogMedalAchieveBinding by viewBinding(DialogMedalAchieveBinding::bind)

    /**
     * Can be set directly before showing; MedalAchieveDialog_IBinder replaces it from the
     * arguments whenever arguments exist.
     */
    var medalInfo: MedalAchieveNotify? = null

    private fun resetDialogAttributes() {
        dialog?.let { dialog ->
            val window = dialog.window ?: return
            // TOP gravity with MATCH_PARENT width and height makes the window cover the screen,
            // and dimAmount 1.0f dims whatever is behind it fully.
            val attributes = window.attributes.apply {
                gravity = Gravity.TOP
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                dimAmount = 1.0f
            }
            // A transparent background lets the layout draw its own backdrop instead of the
            // default window frame.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The edited attributes are assigned back so the window applies them.
            window.attributes = attributes
            // Taps outside the content do not close the dialog, so closing is left to viewClose or
            // cancellation by other means.
            dialog.setCanceledOnTouchOutside(false)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setMedalEffect() {
        val medalInfo = medalInfo ?: return
        binding.apply {
            // The background starts hidden and can only reappear from the setUrl callback below.
            medalEffectBg.setGone()
            medalEffectView.setUrl(
                medalInfo.dynamicUrl,
                null,
                EffectConfig(-1),
                {
                    // The background is shown only for the SS level; for any other level it stays
                    // hidden.
                    binding.medalEffectBg.setVisibleIf(medalInfo.level == LevelTag.SS.level)
                }
            )
            medalName.text = medalInfo.name
            medalSubDesc.text = medalInfo.desc

            // 勋章等级
            getLevelSvgaPath(medalInfo.level)?.let { sourceUrl ->
                medalLevelTagView.setAsset(sourceUrl)
            }

            // 勋章分数
            medalReputationValueText.text = medalInfo.score.toString()
        }
    }

    override fun initViews() {
        binding.apply {
            viewClose.setOnClickListener {
                dismiss()
            }

            // These animations are loaded from bundled asset paths, not from medalInfo.
            viewLight.setAsset("medal/light_medal_get.svga")
            viewTitle.setAsset("medal/title_medal_get.svga")
        }

        setMedalEffect()

        binding.medalObtainedOperator.setOnClickListener {
            // createFragment can yield null, and each safe call then skips setting arguments and
            // showing.
            val dialog = Router.createFragment<BaseDialogFragment>("/medal/medalWall")
            dialog?.arguments = Bundle().apply {
                // Passes the current user's own info and turns off cached data for the medal wall.
                putParcelable("extra_user_info", ProfileModule.getSelfUserInfo())
                putBoolean("extra_with_cache", false)
            }
            // Shown on the parent manager, so the wall is a sibling of this dialog, not a child.
            dialog?.show(parentFragmentManager)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        setStyle(STYLE_NO_TITLE, com.lanlatix.weparty.R.style.FullScreenDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        resetDialogAttributes()
    }
}
