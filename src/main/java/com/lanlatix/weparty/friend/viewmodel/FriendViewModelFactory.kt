/*
 * Builds FriendViewModel instances for ViewModelProvider; any other requested class is rejected
 * with IllegalArgumentException.
 */
package com.lanlatix.weparty.friend.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FriendViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also admits requests for a supertype of FriendViewModel, which then
        // receive a FriendViewModel.
        if (modelClass.isAssignableFrom(FriendViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return FriendViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
