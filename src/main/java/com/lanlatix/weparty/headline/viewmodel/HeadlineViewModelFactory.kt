/*
 * Builds HeadlineViewModel for a ViewModelProvider, since it takes no constructor arguments.
 */
package com.lanlatix.weparty.headline.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class HeadlineViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A requested class that HeadlineViewModel can be assigned to gets a new instance. Any
        // other class throws.
        return if (modelClass.isAssignableFrom(HeadlineViewModel::class.java)) {
            HeadlineViewModel() as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
