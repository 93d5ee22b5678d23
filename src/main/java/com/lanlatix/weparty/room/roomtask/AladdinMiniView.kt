/*
 * Compact view that inflates its own binding into itself and shows the coin-bonus label only while
 * the coin count passed to setCoins is positive.
 */
package com.lanlatix.weparty.room.roomtask

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.room.binding.AladdinMiniBinding
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.room.R

class AladdinMiniView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null,
    defStyleAttr :Int=0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = AladdinMiniBinding.inflate(LayoutInflater.from(context), this)

    fun setCoins(coins: Long) {
        // A zero or negative count hides the label with setGone, so it takes no layout space. For
        // example, 150 shows the bonus string formatted with "150", and 0 hides it.
        if (coins>0) {
            setVisible(binding.coinsTv)
            binding.coinsTv.text = ResourceUtils.getString(R.string.room_aladdin_coin_bonus, "$coins")
        } else {
            setGone(binding.coinsTv)
        }
    }
}
