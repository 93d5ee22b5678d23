/*
 * Builds a horizontal row of avatar views from OverlappingData, each one overlapping the one
 * before it by avatarOverlap pixels. setAvatarUrls replaces all children and requests layout.
 * onMeasure then sizes the row from the child count, and onLayout places the children left to
 * right with the same step. Size, overlap and border values are read from XML attributes once, at
 * construction. The border values are copied into each child when setAvatarUrls creates it.
 */
package com.lanlatix.weparty.commonui.imageview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import app.ui.utils.dpToPxInt
import app.ui.utils.spToPxFloat
import com.lanlatix.frame.aab.util.getColor
import com.lanlatix.weparty.R

@SuppressLint("CustomViewStyleable")
class OverlappingAvatarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ViewGroup(context, attrs, defStyle) {

    private var avatarSize = 40.dpToPxInt
    private var borderColor: Int = R.color.color_66FFFFFF.getColor()
    private var borderWidth = 1.spToPxFloat()
    private var avatarOverlap = 12.dpToPxInt

    private val avatars = mutableListOf<OverlappingData>()

    init {
        // Each attribute falls back to the default assigned above when it is absent, and the typed
        // array has to be recycled after the last read.
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.FrescoOverlappingAvatarView
        )
        avatarSize = typedArray.getDimensionPixelSize(
            R.styleable.FrescoOverlappingAvatarView_avatarSize,
            avatarSize
        )
        borderColor = typedArray.getColor(
            R.styleable.FrescoOverlappingAvatarView_borderColor,
            borderColor
        )
        borderWidth = typedArray.getDimension(
            R.styleable.FrescoOverlappingAvatarView_borderWidth,
            borderWidth
        )
        avatarOverlap = typedArray.getDimensionPixelSize(
            R.styleable.FrescoOverlappingAvatarView_avatarOverlap,
            avatarOverlap
        )
        typedArray.recycle()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val count = childCount
        var left = 0
        for (i in 0 until count) {
            val child = getChildAt(i)
            child.layout(left, 0, left + avatarSize, avatarSize)
            // Each child starts avatarSize - avatarOverlap to the right of the previous one. With
            // the 40dp and 12dp defaults, children sit at 0, 28 and 56dp, and later children are
            // drawn over earlier ones.
            left += avatarSize - avatarOverlap
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val count = childCount
        // The parent's measure specs are ignored. The width equals the last child's right edge in
        // onLayout: three children at the defaults give 40 + 2 * 28 = 96dp, and no children give
        // 0.
        val width = if (count > 0) {
            avatarSize + (count - 1) * (avatarSize - avatarOverlap)
        } else {
            0
        }
        setMeasuredDimension(width, avatarSize)
        for (i in 0 until count) {
            getChildAt(i).measure(
                MeasureSpec.makeMeasureSpec(avatarSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(avatarSize, MeasureSpec.EXACTLY)
            )
        }
    }

    fun setAvatarUrls(dataList: List<OverlappingData>, listener: ((Long) -> Unit)? = null) {
        // The comparison is by content, since OverlappingData is a data class. An equal list
        // returns early, so neither the views nor the click listener are replaced.
        if (avatars == dataList) return
        removeAllViews()
        avatars.clear()
        avatars.addAll(dataList)
        dataList.forEach {
            val avatarView = AvatarView(context)
            avatarView.setBorder(borderWidth, borderColor)
            avatarView.layoutParams = ViewGroup.LayoutParams(avatarSize, avatarSize)
            if (it.avatar.isNullOrEmpty()) {
                avatarView.setImageResource(R.drawable.common_default_avatar_ic)
            } else {
                avatarView.setImageUrl(it.avatar)
            }
            avatarView.setOnClickListener { _ ->
                listener?.invoke(it.uid)
            }
            addView(avatarView, avatarView.layoutParams)
        }
        requestLayout()
    }
}
