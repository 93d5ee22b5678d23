/*
 * Supplies a new profile view model factory on each call, to be used where a factory producer is
 * expected.
 */
package com.lanlatix.weparty.profile.userprofile

import androidx.lifecycle.ViewModelProvider
import com.lanlatix.weparty.profile.viewmodel.ProfileViewModelFactory

internal object ProfileViewModelFactoryProvider : Function0<ViewModelProvider.Factory> {
    public override fun invoke(): ViewModelProvider.Factory = ProfileViewModelFactory()
}
