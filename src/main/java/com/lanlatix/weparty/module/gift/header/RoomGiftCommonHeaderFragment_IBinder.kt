/*
 * Copies the header type from a RoomGiftCommonHeaderFragment's arguments into its headerType field
 * when that fragment is passed to inject.
 */
package com.lanlatix.weparty.module.gift.header

import com.lanlatix.frame.router.TargetBinder
import com.lanlatix.weparty.module.gift.data.RoomGiftHeaderType

class RoomGiftCommonHeaderFragment_IBinder : TargetBinder {
    override fun inject(target: Any) {
        val fragment = target as RoomGiftCommonHeaderFragment
        // With no arguments the existing value is kept; with arguments, a missing or non-matching
        // "extra_header_type" entry sets it to null.
        fragment.headerType = if(fragment.arguments == null) fragment.headerType else fragment.arguments?.getSerializable("extra_header_type") as? RoomGiftHeaderType
    }
}
