/*
 * Makes a new PartyViewModel for any requested class that PartyViewModel belongs to, and throws
 * IllegalArgumentException otherwise.
 */
package com.lanlatix.weparty.party.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PartyViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(PartyViewModel::class.java)) { "Unknown ViewModel class: ${modelClass.name}" }
        return PartyViewModel() as T
    }
}
