package com.lanlatix.weparty.moment.effect

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.weparty.effect.EffectSaveResource
import com.lanlatix.weparty.module.gift.data.GiftInfo
import com.lanlatix.weparty.moment.R

/**
 * The moment detail's layer for gifts sent to a moment: a gift with no animation shows its icon
 * over the moment ([play]), an animated one only its "+count" text ([showText]). The shown icon is
 * handed to [onGiftViewCallback], and [onGiftViewMoveCallback] moves it when the page scrolls.
 */
class StaticGiftEffectLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var onGiftViewCallback: ((View) -> Unit)? = null

    var onGiftViewMoveCallback: ((View, Int) -> Unit)? = { view, offset -> view.translationY = -offset.toFloat() }

    private val countText = AppCompatTextView(context).apply {
        setTextColor(ResourceUtils.getColor(com.lanlatix.frame.style.R.color.color_brand_solid))
        textSize = 18f
        setGone()
    }

    private var iconView: NetworkImageView? = null

    init {
        isClickable = false
        addView(countText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun showText(text: String) {
        countText.text = text
        countText.setVisible()
    }

    fun play(effect: StaticGiftIconEffect, giftInfo: GiftInfo, resource: EffectSaveResource?) {
        reset()
        val icon = NetworkImageView(context)
        icon.setImageUrl(effect.iconUrl.ifEmpty { giftInfo.iconUrl })
        addView(icon, LayoutParams(effect.size, effect.size, Gravity.CENTER))
        iconView = icon
        onGiftViewCallback?.invoke(icon)
        showText(ResourceUtils.getString(R.string.moment_topic_gift_count_add, effect.notify.count.toString() + " "))
    }

    fun reset() {
        iconView?.let { removeView(it) }
        iconView = null
        countText.setGone()
    }
}
