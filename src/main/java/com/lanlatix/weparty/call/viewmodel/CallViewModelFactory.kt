package com.lanlatix.weparty.call.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanlatix.weparty.call.match.viewmodel.CallMatchViewModel

/** Makes the call part's view models: the call's and the call match's. */
class CallViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        modelClass.isAssignableFrom(CallViewModel::class.java) -> CallViewModel()
        modelClass.isAssignableFrom(CallMatchViewModel::class.java) -> CallMatchViewModel()
        else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    } as T
}
