/*
 * A row in the profile list that inflates MeListItemBinding into itself. Its setters show or hide
 * the icon, title, detail text, "new" tip, dot and trailing accessory. Call setAccessoryType with
 * CUSTOM before addCustomAccessory, because that method does nothing for other types. Every
 * setAccessoryType call also clears the accessory container, removing any views added earlier.
 */
package com.lanlatix.weparty.profile.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.profile.binding.MeListItemBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.widget.skin.SkinView
import com.lanlatix.frame.base.fastLazy as lazyValue
import app.ui.utils.dp
import app.ui.utils.setGone
import app.ui.utils.setVisible

internal class MeListItemView(context: Context) : ConstraintLayout(context) {
    /**
     * detailState shows tipsNew, iconState shows tipsDot, and normalState hides both.
     */
    private val normalState = 0
    private val iconState = 1
    private val detailState = 2

    /**
     * Read on first use and applied as the end margin of every accessory view.
     */
    private val marginEnd by lazyValue {
        ResourceUtils.getDimen(com.lanlatix.frame.style.R.dimen.spacing_l).toInt()
    }

    // A new view on every access.
    private val accessoryImageView: ImageView
        get() = AppCompatImageView(context).apply {
            layoutParams = getAccessoryLayoutParams()
            scaleType = ImageView.ScaleType.CENTER
        }

    private fun getAccessoryLayoutParams() = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    /**
     * Inflated with the row as the parent, so the layout's views sit inside this ConstraintLayout.
     */
    private val binding = MeListItemBinding.inflate(LayoutInflater.from(context), this)
    private var currentState = normalState
    /**
     * Starts as CHEVRON, but no chevron view exists until setAccessoryType is called.
     */
    private var accessoryType = AccessoryType.CHEVRON

    val itemIconView: SkinView get() = binding.imageView

    init {
        // The light selector is the default; callers pass true to switch to the dark one.
        applyBackground(false)
    }

    fun applyBackground(dark: Boolean) {
        if (dark) {
            setBackgroundResource(R.drawable.common_new_item_click_skin_dark_selector)
        } else {
            setBackgroundResource(R.drawable.common_new_item_click_selector)
        }
    }

    fun addCustomAccessory(view: View?) {
        if (accessoryType != AccessoryType.CUSTOM) {
            return
        }
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            marginEnd = this@MeListItemView.marginEnd
        }
        // A view that already has a parent is detached first, because addView rejects a view that
        // is still attached elsewhere.
        view?.parent?.let { (it as? ViewGroup)?.removeView(view) }
        binding.accessoryView.addView(view, layoutParams)
    }

    /**
     * Passing true always moves to detailState. Passing false resets only from detailState, so a
     * row in iconState stays there. Views are refreshed only when the state actually changes.
     */
    fun setActive(active: Boolean) {
        val tmpCurrentState = currentState
        if (active) {
            currentState = detailState
        } else if (currentState == detailState) {
            currentState = normalState
        }
        if (tmpCurrentState != currentState) {
            updateStateViews()
        }
    }

    private fun updateStateViews() {
        binding.tipsNew.visibility = if (currentState == detailState) VISIBLE else GONE
        binding.tipsDot.visibility = if (currentState == iconState) VISIBLE else GONE
    }

    fun setAccessoryType(type: AccessoryType) {
        binding.accessoryView.removeAllViews()
        accessoryType = type
        // Any type other than CHEVRON or CUSTOM hides the container.
        when (type) {
            AccessoryType.CHEVRON -> {
                val imageView = accessoryImageView
                imageView.setImageDrawable(ResourceUtils.getDrawable(R.drawable.common_enter_gray_32_ic))
                // The Y rotation comes from a resource, so resource qualifiers decide whether the
                // arrow is mirrored.
                imageView.rotationY = context.resources.getInteger(R.integer.locale_mirror_flip).toFloat()
                // The chevron is a fixed 16dp square, with the same end margin as a custom
                // accessory.
                val layoutParams = FrameLayout.LayoutParams(16.dp, 16.dp).apply {
                    marginEnd = this@MeListItemView.marginEnd
                }
                binding.accessoryView.addView(imageView, layoutParams)
                binding.accessoryView.setVisible()
            }
            AccessoryType.CUSTOM -> binding.accessoryView.setVisible()
            else -> binding.accessoryView.setGone()
        }
    }

    fun setDetailText(text: String?) {
        // Null or empty text hides the detail view; the old text remains set while it is hidden.
        if (text.isNullOrEmpty()) {
            binding.detailText.setGone()
        } else {
            binding.detailText.setVisible()
            binding.detailText.text = text
        }
    }

    fun setImageDrawable(drawable: Drawable?) {
        // A null drawable hides the icon instead of clearing it.
        if (drawable == null) {
            binding.imageView.setGone()
        } else {
            binding.imageView.setDefaultDrawable(drawable)
            binding.imageView.setVisible()
        }
    }

    fun setText(text: String?) {
        if (text.isNullOrEmpty()) {
            binding.textView.setGone()
        } else {
            binding.textView.setVisible()
            binding.textView.text = text
        }
    }

    /**
     * One color is applied to both the title and the detail text.
     */
    fun setTextColor(color: Int) {
        binding.textView.setTextColor(color)
        binding.detailText.setTextColor(color)
    }
}
