/*
 * Builds each requested view model by reflection through its public no-argument constructor, and
 * getConstructor throws for a class without one.
 */
package com.lanlatix.weparty.couple.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the couple part's view models. */
class CoupleViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.getConstructor().newInstance() as T
}
