/*
 * Reacts to an SVIP level change by showing the routed upgrade dialog over the current activity.
 * It then stops the level timer and stores the new level on the cached self profile.
 */
package com.lanlatix.weparty.level.manager

import android.os.Bundle
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.module.level.LevelModule
import com.lanlatix.weparty.module.level.data.SVIPLevelChangeNotify
import com.lanlatix.weparty.module.profile.ProfileModule

internal fun LevelManager.handleSVipLevelChangedMessage(notify: SVIPLevelChangeNotify) {
    // In the background the whole change is dropped, including the timer stop and profile update
    // below.
    if (AppUtil.isAppBackground()) return
    val activity = AppUtil.getCurrentActivity() as? BaseActivity ?: return
    if (activity.isFinishing || activity.isDestroyed) return
    // If the router returns null, the dialog is skipped, but the timer stop and profile update
    // still run.
    val dialog = Router.getFragment("/level/sivp_upgrade_dialog") as BaseDialogFragment?
    dialog?.apply {
        arguments = Bundle().apply { putParcelable("extra_upgrade_data", notify) }
        show(activity.supportFragmentManager)
    }
    LevelModule.stopLevelTimer()
    // This has no effect when no self profile is cached.
    ProfileModule.getSelfUserInfo()?.sVipLevel = notify.nextLevel
}
