/*
 * Fills the fragment's countryCode from its extra_country_code argument, keeping the existing
 * value when the argument is absent.
 */
package com.lanlatix.weparty.room.roomlist.country

import com.lanlatix.frame.router.TargetBinder

class CountryRoomListFragment_IBinder : TargetBinder {
    override fun bind(target: Any) {
        target as CountryRoomListFragment
        target.countryCode = target.arguments?.getString("extra_country_code") ?: target.countryCode
    }
}
