/*
 * Picks the creation extras used to build an activity view model, preferring the producer given at
 * construction over the activity's defaults.
 */
package com.lanlatix.weparty.profile.userprofile

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducerAlt(
    private val extrasProducer: Function0<CreationExtras>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {

    public override fun invoke(): CreationExtras {
        val function = extrasProducer
        // If there is no producer, or it returns null, the activity's default creation extras are
        // returned.
        if (function != null) {
            val extras = function.invoke()
            if (extras != null) {
                return extras
            }
        }
        return activity.defaultViewModelCreationExtras
    }
}
