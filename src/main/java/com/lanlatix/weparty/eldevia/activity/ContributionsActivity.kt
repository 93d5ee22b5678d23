package com.lanlatix.weparty.eldevia.activity

import android.os.Bundle
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.eldevia.fragment.UploadRecordFragment

/** The user's song contributions ("/eldevia/contributions", from the me page): his upload records. */
class ContributionsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, UploadRecordFragment.newInstance())
                .commit()
        }
    }
}
