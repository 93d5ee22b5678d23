package com.lanlatix.weparty.couple.activity

import android.widget.TextView
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.couple.R

/** "/guard": the guard page of the user in "extra_cp_uid". */
class GuardActivity : BaseActivity() {
    override fun onPreInit() {
        setContentView(R.layout.activity_couple_guard)
        findViewById<TextView>(R.id.tv_guard_user).text =
            ResourceUtils.getString(R.string.couple_guard_user, intent.getLongExtra("extra_cp_uid", 0L).toString())
    }
}
