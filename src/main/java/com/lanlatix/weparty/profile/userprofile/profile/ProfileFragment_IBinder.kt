/*
 * Fills ProfileFragment.userUid from the "extra_uid" argument, stored as a Long or a numeric
 * String; otherwise it keeps the current value.
 */
package com.lanlatix.weparty.profile.userprofile.profile

import com.lanlatix.frame.router.TargetBinder

class ProfileFragment_IBinder : TargetBinder {

    override fun bind(target: Any) {
        val fragment = target as ProfileFragment
        fragment.userUid = fragment.arguments?.getLong("extra_uid", fragment.arguments?.getString("extra_uid")?.toLongOrNull() ?: fragment.userUid) ?: fragment.userUid
    }
}
