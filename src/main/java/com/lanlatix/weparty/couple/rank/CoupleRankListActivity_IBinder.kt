/*
 * Copies the couple_type and extra_index intent extras onto a CoupleRankListActivity. Each value
 * comes from an Int extra, or else from a String extra parsed as Int, or else stays as the field's
 * current value. For example, a String "2" yields 2, and "x" keeps the old value. With no intent,
 * both fields stay unchanged.
 */
package com.lanlatix.weparty.couple.rank

import com.lanlatix.frame.router.TargetBinder

class CoupleRankListActivity_IBinder : TargetBinder {
    override fun bind(target: Any) {
        val typeNew: Int
        val indexNew: Int
        target as CoupleRankListActivity
        typeNew = if (target.intent == null) {
            target.coupleType
        } else {
            target.intent.getIntExtra("couple_type", target.intent.getStringExtra("couple_type")?.toIntOrNull() ?: target.coupleType)
        }
        target.coupleType = typeNew

        indexNew = if (target.intent == null) {
            target.index
        } else {
            target.intent.getIntExtra("extra_index", target.intent.getStringExtra("extra_index")?.toIntOrNull() ?: target.index)
        }
        target.index = indexNew
    }
}
