/*
 * Copies the owner uid and follow flag from the activity's intent, preferring a typed extra, then
 * a string extra parsed to a number or boolean, otherwise leaving the field unchanged.
 */
package com.lanlatix.weparty.room.liveover

import com.lanlatix.frame.router.TargetBinder

class LiveOverActivity_IBinder : TargetBinder {
	override fun inject(target: Any) {
		val realTarget = target as LiveOverActivity
		realTarget.ownerUid = if (realTarget.intent == null) realTarget.ownerUid else realTarget.intent.getLongExtra("extra_owner_uid", realTarget.intent.getStringExtra("extra_owner_uid")?.toLongOrNull() ?: realTarget.ownerUid)
		realTarget.isFollowOwner = if (realTarget.intent == null) realTarget.isFollowOwner else realTarget.intent.getBooleanExtra("extra_is_follow_owner", realTarget.intent.getStringExtra("extra_is_follow_owner")?.toBoolean() ?: realTarget.isFollowOwner)
	}
}
