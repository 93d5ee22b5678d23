/*
 * Supplies EmotionViewModel, built with no arguments, to a ViewModelProvider and throws
 * IllegalArgumentException for any class it cannot satisfy.
 */
package com.lanlatix.weparty.emotion.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class EmotionViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also passes supertypes such as ViewModel itself, which then receive an
        // EmotionViewModel.
        if (modelClass.isAssignableFrom(EmotionViewModel::class.java)) {
            return EmotionViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
