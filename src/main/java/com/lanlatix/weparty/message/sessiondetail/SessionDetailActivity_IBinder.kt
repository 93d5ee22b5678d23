/*
 * Fills a SessionDetailActivity's target uid and source scene from its launch intent, keeping the
 * activity's defaults when there is no intent or no extra.
 */
package com.lanlatix.weparty.message.sessiondetail

import com.lanlatix.frame.router.TargetBinder

class SessionDetailActivity_IBinder : TargetBinder {

    override fun bind(target: Any) {
        val activity = target as SessionDetailActivity
        // Extras may arrive as numbers or as strings; the current value is the fallback.
        activity.setToUid(if (activity.getIntent() == null) activity.defaultToUid() else activity.getIntent().getLongExtra("extra_to_uid", activity.getIntent().getStringExtra("extra_to_uid")?.toLongOrNull() ?: activity.defaultToUid()))
        activity.setFromScene(if (activity.getIntent() == null) activity.defaultFromScene() else activity.getIntent().getIntExtra("extra_from_scene", activity.getIntent().getStringExtra("extra_from_scene")?.toIntOrNull() ?: activity.defaultFromScene()))
    }
}
