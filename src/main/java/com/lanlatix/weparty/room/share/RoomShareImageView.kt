package com.lanlatix.weparty.room.share

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.lanlatix.frame.share.data.ShareChannel

/**
 * The room's share button: a red dot at its top corner marks it while the share guide is not
 * running ([setGuideVisible]).
 */
class RoomShareImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var guideVisible = false
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }

    /**
     * The channel whose icon the button shows, for a tap to share straight to it: the room's button
     * shows the plain share icon, so a tap opens the share panel.
     */
    fun getCurrentChannel(): ShareChannel? = null

    fun setGuideVisible(visible: Boolean) {
        guideVisible = visible
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (guideVisible) {
            val radius = width / 8f
            canvas.drawCircle(width - radius, radius, radius, dotPaint)
        }
    }
}
