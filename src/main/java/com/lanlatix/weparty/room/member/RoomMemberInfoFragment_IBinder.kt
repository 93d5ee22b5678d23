/*
 * Fills a RoomMemberInfoFragment's uid, micIndex and source from its arguments bundle, and keeps
 * the current values when there is no bundle.
 */
package com.lanlatix.weparty.room.member

import com.lanlatix.frame.router.TargetBinder
import com.lanlatix.weparty.module.room.data.MemberInfoDialogSource
import com.lanlatix.weparty.module.room.sdk.data.MicIndex

class RoomMemberInfoFragment_IBinder: TargetBinder{

    override fun inject(target: Any) {
        val finder = target as RoomMemberInfoFragment
        val bundle = finder.arguments
        finder.uid = if (bundle != null) {
            // Prefers a stored long, then a string that parses as a long, then the current uid,
            // then 0; for example, a string "42" yields 42.
            bundle.getLong("extra_uid", bundle.getString("extra_uid")?.toLongOrNull() ?: finder.uid ?: 0L)
        } else {
            finder.uid
        }
        // When a bundle exists, a missing or mistyped entry sets null instead of keeping the old
        // value.
        finder.micIndex = if (bundle == null) finder.micIndex else bundle.getSerializable("extra_mic_seat_index") as? MicIndex
        val sourceBundle = bundle?.getSerializable("extra_source")
        finder.source = if (bundle == null) finder.source else sourceBundle as? MemberInfoDialogSource
    }

}
