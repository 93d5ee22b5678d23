/*
 * Builds a FollowViewModel when the requested class is FollowViewModel or one of its supertypes,
 * and throws IllegalArgumentException for any other class.
 */
package com.lanlatix.weparty.follow.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class FollowViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(FollowViewModel::class.java)) {
            FollowViewModel() as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
