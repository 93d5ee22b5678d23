/*
 * Sets MedalActivity.currentPageIndex from the "extra_page_index" extra, read as an int, then as a
 * numeric string, otherwise left unchanged.
 */
package com.lanlatix.weparty.medal.ui.activity

import com.lanlatix.frame.router.TargetBinder

class MedalActivity_IBinder : TargetBinder {
    override fun bind(target: Any) {
        target as MedalActivity
        target.currentPageIndex = target.intent?.getIntExtra("extra_page_index", target.intent.getStringExtra("extra_page_index")?.toIntOrNull() ?: target.currentPageIndex) ?: target.currentPageIndex
    }
}
