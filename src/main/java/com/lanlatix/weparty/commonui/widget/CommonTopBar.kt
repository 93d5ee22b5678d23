/*
 * Builds its three children in code and stacks them in one 48 dp FrameLayout row, so the title is
 * centred on the whole bar rather than on the gap between the buttons. Every setter acts directly
 * on a child view. The end image stays hidden until setRightDrawable gives it an image. The back
 * click reads backCallback only when it fires, so setBackCallback may be called at any time.
 */
package com.lanlatix.weparty.commonui.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.lanlatix.frame.util.ScreenUtils

/**
 * A screen's top bar: a back button at the start, the title in the middle and an optional
 * button at the end. Back finishes the screen unless a callback was set.
 */
class CommonTopBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val backView = TextView(context).apply {
        text = "Back"
        gravity = Gravity.CENTER
        setPadding(ScreenUtils.dp(12f), 0, ScreenUtils.dp(12f), 0)
        setTextColor(Color.BLACK)
    }
    private val titleView = TextView(context).apply {
        gravity = Gravity.CENTER
        maxLines = 1
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        setTextColor(Color.BLACK)
    }
    /**
     * A Kotlin getter for this property would compile to getRightView() returning ImageView, which
     * has the same JVM signature as the getRightView(): View function below; renaming it lets both
     * exist.
     */
    @get:JvmName("rightImageView")
    val rightView: ImageView = ImageView(context).apply {
        visibility = View.GONE
        scaleType = ImageView.ScaleType.CENTER_INSIDE
    }
    private var backCallback: (() -> Unit)? = null

    init {
        val height = ScreenUtils.dp(48f)
        // All three children take the full 48 dp height; the end button is a 48 × 48 dp square.
        addView(backView, LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.CENTER))
        addView(rightView, LayoutParams(height, height, Gravity.END or Gravity.CENTER_VERTICAL))
        minimumHeight = height
        // A set callback returns Unit, which is non-null, so the elvis branch runs only when no
        // callback is set.
        backView.setOnClickListener { backCallback?.invoke() ?: findActivity()?.finish() }
    }

    /**
     * Unwraps ContextWrapper layers such as theme wrappers until it reaches an Activity; on an
     * application context it returns null, and back then does nothing.
     */
    private fun findActivity(): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    /** The bar's views, as a screen's binding names them. */
    inner class Views {
        val titleView: TextView get() = this@CommonTopBar.titleView
    }

    /**
     * Views reads titleView through a getter each time it is used, so it always gives the bar's
     * current child.
     */
    val binding = Views()

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setTitle(@StringRes title: Int) {
        titleView.setText(title)
    }

    fun setTitleTextColor(@ColorRes color: Int) {
        titleView.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setTitleAlpha(alpha: Float) {
        titleView.alpha = alpha
    }

    fun setBackCallback(callback: () -> Unit) {
        backCallback = callback
    }

    fun setRightDrawable(@DrawableRes drawable: Int) {
        rightView.setImageResource(drawable)
        rightView.visibility = View.VISIBLE
    }

    fun getRightView(): View = rightView

    /** Lets the screen behind show through the bar. */
    fun setToTransparentMode() {
        // Only the bar's background changes; the text and image colours stay as they are.
        setBackgroundColor(Color.TRANSPARENT)
    }
}
