/*
 * Toggles the medal page between card and list layouts by moving the top container and background
 * with a ChangeBounds transition while cross-fading several background views. onCreate sets
 * starting top margins once the host is ready. switchMode then reads the current layout through
 * computeTopOffset, rewrites the constraints and flips isListMode before notifying onModeChanged.
 * isTransitioning and an attach listener that is registered only while a transition runs end the
 * transition if the root is detached mid-animation.
 */
package com.lanlatix.weparty.medal.ui.comp

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.ui.utils.dpToPxInt
import app.ui.utils.dpToPx
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.medal.R
import medal.binding.MedalFragmentPageMedalBinding

class MedalPageTopContainerAnimationComp(
    lifecycleOwner: LifecycleOwner,
    private val binding: MedalFragmentPageMedalBinding,
    val onModeChanged: ((Boolean) -> Unit)? = null
) : ViewComponent(lifecycleOwner) {
    // 标记当前是否在执行过渡动画
    private var isTransitioning: Boolean = false
    // 当前页面是否为列表模式（true=list，false=卡片模式）
    var isListMode = false
    // 顶部距离
    var topMargin: Int = 0

    // 延迟初始化的 ChangeBounds 过渡，用于控制属性变动（如位置/大小）时的动画
    val changeBoundsTransition: ChangeBounds by lazy {
        // Created on first use by switchMode, then reused for every later switch.
        ChangeBounds().apply {
            setDuration(200L)
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : Transition.TransitionListener
            {
                // The attach listener is added only while a transition runs and is removed on end
                // or cancel, so a detach at any other time does nothing.
                override fun onTransitionStart(transition: Transition) {
                    isTransitioning = true
                    binding.root.addOnAttachStateChangeListener(attachListener)
                }

                override fun onTransitionEnd(transition: Transition) {
                    isTransitioning = false
                    binding.root.removeOnAttachStateChangeListener(attachListener)
                }

                override fun onTransitionCancel(transition: Transition) {
                    isTransitioning = false
                    binding.root.removeOnAttachStateChangeListener(attachListener)
                }

                override fun onTransitionPause(transition: Transition) {
                }

                override fun onTransitionResume(transition: Transition) {
                }
            })
        }
    }

    // 当 View 被 detach 时重置动画状态
    private val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // 无需处理
        }

        // Acts only during a transition: endTransitions finishes the animation on the root, and
        // the listener removes itself here as well.
        override fun onViewDetachedFromWindow(v: View) {
            if (isTransitioning) {
                TransitionManager.endTransitions(binding.root)
                isTransitioning = false
                binding.root.removeOnAttachStateChangeListener(this)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Deferred with post, and skipped if the host is no longer attached when it runs.
        binding.llTopContainer.post {
            if (isHostAttached()) {
                topMargin = (ScreenUtils.getScreenHeight(requireHostActivity()) * 0.10f).toInt()
                binding.llVpMedalGroup.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topMargin = this@MedalPageTopContainerAnimationComp.topMargin
                }
                // This is the same line, status bar plus 44dp plus 12dp, that computeTopOffset
                // measures against.
                binding.medalDetailObtainedStateContainer.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topMargin = ScreenUtils.getStatusBarHeight(requireHostActivity()) + dpToPxInt(44) + dpToPxInt(12)
                }
            }
        }
    }

    /**
     * 计算顶部偏移量。
     * 用于背景、容器等在状态切换时的动画位移。
     */
    fun computeTopOffset(): Int {
        // Example: a top of 600 px with an 80 px status bar and 44dp plus 12dp at 3x density (132
        // + 36) gives 600 - 248 = 352 px.
        return binding.medalPageTypeChangeContainer.top - (ScreenUtils.getStatusBarHeight(requireHostActivity()) + dpToPxInt(44) + dpToPxInt(12))
    }

    /**
     * 切换顶部容器 UI 状态（往返于 list/card 模式）。
     * 会调用 ChangeBounds 过渡以动画方式改变约束布局。
     */
    fun switchMode() {
        // 若宿主不可用或 View 尚未 attach，则忽略
        if (!isHostAttached() || !binding.root.isAttachedToWindow) return

        // 先计算当前偏移量，后续用于动画属性
        val topOffset = computeTopOffset()

        // 创建约束集并克隆当前状态，用于后续修改并应用
        val constraintSet = ConstraintSet().apply { clone(binding.root) }

        // 根据目标切换到 list 或 card，修改资源和视图属性
        if (!isListMode) {
            binding.medalPageModeChange.setImageResource(R.drawable.medal_page_mode_display)
            // Entering list mode: a margin of -topOffset pulls the container and background up, by
            // 352 px in the example above.
            constraintSet.connect(R.id.ll_top_container, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, -topOffset)
            constraintSet.connect(R.id.medal_page_bg, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, -topOffset)
            // These four fade out over 100 ms while the collapsed background fades in. The other
            // branch reverses both fades.
            binding.medalPageBg.let { bg -> listOf(bg, binding.medalPageVideoBg, binding.llTopContainer, binding.medalPageBottomListBg).forEach { it.animate().alpha(0f).setDuration(100L).start() } }
            listOf(binding.medalCollapsedPageBg).forEach { it.animate().alpha(1f).setDuration(100L).start() }
        } else {
            binding.medalPageModeChange.setImageResource(R.drawable.medal_page_mode_list)
            // Back to card mode: a margin of 0 restores the original position, so the offset
            // computed above goes unused here.
            constraintSet.connect(R.id.ll_top_container, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
            constraintSet.connect(R.id.medal_page_bg, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
            binding.medalPageBg.let { bg -> listOf(bg, binding.medalPageVideoBg, binding.llTopContainer, binding.medalPageBottomListBg).forEach { it.animate().alpha(1f).setDuration(100L).start() } }
            listOf(binding.medalCollapsedPageBg).forEach { it.animate().alpha(0f).setDuration(100L).start() }
        }

        // 应用过渡动画，使布局变化带动画
        TransitionManager.beginDelayedTransition(binding.root, changeBoundsTransition)
        // 应用修改后的约束集
        constraintSet.applyTo(binding.root)
        // 更新模式标记为相反
        isListMode = !isListMode
        // Runs after the flip, so it receives the new mode. It is never called when the early
        // return skips the switch.
        onModeChanged?.invoke(isListMode)
    }
}
