/*
 * Fills RoomGiftPanelFragment.uid from its "extra_uid" argument.
 */
package com.lanlatix.weparty.room.gift

import com.lanlatix.frame.router.TargetBinder

class RoomGiftPanelFragment_IBinder : TargetBinder {
    override fun inject(target: Any) {
        val fragment = target as RoomGiftPanelFragment
        val arguments = fragment.arguments
        if (arguments != null) {
            var uid: Long
            val uidUri = fragment.arguments?.getString("extra_uid")
            if (uidUri == null) {
                uid = fragment.uid ?: 0L
            } else {
                // A string that does not parse falls back to the current uid, and then to 0.
                uid = uidUri.toLongOrNull() ?: fragment.uid ?: 0L
            }
            // A Long stored under the key wins; otherwise getLong returns the string-derived
            // default, so "42" gives 42.
            uid = arguments.getLong("extra_uid", uid)
            fragment.uid = uid
        } else {
            fragment.uid = fragment.uid
        }
    }
}
