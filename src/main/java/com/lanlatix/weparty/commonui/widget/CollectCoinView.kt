package com.lanlatix.weparty.commonui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.lanlatix.weparty.R

/** A coin of the coin collect animation; [playAnim] makes it shrink into where it lands, once a flight. */
class CollectCoinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private var playing = false

    init {
        setImageResource(R.drawable.common_coin_24_ic)
    }

    fun playAnim() {
        if (playing) return
        playing = true
        animate().scaleX(0.4f).scaleY(0.4f).alpha(0.6f).setDuration(100L).withEndAction {
            scaleX = 1f
            scaleY = 1f
            alpha = 1f
            playing = false
        }.start()
    }
}
