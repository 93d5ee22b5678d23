package factory

import androidx.lifecycle.ViewModelProvider

/** Makes a view model by its constructor without arguments. */
class DefaultViewModelFactory : ViewModelProvider.NewInstanceFactory()
