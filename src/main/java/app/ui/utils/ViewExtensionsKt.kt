/*
 * Gathers View helpers for visibility, inflation, animation, touch area, repeated clicks,
 * lifecycle checks and activity lookup. The boolean visibility helpers choose between the three
 * visibility states. Animations are built and started right away. expandTouchArea defers work to
 * its parent through post before applying a touch delegate. The click counter keeps its timestamps
 * inside the listener it installs, so each call starts with fresh state.
 */
package app.ui.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.lanlatix.frame.util.runOnUiThread
import com.lanlatix.weparty.commonui.BaseActivity

// see [View#VISIBLE]
internal fun View.setVisible() {
    visibility = View.VISIBLE
}

// see [View#GONE]
internal fun View.setGone() {
    visibility = View.GONE
}

// see [View#INVISIBLE]
internal fun View.setInvisible() {
    visibility = View.INVISIBLE
}

/**
 * JvmName is needed because each wrapper has the same static JVM signature, taking a View, as the
 * extension it calls.
 */
@JvmName("setVisibleOf")
fun setVisible(view: View) = view.setVisible()

@JvmName("setGoneOf")
fun setGone(view: View) = view.setGone()

@JvmName("setInvisibleOf")
fun setInvisible(view: View) = view.setInvisible()

/**
 * Infix allows `view setVisibleIf flag`. False gives GONE, so the view also gives up its layout
 * space.
 */
infix fun View.setVisibleIf(isVisible: Boolean) {
    if (isVisible) setVisible() else setGone()
}

fun View.setVisibleOrGone(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View.setInvisibleOrVisible(isInvisible: Boolean) {
    visibility = if (isInvisible) View.INVISIBLE else View.VISIBLE
}

val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)

/**
 * 创建一个震动动画，通过改变 rotation 属性来实现
 *
 * @param rotationAngle 震动的角度大小
 * @param cycle 震动的轮数
 * @param repeatCount 震动的重复次数
 * @param cycleDuration 每次震动的动画执行时间
 * @param interval 震动重复的时间间隔
 */
fun View.startRotationShake(
    rotationAngle: Float,
    cycle: Float,
    repeatCount: Int,
    cycleDuration: Long,
    interval: Long
): ObjectAnimator =
    ObjectAnimator.ofPropertyValuesHolder(
        this,
        PropertyValuesHolder.ofFloat(View.ROTATION, -rotationAngle, -rotationAngle, 0f)
    ).apply {
        // Keyframes sit at fractions 0, 0.5 and 1, so the rotation stays at -rotationAngle until
        // the interpolated fraction passes 0.5.
        duration = cycleDuration
        this.repeatCount = repeatCount
        repeatMode = ValueAnimator.REVERSE
        interpolator = PartialCycleInterpolator(cycle, cycleDuration, interval)
        start()
    }

val View.viewLayoutInflater: LayoutInflater
    get() = context.layoutInflater

fun View.expandTouchArea(extraSize: Int) {
    val targetView = this
    // Views without a ViewGroup parent are left unchanged.
    val parentView = parent as? ViewGroup ?: return
    // Posting waits for pending layout, so the hit rect is real; a 40x40 view at (10,10) with
    // extraSize 8 gets (2,2)-(58,58).
    parentView.post { applyTouchDelegate(targetView, extraSize, parentView) }
}

private fun applyTouchDelegate(targetView: View, extraSize: Int, parentView: ViewGroup) {
    val rect = Rect()
    targetView.getHitRect(rect)

    // 扩展触摸区域
    rect.left -= extraSize
    rect.top -= extraSize
    rect.right += extraSize
    rect.bottom += extraSize

    // 设置触摸委托到父视图
    parentView.touchDelegate = TouchDelegate(rect, targetView)
}

fun View.postOnUiThread(action: Runnable) {
    post { runOnUiThread(action) }
}

fun View.setContinueClicksListener(
  targetClicks: Int = 10,
  timeInterval: Long = 300,
  callback: View.() -> Unit
) {
  // The last targetClicks click times are kept; with the defaults, 10 clicks within 3000 ms fire
  // the callback. targetClicks must be at least 1.
  val totalDuration = targetClicks * timeInterval  // 总时间
  val hits = LongArray(targetClicks)
  setOnClickListener {
    // Shifts left, dropping the oldest time and freeing the last slot.
    System.arraycopy(hits, 1, hits, 0, hits.size - 1)
    // 获得自开机以来到当前点击事件的毫秒数
    hits[hits.size - 1] = SystemClock.uptimeMillis()
    // 检查最近 targetClicks 次点击事件的总时间
    if (hits[0] >= SystemClock.uptimeMillis() - totalDuration) {
      // Zeroing the array means a full new run of clicks is needed.
      this.callback()
      // 重新初始化hits数据
      hits.indices.forEach { hits[it] = 0L }
    }
  }
}

/**
 * DESTROYED ranks below INITIALIZED, so a destroyed owner yields false, as does a detached view.
 */
val View.isAvailable: Boolean
    get() {
        // 检查视图是否已附加到窗口
        if (!isAttachedToWindow) return false

        // 获取视图树的 LifecycleOwner
        val viewTreeLifecycleOwner = findViewTreeLifecycleOwner() ?: return false
        // Any failure while reading the state is logged and counts as unavailable.
        try {
            // 检查 Lifecycle 状态
            return viewTreeLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)
        } catch (e: Exception) {
            Log.e("View", "isValid return false, for ${e.message}", e)
        }
        return false
    }

fun View.pulseScale(
    scale: Float = 1.2f,
    duration: Long = 300L,
    interpolator: Interpolator? = null
) {
    // Both axes go from 1 to scale and back to 1; with the defaults the view peaks at 1.2x around
    // 150 ms.
    val animatorSet = AnimatorSet()
    // X 轴缩放
    val scaleX = ObjectAnimator.ofFloat(this, View.SCALE_X, 1f, scale, 1f)
    // Y 轴缩放
    val scaleY = ObjectAnimator.ofFloat(this, View.SCALE_Y, 1f, scale, 1f)
    // 设置动画持续时间
    animatorSet.duration = duration
    // With null, each child keeps its own interpolator.
    interpolator?.let { animatorSet.interpolator = it }
    // 同时执行 X 轴和 Y 轴的缩放动画
    animatorSet.playTogether(scaleX, scaleY)
    animatorSet.start()
}

/**
 * These are layout bounds relative to the parent, not screen coordinates.
 */
fun View.getViewRect(): Rect {
    return Rect(left, top, right, bottom)
}

/**
 * Unwraps ContextWrapper layers until a BaseActivity is found, or returns null.
 */
fun View.getBaseActivity(): BaseActivity? {
    var context = context
    while (context is ContextWrapper) {
        if (context is BaseActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

val View.isViewBindingInitialized: Boolean
    get() {
        // Same lifecycle check as isAvailable, but attachment to a window is not required.
        val viewLifecycleOwner = findViewTreeLifecycleOwner() ?: return false
        try {
            return viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)
        } catch (e: Exception) {
            Log.e("Fragment", "isViewBindingValid return false, for ${e.message}")
        }
        return false
    }
