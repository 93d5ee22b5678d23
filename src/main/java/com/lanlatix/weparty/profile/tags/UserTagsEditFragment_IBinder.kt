package com.lanlatix.weparty.profile.tags

import com.lanlatix.frame.router.TargetBinder
import kotlin.text.toIntOrNull

class UserTagsEditFragment_IBinder : TargetBinder {
    override fun inject(target: Any) {
        // Any target other than UserTagsEditFragment throws ClassCastException here, so this
        // binder serves only that fragment.
        target as UserTagsEditFragment

        // Prefer the int argument, falling back to a string argument, then the current value.
        target.from =
            target.arguments?.getInt("extra_from", target.arguments?.getString("extra_from")?.toIntOrNull() ?: target.from ?: 0) ?: target.from
    }
}
