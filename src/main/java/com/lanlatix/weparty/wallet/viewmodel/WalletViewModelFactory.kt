/*
 * Builds a new WalletViewModel for ViewModelProvider and throws IllegalArgumentException for any
 * other requested class.
 */
package com.lanlatix.weparty.wallet.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class WalletViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This also matches supertypes such as ViewModel itself, which then receive a
        // WalletViewModel.
        if (modelClass.isAssignableFrom(WalletViewModel::class.java)) {
            return WalletViewModel() as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
