/*
 * Gives the activity's default view model factory each time it is called, so the factory is looked
 * up at call time.
 */
package com.lanlatix.weparty.profile.userprofile

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducerAlt(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {

    public override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
