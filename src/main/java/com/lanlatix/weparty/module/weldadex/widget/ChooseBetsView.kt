/*
 * A ConstraintLayout widget that steps an index through a list of coin amounts with minus and plus
 * buttons and shows the amount at that index. The list is fetched again from betsCoinsCallback on
 * every refresh, so the callback should be set before setBetsCoinsIndex is called. Button enabled
 * states are derived from the index and the list size. Confirm taps go to an optional listener,
 * and a separate text shows a balance figure.
 */
package com.lanlatix.weparty.module.weldadex.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.ChooseBetsBinding
import java.text.NumberFormat
import java.util.Locale

class ChooseBetsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val binding = ChooseBetsBinding.inflate(LayoutInflater.from(context), this)

    private var betsCoinsIndex = 0

    /**
     * Receives the current index and returns the full list of amounts; if it is null or returns an
     * empty list, index 0 shows 0 with both step buttons disabled.
     */
    var betsCoinsCallback: ((selectIndex: Int) -> List<Int>)? = null


    private var confirmClickListener: (() -> Unit)? = null

    init {
        binding.minusButton.setOnClickListener(::onMinusClick)
        binding.plusButton.setOnClickListener(::onPlusClick)
        binding.confirmButton.setOnClickListener(::onConfirmClick)
    }

    fun setBetsCoinsIndex(index: Int) {
        betsCoinsIndex = index
        // refresh
        updateView()
    }

    fun setConfirmClickListener(confirmClickListener: () -> Unit) {
        this.confirmClickListener = confirmClickListener
    }

    /**
     * There is no bounds check here; the index stays in range only because updateView disables the
     * plus button at the last entry.
     */
    private fun increaseIndex() {
        betsCoinsIndex++
        updateView()
    }

    /**
     * Likewise relies on the minus button being disabled at index 0.
     */
    private fun decreaseIndex() {
        betsCoinsIndex--
        updateView()
    }

    private fun onPlusClick(view: View) {
        increaseIndex()
    }

    private fun onConfirmClick(view: View) {
        (confirmClickListener ?: return).invoke()
    }

    private fun onMinusClick(view: View) {
        decreaseIndex()
    }

    private fun updateView() {
        val selectIndex = betsCoinsIndex
        val betsCoins = betsCoinsCallback?.invoke(selectIndex) ?: emptyList()
        // An index outside the list shows 0 instead of throwing.
        val currentCoin: Int = betsCoins.getOrNull(betsCoinsIndex) ?: 0
        binding.betsCountText.setText(currentCoin.toString())
        setMinusEnabled(betsCoinsIndex > 0)
        // Example: for [10, 50, 100] at index 2 the text shows 100, minus is enabled, and plus is
        // disabled because 2 < 2 is false.
        setPlusEnabled(betsCoinsIndex < betsCoins.size - 1)
    }

    fun setMinusEnabled(enable: Boolean) {
        binding.minusButton.isEnabled = enable
    }

    fun setPlusEnabled(enable: Boolean) {
        binding.plusButton.isEnabled = enable
    }

    fun setConfirmEnable(enable: Boolean) {
        binding.confirmButton.isEnabled = enable
    }

    fun setCurrentSurplusBets(surplusBet: Long) {
        // US grouping gives 1234567 as "1,234,567" whatever the device locale.
        binding.surplusText.text = NumberFormat.getNumberInstance(Locale.US).format(surplusBet)
    }

}
