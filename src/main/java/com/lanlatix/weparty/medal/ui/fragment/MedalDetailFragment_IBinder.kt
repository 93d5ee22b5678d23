package com.lanlatix.weparty.medal.ui.fragment

import com.lanlatix.frame.router.TargetBinder
import kotlin.text.toLongOrNull

class MedalDetailFragment_IBinder : TargetBinder {
    override fun inject(target: Any) {
        val target = target as MedalDetailFragment
        // A numeric string argument serves as the default when no long argument is stored under the key
        target.targetUid = target.arguments?.getLong("extra_uid", target.arguments?.getString("extra_uid")?.toLongOrNull() ?: target.targetUid) ?: target.targetUid
        // Medal ID resolves the same way; with no arguments, both fields keep their current
        // values.
        target.targetMedalId = target.arguments?.getLong("extra_medal_id", target.arguments?.getString("extra_medal_id")?.toLongOrNull() ?: target.targetMedalId) ?: target.targetMedalId
    }
}
