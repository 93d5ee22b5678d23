/*
 * Shows a full-screen, undimmed dialog announcing a gift level upgrade, then flies the gift
 * preview to a screen point and dismisses. onCreate reads the target point and notify data from
 * the arguments, and initViews fills the texts, starts the preview effect and a downloaded
 * background video whose start pops in the content views. The confirm button or the video's end
 * calls triggerDismissAnimation, which hides all but the preview and runs a one-second arc, shrink
 * and fade that dismisses when it finishes. Animators are held in fields so onDestroyView can
 * cancel them.
 */
package com.lanlatix.weparty.gift

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator

import app.ui.utils.setInvisible
import com.lanlatix.frame.download.manager.getDownloadManager
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.oss.ossService
import com.lanlatix.frame.util.setDebounceClick
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.effect.EffectAnimType
import com.lanlatix.weparty.effect.EffectConfig
import com.lanlatix.weparty.module.gift.data.GiftLevelUpgradeNotify
import com.lanlatix.weparty.storage.file.FilePath

import binding.FragmentGiftLevelUpgradeBinding

import kotlin.ranges.coerceAtLeast

class GiftLevelUpgradeDialog : BaseDialogFragment(R.layout.fragment_gift_level_upgrade) {
    private val binding by viewBinding(FragmentGiftLevelUpgradeBinding::bind)

    private var parabolaAnimator: ValueAnimator? = null
    /**
     * Set on the first triggerDismissAnimation call and never cleared, so the fly-away runs at
     * most once per dialog instance.
     */
    private var isDismissAnimation = false

    /**
     * Screen coordinates the gift preview flies to; they fall back to 0, 0, the top-left of the
     * screen, when the arguments lack them.
     */
    private var targetX = 0
    private var targetY = 0

    private var giftLevelUpgradeNotify: GiftLevelUpgradeNotify? = null

    /**
     * Every AnimatorSet started by pulseAppear, kept so onDestroyView can cancel them; the arc
     * animator is held separately in parabolaAnimator.
     */
    private val runningAnimators = mutableListOf<Animator>()

