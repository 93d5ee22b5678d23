/*
 * Builds the two skin view models with no arguments by requested class, and throws
 * IllegalArgumentException for any other class.
 */
package com.lanlatix.weparty.skin.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SkinViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // Checks run in order, so a request for a shared supertype such as ViewModel gets a
            // SkinThemeViewModel.
            modelClass.isAssignableFrom(SkinThemeViewModel::class.java) -> {
                SkinThemeViewModel()
            }

            modelClass.isAssignableFrom(SkinListViewModel::class.java) -> {
                SkinListViewModel()
            }

            else -> {
                throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
            }
        } as T
    }
}
