/*
 * Builds ShareViewModel for a ViewModelProvider; a request for any other class throws
 * IllegalArgumentException naming that class.
 */
package com.lanlatix.weparty.share.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ShareViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(ShareViewModel::class.java)) {
            // The isAssignableFrom check means T is ShareViewModel or one of its supertypes, so
            // this unchecked cast holds.
            ShareViewModel() as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
