package com.lanlatix.weparty.account.ban

import androidx.fragment.app.FragmentActivity
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.account.R
import com.lanlatix.weparty.commonui.widget.CommonDialog

/**
 * Tells a user whose account the server banned why the session ended: the login screen hands it
 * the ban's tip, which is shown once.
 */
class BanManager {
    private var shownTip: String? = null

    fun init() {
        shownTip = null
    }

    /** Shows [tip] (or the plain ban notice) over the current screen and clears it. */
    fun clearBan(tip: String?) {
        val activity = AppUtil.currentActivity() as? FragmentActivity ?: return
        val message = if (tip.isNullOrEmpty()) ResourceUtils.getString(R.string.account_banned) else tip
        if (shownTip == message) return
        shownTip = message
        CommonDialog.CommonDialogBuilder()
            .setMessage(message)
            .setCancelable(false)
            .build()
            .show(activity.supportFragmentManager)
    }
}

private val instance by lazy { BanManager() }

fun banManager(): BanManager = instance

fun getBanManager(): BanManager = instance
