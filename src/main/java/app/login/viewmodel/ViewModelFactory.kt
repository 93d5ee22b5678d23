/*
 * Builds the login-related view models by class and throws IllegalArgumentException for any other
 * requested class.
 */
package app.login.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanlatix.weparty.account.login.viewmodel.EmailViewModel
import com.lanlatix.weparty.account.login.viewmodel.LoginViewModel

class ViewModelFactory: ViewModelProvider.NewInstanceFactory() {
    /**
     * Checks run in order with isAssignableFrom, so a requested supertype matches the first listed
     * class; the result is cast to T unchecked.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        modelClass.isAssignableFrom(LoginViewModel::class.java) -> LoginViewModel()
        modelClass.isAssignableFrom(ToggleViewModel::class.java) -> ToggleViewModel()
        modelClass.isAssignableFrom(EmailViewModel::class.java) -> EmailViewModel()
        else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    } as T
}
