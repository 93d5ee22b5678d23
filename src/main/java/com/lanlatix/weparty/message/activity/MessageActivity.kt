/*
 * Inflates the message screen's view binding lazily and, in onPreInit, turns on light status-bar
 * mode before making the binding root the content view.
 */
package com.lanlatix.weparty.message.activity

import message.ui.binding.ActivityMessageBinding
import com.lanlatix.weparty.commonui.BaseActivity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlin.LazyThreadSafetyMode

class MessageActivity : BaseActivity() {
    /**
     * Built without locking on first access, which inflates the layout through layoutInflater.
     */
    val binding: ActivityMessageBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMessageBinding.inflate(layoutInflater)
    }

    override fun onPreInit() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(binding.root)
    }
}
