/*
 * Hands out the activity's own view model store on each call, which ties those view models to the
 * activity.
 */
package com.lanlatix.weparty.profile.userprofile

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducerAlt(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {

    public override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
