/*
 * Coin view that switches its idle icon between a coin drawable and a normal drawable. It shows or
 * hides the coin text and coin icon together, depending on whether the count passed to setCoins is
 * positive.
 */
package com.lanlatix.weparty.room.roomtask

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.room.binding.AladdinCoinBinding
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.room.R

class AladdinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null,
    defStyleAttr :Int=0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding = AladdinCoinBinding.inflate(LayoutInflater.from(context), this)

    fun setCoins(coins: Long) {
        // Each branch sets all three elements, so repeated calls with changing counts never leave
        // a mixed state. For example, calling with 0 after 20 restores the normal icon and hides
        // both coin views.
        if (coins>0) {
            binding.idleIcon.setImageResource(R.drawable.room_aladdin_idle_coin_ic)
            setVisible(binding.coinText)
            setVisible(binding.coinIcon)
            binding.coinText.text = ResourceUtils.getString(R.string.room_aladdin_coin_bonus, "$coins")
        } else {
            binding.idleIcon.setImageResource(R.drawable.room_aladdin_idle_normal_ic)
            setGone(binding.coinText)
            setGone(binding.coinIcon)
        }
    }
}
