/*
 * Compound control that shows either a buy and a send control over one shared background image, or
 * a buy control alone. setMode picks the layout and installs touch listeners that swap the
 * background while a control is pressed and trigger the click on release. Those clicks then go to
 * the single BuySendButtonListener. Each bind method resets the background and listeners it uses,
 * so the mode can be switched at any time.
 */
package com.lanlatix.weparty.store.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import binding.ChatMessageBinding
import app.ui.utils.gone
import app.ui.utils.visible
import com.lanlatix.frame.style.R

class BuySendButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    companion object {
        const val MODE_BUY_SEND = 0
        const val MODE_SINGLE_BUY = 1
    }
    /**
     * Declared before init, so it is already inflated when setMode runs there.
     */
    private val binding = ChatMessageBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Stays null until setBuySendButtonListener is called; clicks before then do nothing.
     */
    private var listener: BuySendButtonListener? = null

    init {
        // Buy-and-send is the default mode, which also installs the touch listeners that lead to
        // the click handlers below.
        setMode(MODE_BUY_SEND)
        binding.btnSend.setOnClickListener(::handleSendClick)
        binding.btnBuy.setOnClickListener(::handleBuyClick)
    }

    private fun handleBuyClick(view: View) {
        listener?.onBuyClick()
    }

    /**
     * Returns true for every event, so the view's own click handling never runs; a click happens
     * only through performClick on ACTION_UP.
     */
    private fun handleBuyTouch(view: View, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                binding.ivBackground.setImageResource(com.lanlatix.weparty.store.R.drawable.store_good_btn_pressed_buy_bg)
            }
            MotionEvent.ACTION_UP -> {
                binding.ivBackground.setImageResource(com.lanlatix.weparty.store.R.drawable.store_good_btn_normal_bg)
                view.performClick()
            }
            MotionEvent.ACTION_CANCEL -> {
                binding.ivBackground.setImageResource(com.lanlatix.weparty.store.R.drawable.store_good_btn_normal_bg)
            }
        }
        return true
    }

    private fun handleSendClick(view: View) {
        listener?.onSendClick()
    }

    /**
     * Same pattern as handleBuyTouch, but with the pressed-send image.
     */
    private fun handleSendTouch(view: View, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                binding.ivBackground.setImageResource(com.lanlatix.weparty.store.R.drawable.store_good_btn_pressed_send_bg)
            }
            MotionEvent.ACTION_UP -> {
                binding.ivBackground.setImageResource(com.lanlatix.weparty.store.R.drawable.store_good_btn_normal_bg)
                view.performClick()
            }
            MotionEvent.ACTION_CANCEL -> {
                binding.ivBackground.setImageResource(com.lanlatix.weparty.store.R.drawable.store_good_btn_normal_bg)
            }
        }
        return true
    }

    /**
     * Single-mode variant; it uses color resources from the style module's R instead of store
     * drawables.
     */
    private fun handleSingleTouch(view: View, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                binding.ivBackground.setImageResource(R.color.color_btn_bg_primary_gradient1_pressed)
            }
            MotionEvent.ACTION_UP -> {
                binding.ivBackground.setImageResource(R.color.color_btn_bg_primary_gradient1_normal)
                view.performClick()
            }
            MotionEvent.ACTION_CANCEL -> {
                binding.ivBackground.setImageResource(R.color.color_btn_bg_primary_gradient1_normal)
            }
        }
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindBuySendMode() {
        binding.ivBackground.setImageResource(com.lanlatix.weparty.store.R.drawable.store_good_btn_normal_bg)
        binding.btnSend.visible()
        binding.btnSend.setOnTouchListener(::handleSendTouch)
        binding.btnBuy.setOnTouchListener(::handleBuyTouch)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindSingleMode() {
        binding.ivBackground.setImageResource(R.color.color_btn_bg_primary_gradient1_normal)
        // A gone view gets no touches, so the send touch listener left from the other mode stays
        // inert.
        binding.btnSend.gone()
        // Replaces the buy touch listener so that presses use the single-mode colors.
        binding.btnBuy.setOnTouchListener(::handleSingleTouch)
    }

    fun setBuySendButtonListener(listener: BuySendButtonListener) {
        this.listener = listener
    }

    fun setMode(mode: Int) {
        // Any value other than MODE_SINGLE_BUY selects buy-and-send mode.
        if (mode == MODE_SINGLE_BUY) {
            bindSingleMode()
        } else {
            bindBuySendMode()
        }
    }

    interface BuySendButtonListener {
        fun onBuyClick()
        fun onSendClick()
    }
}
