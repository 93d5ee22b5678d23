/*
 * Builds the search screen's view models by checking the requested class against SearchViewModel
 * first, then RoomSupportViewModel, each created with no arguments. Any other class throws
 * IllegalArgumentException.
 */
package com.lanlatix.weparty.search.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SearchViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(SearchViewModel::class.java) -> {
                SearchViewModel()
            }
            modelClass.isAssignableFrom(RoomSupportViewModel::class.java) -> {
                RoomSupportViewModel()
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        } as T
    }
}
