package com.lanlatix.weparty.message.activity

import message.ui.binding.ActivityMessageBinding
import com.lanlatix.weparty.commonui.BaseActivity
import com.qmuiteam.qmui.widget.util.SS5s_2
import kotlin.LazyThreadSafetyMode

class MessageActivity : BaseActivity() {
    val binding: ActivityMessageBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMessageBinding.inflate(layoutInflater)
    }

    override fun onPreInit() {
        SS5s_2.S55s55s5(this)
        setContentView(binding.root)
    }
}
