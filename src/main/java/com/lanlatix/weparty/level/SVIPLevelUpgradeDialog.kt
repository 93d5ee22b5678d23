/*
 * Full-screen dialog that reports an SVIP level change from upgradeData. onViewCreated calls
 * Router.inject before super, so the binder can fill upgradeData from the arguments. initViews
 * picks the title and background by type and shows the medal either as SVGA or as a static image.
 * It then sets the title icon for nextLevel and pops in whichever medal view is visible. onResume
 * and onPause start and stop SVGA playback, and onPause also ends both animator sets.
 */
package com.lanlatix.weparty.level

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.lanlatix.frame.aab.util.resString
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.clickWithTrigger
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.level.data.SVIPLevelChangeNotify
import app.ui.utils.isSvga
import app.ui.utils.setInvisible
import app.ui.utils.setVisible
import level.binding.SvipLevelBinding
import level.detail.LevelDisplayUtil

/** svip等级升级提示弹窗 */
class SVIPLevelUpgradeDialog : BaseDialogFragment(R.layout.dialog_svip_level_upgrade) {
    private val binding by viewBinding(SvipLevelBinding::bind)

    /**
     * When null, initViews wires only the close button.
     */
    var upgradeData: SVIPLevelChangeNotify? = null

    /**
     * Held as fields so onPause can end them. They are rebuilt each time startAnimation runs.
     */
    private var animatorSet1: AnimatorSet? = null
    private var animatorSet2: AnimatorSet? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the full-screen theme applies to it.
        setStyle(STYLE_NO_TITLE, com.lanlatix.weparty.R.style.FullScreenDialogTheme)
    }

    override fun initViews() {
        binding.closeButton.clickWithTrigger { dismiss() }
        upgradeData?.let {
            // The three types use the keep, upgrade and downgrade title drawables, with type 2
            // getting the green background. Any other type keeps the layout's defaults.
            when (it.type) {
                0 -> {
                    binding.svipLevelState.setBackgroundResource(R.drawable.svip_keep_title)
                    binding.bgImage.setBackgroundResource(R.drawable.level_bg_orange)
                }
                1 -> {
                    binding.svipLevelState.setBackgroundResource(R.drawable.svip_upgrade_title)
                    binding.bgImage.setBackgroundResource(R.drawable.level_bg_orange)
                }
                2 -> {
                    binding.svipLevelState.setBackgroundResource(R.drawable.svip_downgrade_title)
                    binding.bgImage.setBackgroundResource(R.drawable.level_bg_green)
                }
            }

            // The non-SVGA branch makes the SVGA view invisible rather than gone, and shows the
            // static image view instead.
            if (it.svipMedalUrl.isSvga()) {
                binding.svipMedal.setVisible()
                binding.svipMedal.setUrl(it.svipMedalUrl)
            } else {
                binding.svipMedal.setInvisible()
                binding.svipZeroMedal.setVisible()
                binding.svipZeroMedal.setImageUrl(it.svipMedalUrl)
            }
            binding.svipLevelImage.setImageResource(LevelDisplayUtil.getSvipTitleIcon(it.nextLevel))
            binding.svipLevelTips.text =
                com.lanlatix.weparty.R.string.profile_svip_level_upgrade_tip.resString()
            // After the branch above, svipMedal is invisible only in the static case, so this
            // picks the view that was just shown.
            val animateView =
                if (binding.svipMedal.visibility == View.INVISIBLE) binding.svipZeroMedal else binding.svipMedal
            startAnimation(animateView)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Inject runs before super so upgradeData is in place for the view setup that follows.
        Router.inject(this)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Restarts SVGA playback each time the dialog resumes, pairing with the stop in onPause.
        binding.svipMedal.startAnimation()
    }

    override fun onPause() {
        super.onPause()
        binding.svipMedal.stopAnimation()
        // end() jumps the animators to their final values, so a pause mid-animation leaves the
        // medal at full size and opacity.
        animatorSet1?.end()
        animatorSet2?.end()
    }

    /**
     * Runs in two phases. First, 750 ms scales the view from 0 to 1.1 while fading alpha from 0 to
     * 1. Then 500 ms settles the scale from 1.1 back to 1.0, for 1250 ms in all.
     */
    private fun startAnimation(target: View) {
        val scaleXAnim1: ObjectAnimator =
            ObjectAnimator.ofFloat(target, "scaleX", 0f, 1.1f)
        val scaleYAnim1: ObjectAnimator =
            ObjectAnimator.ofFloat(target, "scaleY", 0f, 1.1f)
        val alphaAnim: ObjectAnimator =
            ObjectAnimator.ofFloat(target, "alpha", 0f, 1f)

        scaleXAnim1.duration = 750
        scaleYAnim1.duration = 750
        alphaAnim.duration = 750

        scaleXAnim1.interpolator = AccelerateDecelerateInterpolator()
        scaleYAnim1.interpolator = AccelerateDecelerateInterpolator()
        alphaAnim.interpolator = AccelerateDecelerateInterpolator()


        val scaleXAnim2: ObjectAnimator =
            ObjectAnimator.ofFloat(target, "scaleX", 1.1f, 1.0f)
        val scaleYAnim2: ObjectAnimator =
            ObjectAnimator.ofFloat(target, "scaleY", 1.1f, 1.0f)

        scaleXAnim2.duration = 500
        scaleYAnim2.duration = 500

        scaleXAnim2.interpolator = AccelerateDecelerateInterpolator()
        scaleYAnim2.interpolator = AccelerateDecelerateInterpolator()

        animatorSet1 = AnimatorSet()
        animatorSet2 = AnimatorSet()

        animatorSet1?.playTogether(scaleXAnim1, scaleYAnim1, alphaAnim)
        // after(animatorSet1) orders the settle scaling behind the grow-and-fade set.
        animatorSet2?.play(scaleXAnim2)?.with(scaleYAnim2)?.after(animatorSet1)

        animatorSet1?.start()
        animatorSet2?.start()
    }
}
