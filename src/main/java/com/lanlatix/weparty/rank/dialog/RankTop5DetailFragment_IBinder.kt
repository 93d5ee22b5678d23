package com.lanlatix.weparty.rank.dialog

import com.lanlatix.frame.router.TargetBinder

class RankTop5DetailFragment_IBinder : TargetBinder {

    /**
     * Fields keep their current values when the fragment has no arguments; the cast throws if
     * target is another type.
     */
    override fun bind(target: Any) {
        target as RankTop5DetailFragment
        // An argument may be stored as an Int or as a numeric String; the current value is the fallback
        target.type = if (target.arguments == null) target.type else target.arguments!!.getInt("type", target.arguments?.getString("type")?.toIntOrNull() ?: target.type)
        target.timeType = if (target.arguments == null) target.timeType else target.arguments!!.getInt("time_type", target.arguments?.getString("time_type")?.toIntOrNull() ?: target.timeType)
    }
}
