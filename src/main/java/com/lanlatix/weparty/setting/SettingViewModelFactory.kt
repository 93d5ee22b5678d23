/*
 * Creates the setting module's view models by matching the requested class against four known
 * types, and fails for any other class.
 */
package com.lanlatix.weparty.setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanlatix.weparty.setting.region.viewmodel.OfficialChangeRegionViewModel
import com.lanlatix.weparty.setting.viewmodel.EmailViewModel
import com.lanlatix.weparty.setting.viewmodel.FeedbackViewModel
import com.lanlatix.weparty.setting.viewmodel.SettingViewModel

class SettingViewModelFactory: ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom matches the requested class or any supertype of a branch's type, so
        // branches are tried in order: asking for ViewModel itself returns a FeedbackViewModel.
        val viewModel = when {
            modelClass.isAssignableFrom(FeedbackViewModel::class.java) -> {
                FeedbackViewModel()
            }
            modelClass.isAssignableFrom(SettingViewModel::class.java) -> {
                SettingViewModel()
            }
            modelClass.isAssignableFrom(OfficialChangeRegionViewModel::class.java) -> {
                OfficialChangeRegionViewModel()
            }
            modelClass.isAssignableFrom(EmailViewModel::class.java) -> {
                EmailViewModel()
            }
            else -> {
                throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
            }
        }
        // The cast holds because the chosen branch's type is always assignable to modelClass.
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
