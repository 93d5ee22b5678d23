package com.lanlatix.weparty.rank.dialog

import com.lanlatix.frame.router.TargetBinder

class RankBottomDialogFragment_IBinder : TargetBinder {
    override fun inject(target: Any) {
        val t = target as RankBottomDialogFragment
        // With no arguments, or a missing or non-numeric value, type keeps its current value.
        val bundle = t.arguments
        // RANK_TYPE may be stored as an int or as a numeric string
        t.type = bundle?.getInt("RANK_TYPE", bundle.getString("RANK_TYPE")?.toIntOrNull() ?: t.type)
            ?: t.type
    }
}
