package com.lanlatix.weparty.zalrirel.imlimit

import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.zalrirel.R

/** "/im_limit": tells the user that sending private messages is limited for now. */
class ImLimitActivity : BaseActivity() {

    override fun initLayout() {
        setContentView(R.layout.activity_im_limit)
    }
}
