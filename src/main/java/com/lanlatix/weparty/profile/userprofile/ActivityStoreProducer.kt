/*
 * Returns the activity's view model store when invoked, so view models built through it are held
 * in that store.
 */
package com.lanlatix.weparty.profile.userprofile

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {

    public override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
