/*
 * Copies a MedalWallBottomDialog's arguments bundle into its fields. When there is no bundle, each
 * field keeps its current value.
 */
package com.lanlatix.weparty.medal.ui.dialog

import com.lanlatix.frame.router.TargetBinder
import com.lanlatix.weparty.module.profile.data.UserInfo

/**
 * JUST USED BY ROUTER
 */
class MedalWallBottomDialog_IBinder : TargetBinder {

    override fun bind(target: Any) {
        (target as MedalWallBottomDialog).run {
            // When a bundle exists but holds no parcelable under this key, userInfo becomes null
            // instead of keeping its old value.
            userInfo = if (arguments == null) userInfo else arguments?.getParcelable<UserInfo>(
                "extra_user_info"
            ) as? UserInfo ?: null
            // A string-typed argument is accepted as the default for the boolean one
            intentDismiss = if (arguments == null) intentDismiss else arguments?.getBoolean(
                "extra_intent_dismiss",
                arguments?.getString("extra_intent_dismiss")?.toBoolean() ?: intentDismiss
            ) ?: intentDismiss
            // Example: a bundle holding the string "false" gives false; with neither type present,
            // withCache stays true.
            withCache = if (arguments == null) withCache else arguments?.getBoolean(
                "extra_with_cache",
                arguments?.getString("extra_with_cache")?.toBoolean() ?: withCache
            ) ?: withCache
        }
    }
}
