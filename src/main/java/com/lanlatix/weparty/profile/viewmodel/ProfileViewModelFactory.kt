/*
 * Builds the profile screen's view models for ViewModelProvider. It checks the requested class
 * against five known types in a fixed order and constructs the first match with its no-argument
 * constructor. Any other class raises IllegalArgumentException.
 */
package com.lanlatix.weparty.profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanlatix.weparty.medal.viewmodel.MedalWallViewModel
import com.lanlatix.weparty.profile.decorate.viewmodel.UserDecorViewModel
import com.lanlatix.weparty.profile.tags.viewmodel.UserTagsViewModel
import userinfo.UserInfoViewModel

class ProfileViewModelFactory: ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches supertypes, so the first branch wins. For example, a
        // request for ViewModel itself returns a ProfileViewModel.
        return when {
            modelClass.isAssignableFrom(ProfileViewModel::class.java) -> ProfileViewModel()
            modelClass.isAssignableFrom(UserDecorViewModel::class.java) -> UserDecorViewModel()
            modelClass.isAssignableFrom(MedalWallViewModel::class.java) -> MedalWallViewModel()
            modelClass.isAssignableFrom(UserTagsViewModel::class.java) -> UserTagsViewModel()
            modelClass.isAssignableFrom(UserInfoViewModel::class.java) -> UserInfoViewModel()
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        } as T
    }
}
