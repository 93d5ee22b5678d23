/*
 * A tab cell with a title, an indicator and an icon text. The title colours and the icon text come
 * from the MomentTab XML attributes, falling back to the colour defaults on the fields. select and
 * deselect switch the title colour and the indicator visibility, and both reset the icon to the
 * XML iconText. An icon set through setCustomContent is therefore replaced on the next select or
 * deselect.
 */
package com.lanlatix.weparty.moment.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import moment.binding.CustomCommentViewBinding
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import app.ui.utils.setGone
import app.ui.utils.setVisible

class MomentTabItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    var binding = CustomCommentViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Stays empty when the attribute is absent, which blanks the icon on each select or deselect.
     */
    private var iconText = ""
    private var colorNormal = ResourceUtils.getColor(R.color.color_FF777777)
    private var colorPressed = ResourceUtils.getColor(R.color.color_FF00E0D7)

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, com.lanlatix.weparty.moment.R.styleable.MomentTab, 0, 0)
        iconText = typedArray.getString(com.lanlatix.weparty.moment.R.styleable.MomentTab_iconText) ?: ""
        // An attribute missing from the layout keeps the
        // defaults above.
        colorNormal = typedArray.getColor(com.lanlatix.weparty.moment.R.styleable.MomentTab_colorNor, colorNormal)
        colorPressed = typedArray.getColor(com.lanlatix.weparty.moment.R.styleable.MomentTab_colorPre, colorPressed)
        // All attributes are read before the TypedArray is recycled, because it must not be used
        // afterwards.
        typedArray.recycle()
    }

    /**
     * Exposes the title view so callers can style it directly.
     */
    val titleView: AppCompatTextView
        get() = binding.tabTitle

    fun select() {
        binding.tabTitle.setTextColor(colorPressed)
        binding.indicator.setVisible()
        binding.tabIcon.text = iconText
    }

    fun deselect() {
        binding.tabTitle.setTextColor(colorNormal)
        binding.indicator.setGone()
        binding.tabIcon.text = iconText
    }

    /**
     * A null resId leaves the icon alone. A null or empty content leaves the current title in
     * place.
     */
    fun setCustomContent(resId: Int? = null, content: String? = "") {
        resId?.run { binding.tabIcon.text = ResourceUtils.getString(this) }
        if (!content.isNullOrEmpty()) binding.tabTitle.text = content
    }
}
