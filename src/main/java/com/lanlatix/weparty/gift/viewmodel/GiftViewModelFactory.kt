/*
 * Builds the gift screens' view models by matching the requested class in order, returning a new
 * GiftViewModel, GiftPanelViewModel or TreasureGiftViewModel, and throwing for anything else.
 */
package com.lanlatix.weparty.gift.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanlatix.weparty.gift.treasure.viewmodel.TreasureGiftViewModel

class GiftViewModelFactory: ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The first match wins: isAssignableFrom is also true for a supertype, so asking for
        // ViewModel::class yields a GiftViewModel.
        val model = when {
            modelClass.isAssignableFrom(GiftViewModel::class.java) -> GiftViewModel()
            modelClass.isAssignableFrom(GiftPanelViewModel::class.java) -> GiftPanelViewModel()
            modelClass.isAssignableFrom(TreasureGiftViewModel::class.java) -> TreasureGiftViewModel()
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
        // The cast holds because each branch returns an instance that modelClass accepts.
        @Suppress("UNCHECKED_CAST")
        return model as T
    }
}
