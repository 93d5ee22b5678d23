/*
 * Lazily returns the host activity's default ViewModel factory, so fragment-side lookups create
 * ViewModels the activity's way.
 */
package com.lanlatix.weparty.room.game

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
