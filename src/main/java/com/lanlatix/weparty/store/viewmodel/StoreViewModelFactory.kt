/*
 * Builds StoreViewModel instances for ViewModelProvider.
 */
package com.lanlatix.weparty.store.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class StoreViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when the requested class is StoreViewModel or a supertype of it; any other class
        // throws.
        if (modelClass.isAssignableFrom(StoreViewModel::class.java)) {
            return StoreViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
