/*
 * Creates view models for chat screens, supporting only RecyclerViewModel or a supertype of it.
 */
package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import viewmodel.recycler.RecyclerViewModel

class ChatViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(RecyclerViewModel::class.java)) {
            return RecyclerViewModel() as T
        }
        // Any other class, including a subclass of RecyclerViewModel, fails here.
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
