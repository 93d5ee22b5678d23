/*
 * Picks the creation extras used to build a view model for the activity: a supplied producer's
 * extras win, and the activity's defaults are used otherwise.
 */
package com.lanlatix.weparty.profile.userprofile

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {

    public override fun invoke(): CreationExtras {
        val function = extrasProducer
        // The producer is optional; if it is absent or returns null, control falls through to the
        // default extras.
        if (function != null) {
            val extras = function.invoke()
            if (extras != null) {
                return extras
            }
        }
        return activity.defaultViewModelCreationExtras
    }
}
