/*
 * Returns the host activity's ViewModelStore, so any ViewModel stored through it lives at activity
 * scope.
 */
package com.lanlatix.weparty.room.game

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreFetcher(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
