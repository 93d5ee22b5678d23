/*
 * Returns the activity's default view model factory, read each time it is invoked rather than when
 * this object is built.
 */
package com.lanlatix.weparty.profile.userprofile

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {

    public override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
