/*
 * Shows an empty or error placeholder made of an image, a title, a subtitle and a retry button
 * from an inflated binding. showContent is the single path that shows the view: it hides all four
 * children, reveals only those given a resource, and sets the image width. showEmpty,
 * showEmptyError and setData forward to it with fewer arguments. The size and colour setters
 * change the children directly, and hide only turns off this view's visibility, so the next
 * showContent makes it visible again.
 */
package com.lanlatix.weparty.commonui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding2.EmptyErrorBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.ScreenUtils

class CommonEmptyErrorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as the parent when the instance is built, so the children exist
     * before any show call.
     */
    val binding: EmptyErrorBinding = EmptyErrorBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The clicked view is passed in but ignored, and a null callback makes the click do nothing.
     */
    private fun invokeClickCallback(callback: (() -> Unit)?, view: View) {
        callback?.invoke()
    }

    fun showContent(
        @DrawableRes image: Int? = null,
        @StringRes title: Int? = null,
        @StringRes subTitle: Int? = null,
        @StringRes buttonText: Int? = null,
        clickCallback: (() -> Unit)? = null,
        narrow: Boolean = true //宽度是否窄一些
    ) {
        // Everything is hidden first so that parts shown by an earlier call do not stay visible
        // when this call leaves them out.
        isVisible = true
        binding.errorImage.isVisible = false
        binding.titleText.isVisible = false
        binding.subTitleText.isVisible = false
        binding.retryButton.isVisible = false
        image?.let {
            binding.errorImage.isVisible = true
            binding.errorImage.setImageResource(it)
        }
        title?.let {
            binding.titleText.isVisible = true
            binding.titleText.text = ResourceUtils.getString(it)
        }
        subTitle?.let {
            binding.subTitleText.isVisible = true
            binding.subTitleText.text = ResourceUtils.getString(it)
        }
        buttonText?.let {
            binding.retryButton.isVisible = true
            binding.retryButton.text = ResourceUtils.getString(it)
            // The listener is replaced only when button text is given. Otherwise the old listener
            // stays, but the button is hidden.
            binding.retryButton.setOnClickListener { view -> invokeClickCallback(clickCallback, view) }
        }
        // The width is set even when no image is shown, and it overwrites any width from
        // setImageSize, for example 160dp when narrow is left true.
        val layoutParams = binding.errorImage.layoutParams
        if (narrow) { //宽度是否窄一些
            layoutParams.width = ScreenUtils.dp2px(160f)
        } else {
            layoutParams.width = ScreenUtils.dp2px(200f)
        }
        // Assigning the params back is what makes the image take the new width.
        binding.errorImage.layoutParams = layoutParams
    }

    /** The empty or error state with a button of [extraButtonText] that runs [buttonClick]. */
    fun showEmpty(
        @DrawableRes image: Int?,
        @StringRes title: Int?,
        @StringRes subTitle: Int?,
        @StringRes extraButtonText: Int? = null,
        buttonClick: (() -> Unit)? = null
    ) = showContent(image, title, subTitle, extraButtonText, buttonClick)

    /** A list's empty or error state: [image] with [title] and [subTitle]; hidden when [show] is false. */
    fun showEmptyError(
        @DrawableRes image: Int,
        @StringRes title: Int? = null,
        @StringRes subTitle: Int? = null,
        show: Boolean = true
    ) {
        if (show) showContent(image, title, subTitle) else hide()
    }

    /**
     * [showContent] under the name the eldevia and moment lists call it by; with no arguments it
     * shows the view empty. The button stays hidden either way ([btnViewGone]), as no button text
     * is given.
     */
    fun setData(@DrawableRes icRes: Int? = null, @StringRes hintStr: Int? = null, btnViewGone: Boolean = true) =
        showContent(icRes, hintStr)

    fun hide() {
        // The children keep their contents and listener; only this view's visibility changes.
        isVisible = false
    }

    /**
     * 设置图片宽度
     */
    fun setImageSize(width: Int) {
        // The cast requires ConstraintLayout params on the image, and a later showContent call
        // resets the width to 160dp or 200dp.
        val layoutParams = binding.errorImage.layoutParams as LayoutParams
        layoutParams.width = width
        binding.errorImage.layoutParams = layoutParams
    }

    /**
     * 设置图片宽度高度
     */
    fun setImageSize(width: Int,height: Int) {
        val layoutParams = binding.errorImage.layoutParams as LayoutParams
        layoutParams.width = width
        layoutParams.height = height
        binding.errorImage.layoutParams = layoutParams
    }

    /**
     * showContent never touches text colours, so the colours set here persist across calls.
     */
    fun setSubTitleColor(@ColorInt color:Int){
        binding.subTitleText.setTextColor(color)
    }

    fun setTitleColor(@ColorInt color:Int){
        binding.titleText.setTextColor(color)
    }
}
