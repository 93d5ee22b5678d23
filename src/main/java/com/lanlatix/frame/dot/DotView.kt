package com.lanlatix.frame.dot

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.lanlatix.frame.util.ScreenUtils

/**
 * A red dot: empty for a [DotState], with the number of a [DotCount] (99+ above 99) or the text
 * of a [DotText]; gone while hidden. It can follow a [Dot] for as long as an owner lives.
 */
class DotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        textSize = 10f
        minWidth = ScreenUtils.dp(8f)
        minHeight = ScreenUtils.dp(8f)
        background = GradientDrawable().apply {
            setColor(0xFFFF3B30.toInt())
            cornerRadius = ScreenUtils.dp(8f).toFloat()
        }
        visibility = View.GONE
    }

    /** What the dot shows now; setting it shows it. */
    var dotData: DotEntity? = null
        set(value) {
            field = value
            setDotState(value)
        }

    fun setDotState(entity: DotEntity?) {
        visibility = if (entity?.isShow == true) View.VISIBLE else View.GONE
        text = when (entity) {
            is DotCount -> if (entity.count > 99) "99+" else entity.count.toString()
            is DotText -> entity.text
            else -> ""
        }
    }

    private var unbindDot: (() -> Unit)? = null

    fun bind(owner: LifecycleOwner, dot: Dot?) {
        unbindDot?.invoke()
        unbindDot = null
        dot ?: return
        val liveData = dot.entityLiveData
        val observer = Observer<DotEntity?> { setDotState(it) }
        liveData.observe(owner, observer)
        unbindDot = { liveData.removeObserver(observer) }
    }

    fun bindDot(owner: LifecycleOwner, dot: Dot?) = bind(owner, dot)

    fun bindLifecycle(owner: LifecycleOwner, dot: Dot?) = bind(owner, dot)

    fun observeDot(owner: LifecycleOwner, dot: Dot?) = bind(owner, dot)
}
