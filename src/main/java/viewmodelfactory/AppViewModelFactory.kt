package viewmodelfactory

import androidx.lifecycle.ViewModelProvider

/** Makes each requested view model by its no-argument constructor (the family view models). */
class AppViewModelFactory : ViewModelProvider.NewInstanceFactory()
