/*
 * Copies the extra_country_code argument into the fragment's countryCode, keeping the current
 * value when the key is absent.
 */
package com.lanlatix.weparty.room.roomlist.explore

import com.lanlatix.frame.router.TargetBinder

class ExploreCountryRoomListFragment_IBinder : TargetBinder {
    override fun inject(target: Any) {
        val fragment = target as ExploreCountryRoomListFragment
        fragment.countryCode = fragment.arguments?.getString("extra_country_code") ?: fragment.countryCode
    }

}
