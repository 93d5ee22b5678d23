/*
 * Returns a new profile view model factory on each call, the same kind that the profile factory
 * provider gives.
 */
package com.lanlatix.weparty.profile.userprofile

import androidx.lifecycle.ViewModelProvider
import com.lanlatix.weparty.profile.viewmodel.ProfileViewModelFactory

internal object UserDecorFactoryProvider : Function0<ViewModelProvider.Factory> {
    public override fun invoke(): ViewModelProvider.Factory = ProfileViewModelFactory()
}
