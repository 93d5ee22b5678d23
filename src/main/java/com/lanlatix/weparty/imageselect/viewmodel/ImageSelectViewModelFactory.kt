/*
 * Creates BitmapViewModel and ImageProcessorViewModel through their no-argument constructors for a
 * ViewModelProvider, and throws IllegalArgumentException for any other requested class.
 */
package com.lanlatix.weparty.imageselect.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanlatix.weparty.imageselect.clip.BitmapViewModel
import com.lanlatix.weparty.imageselect.processor.ImageProcessorViewModel

@Suppress("UNCHECKED_CAST")
class ImageSelectViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Branches are checked in order, and isAssignableFrom also matches a requested supertype,
        // so the first matching branch decides.
        return when {
            modelClass.isAssignableFrom(BitmapViewModel::class.java) -> BitmapViewModel()
            modelClass.isAssignableFrom(ImageProcessorViewModel::class.java) -> ImageProcessorViewModel()
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        } as T
    }
}
