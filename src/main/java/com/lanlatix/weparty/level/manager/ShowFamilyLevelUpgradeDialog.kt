/*
 * Shows the family level-up dialog on the current activity, passing the notify data as a
 * parcelable argument. It does nothing when that activity is missing or is not a BaseActivity.
 */
package com.lanlatix.weparty.level.manager

import android.os.Bundle
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.level.FamilyLevelUpgradeDialog
import com.lanlatix.weparty.level.data.FamilyLevelChangeNotify

fun showFamilyLevelUpgradeDialog(data: FamilyLevelChangeNotify) {
    // The safe cast with an early return covers both a null activity and one of another type.
    val activity = AppUtil.currentActivity() as? BaseActivity ?: return
    val fm = activity.supportFragmentManager
    val bundle = Bundle().apply {
        putParcelable("extra_upgrade_data", data)
    }
    (FamilyLevelUpgradeDialog::class.java.newInstance() as BaseDialogFragment).apply {
        // The dialog is created reflectively, and its arguments are attached before show is
        // called.
        arguments = bundle
    }.show(fm)
}
