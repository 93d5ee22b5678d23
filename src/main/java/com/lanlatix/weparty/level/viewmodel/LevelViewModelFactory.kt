/*
 * Builds a LevelViewModel with no arguments whatever class is asked for, so the result is cast
 * unchecked to T.
 */
package com.lanlatix.weparty.level.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the level screens' LevelViewModel. */
class LevelViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = LevelViewModel() as T
}