    override fun initViews() {
        val inEffectViewList = listOf(
            binding.confirmButton,
            binding.tvCongratulationsTip,
            binding.giftName,
            binding.giftPreview
        )
        binding.viewBg.setDebounceClick { }
        binding.root.setDebounceClick {}
        binding.tvCongratulationsTip.text = giftLevelUpgradeNotify?.title
        binding.giftName.text = giftLevelUpgradeNotify?.name
        binding.giftPreview.displayEffect(
            giftLevelUpgradeNotify?.url.orEmpty(),
            EffectAnimType.fromSuffix(EffectAnimType.getSuffix(giftLevelUpgradeNotify?.url.orEmpty())),
            config = EffectConfig(
                loopCount = -1,
                mute = true
            )
        )
        // 确定按钮点击
        binding.confirmButton.setDebounceClick {
            triggerDismissAnimation()
        }

        // 背景动画
        val fileName = "level_upgrade_dialog_bg.mp4"
        // The background video is looked up only in the download manager's effect folder; when it
        // returns null nothing plays, pulseAppear never runs, and the arc can then only start from
        // the confirm button.
        val file =
            getDownloadManager().getFile(FilePath.EFFECT_PATH, ossService().getUrl("/gift/gift_upgrade_bg/${fileName}"))
        if (file != null) {
            // The content views pop in when the video starts, and the video's end runs the same
            // dismissal as the confirm button; the guard in triggerDismissAnimation stops a second
            // call from restarting it.
            binding.effectBg.setFile(file, EffectAnimType.MP4, EffectConfig(
                loopCount = 0,
                mute = true,
            ), onEffectStart = {
                pulseAppear(inEffectViewList)
            }, onEffectEnd = {
                triggerDismissAnimation()
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        targetX = arguments?.getInt("extra_dismiss_x", 0) ?: 0
        targetY = arguments?.getInt("extra_dismiss_y", 0) ?: 0
        giftLevelUpgradeNotify = arguments?.getParcelable("extra_gift_level_upgrade_notify")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 取消动画防止内存泄漏
        parabolaAnimator?.cancel()
        parabolaAnimator = null

        runningAnimators.forEach { it.cancel() }
        runningAnimators.clear()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun triggerDismissAnimation() {
        // Both callers, the confirm click and the video end, can arrive, so this flag keeps hiding
        // and the arc to a single run.
        if (isDismissAnimation) return
        isDismissAnimation = true
        hideOtherViews()
        animateParabolaAndDismiss()
    }

    // 执行抛物线动画
    private fun animateParabolaAndDismiss() {
        val targetView = binding.giftPreview

        // 计算起点坐标
        val location = IntArray(2)
        targetView.getLocationOnScreen(location)
        val startX = location[0] + targetView.width / 2f
        val startY = location[1] + targetView.height / 2f

        // 计算位移
        val dx = targetX - startX
        val dy = targetY - startY

        // 取消之前的动画
        parabolaAnimator?.cancel()

        // 创建抛物线动画
        parabolaAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 1000
            interpolator = AccelerateDecelerateInterpolator()

            // location and the layout size are fixed while the animation runs, so translationX
            // reduces to dx × progress and translationY to dy × progress plus an arc of -0.8 × dy
            // × progress × (1 − progress). For dy = 500 at progress 0.5 the arc is -100 and
            // translationY is 150, so a target below first lifts the view. Scale falls from 1 to
            // 0.1, and alpha from 1 to 0.5, where it is held for the second half.
            addUpdateListener { animator ->
                val progress = animator.animatedFraction
                // translation 相对于原位置计算
                targetView.translationX = startX + dx * progress - (location[0] + targetView.width / 2f)

                // 抛物线高度
                val height = -0.2f * dy * (1 - progress) * progress * 4
                targetView.translationY =
                    startY + dy * progress + height - (location[1] + targetView.height / 2f)

                // 缩放
                val scale = 1f + (0.1f - 1f) * progress
                targetView.scaleX = scale
                targetView.scaleY = scale

                // 透明度
                targetView.alpha = (1f - progress).coerceAtLeast(0.5f)
            }

            // 添加结束监听
            addListener(object : Animator.AnimatorListener {
                // Android calls onAnimationEnd after cancel too, so this also runs when
                // onDestroyView cancels the animator; the isAdded and isDetached checks skip a
                // fragment no longer attached, and dismissAllowingStateLoss still dismisses after
                // state is saved.
                override fun onAnimationEnd(animation: Animator) {
                    // 允许状态丢失地关闭弹窗
                    if (isAdded && !isDetached) {
                        dismissAllowingStateLoss()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })

            start()
        }
    }

    // 隐藏礼物预览以外的视图
    private fun hideOtherViews() {
        // The gift preview stays visible because it is the view that flies to the target point.
        binding.viewBg.setInvisible()
        binding.confirmButton.setInvisible()
        binding.tvCongratulationsTip.setInvisible()
        binding.giftName.setInvisible()
        binding.effectBg.setInvisible()
    }

    /**
     * 伸缩显示动画（渐显并伴随放大效果）
     *
     * @param views 目标 View 列表
     * @param duration 动画时长（毫秒）
     * @param interpolator 动画插值器
     * @param peakScale （峰值时的放大倍数）
     */
    private fun pulseAppear(
        views: List<View>,
        duration: Long = 800L,
        interpolator: Interpolator = AccelerateDecelerateInterpolator(),
        peakScale: Float = 1.2f
    ) {
        views.forEach { view ->
            // 初始状态
            view.apply {
                // Each view starts invisible at zero size; the keyframes 0, peakScale, 1 make it
                // overshoot to 1.2 around the middle of the 800 ms before settling at full size.
                scaleX = 0f
                scaleY = 0f
                alpha = 0f
                visibility = View.VISIBLE
            }

            // 使用ObjectAnimator支持中间值设置
            val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, peakScale, 1f)
            val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0f, peakScale, 1f)
            val alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)

            // 组合动画
            AnimatorSet().apply {
                playTogether(scaleX, scaleY, alpha)
                this.duration = duration
                this.interpolator = interpolator
                // Registered so onDestroyView cancels it if the view is torn down mid-animation.
                runningAnimators.add(this)
                start()
            }
        }
    }
}
