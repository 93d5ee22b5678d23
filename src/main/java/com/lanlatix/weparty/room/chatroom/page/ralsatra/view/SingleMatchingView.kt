/*
 * Custom ConstraintLayout that inflates its own content and exposes the avatar child as a plain
 * View.
 */
package com.lanlatix.weparty.room.chatroom.page.ralsatra.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.room.binding.ViewSingleMatchingBinding

class SingleMatchingView : ConstraintLayout {

    /**
     * Runs once, after the super constructor, because the shorter constructors delegate to the
     * third; passing this as parent puts the inflated content inside this layout.
     */
    val binding = ViewSingleMatchingBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun getAvatarView(): View = binding.ivAvatar
}
