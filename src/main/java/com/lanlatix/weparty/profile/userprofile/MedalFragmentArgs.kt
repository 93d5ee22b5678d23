/*
 * Fills a fragment's argument bundle with the profile's user id and the nameplate's medal id.
 */
package com.lanlatix.weparty.profile.userprofile

import android.os.Bundle
import com.lanlatix.weparty.module.nameplate.model.Nameplate

internal class MedalFragmentArgs(
    private val activity: UserProfileActivity,
    private val nameplate: Nameplate
) : Function1<Bundle, Unit> {

    public override fun invoke(bundle: Bundle) {
        bundle.putLong(
            "extra_uid",
            activity.userId ?: 0L
        )
        bundle.putLong("extra_id", nameplate.medalId)
    }
}
