/*
 * Builds the message module's three view models by class, each with no arguments. Any other class
 * throws IllegalArgumentException.
 */
package com.lanlatix.weparty.message.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanlatix.weparty.message.match.viewmodel.GarvaNixViewModel
import com.lanlatix.weparty.message.sessiondetail.viewmodel.SessionDetailViewModel

/** Makes the message module's view models. */
class MessageViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    /**
     * The cast holds because isAssignableFrom matches when modelClass is a supertype of the built
     * class. Branches are tried in order, so asking for ViewModel itself matches the first and
     * yields a MessageViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        modelClass.isAssignableFrom(MessageViewModel::class.java) -> MessageViewModel()
        modelClass.isAssignableFrom(GarvaNixViewModel::class.java) -> GarvaNixViewModel()
        modelClass.isAssignableFrom(SessionDetailViewModel::class.java) -> SessionDetailViewModel()
        else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    } as T
}
