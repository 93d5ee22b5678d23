package com.lanlatix.weparty.moment.usermoment.like

import com.lanlatix.frame.router.TargetBinder

/** Fills the like list's moment from "extra_topic_id", the key the moment screens pass a moment's id by. */
class MomentLikeListActivity_IBinder : TargetBinder {

    override fun bind(target: Any) {
        with(target as MomentLikeListActivity) {
            momentId = if (intent == null) momentId else intent.getLongExtra("extra_topic_id", intent.getStringExtra("extra_topic_id")?.toLongOrNull() ?: momentId)
        }
    }
}
