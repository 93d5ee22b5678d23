/*
 * Creates the profile screen's view binding on demand, as a function that takes no arguments.
 */
package com.lanlatix.weparty.profile.userprofile

import app.profile.binding.ActivityUserProfileBinding as ProfileBinding
import androidx.appcompat.app.AppCompatActivity
import app.profile.binding.ActivityUserProfileBinding

class ActivityBindingProvider(
    private val activity: AppCompatActivity
) : Function0<ProfileBinding> {

    public override fun invoke(): ProfileBinding {
        // Each call inflates a new binding from the activity's layout inflater, so the caller must
        // keep the one it uses.
        return ActivityUserProfileBinding.inflate(activity.layoutInflater)
    }
}
