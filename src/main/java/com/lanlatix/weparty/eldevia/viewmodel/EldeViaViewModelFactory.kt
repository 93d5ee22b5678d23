package com.lanlatix.weparty.eldevia.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Makes the mic-grab game page's shared [EldeViaViewModel]. */
class EldeViaViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = EldeViaViewModel() as T
}
