/*
 * Hosts the profile steps of a new account and leaves the register flow once they finish. The
 * activity puts the gender fragment into its container and watches the shared ToggleViewModel's
 * primaryFlag. A true value opens the home route and closes this activity.
 */
package com.lanlatix.weparty.account.register

import android.content.Intent
import androidx.activity.viewModels
import app.login.viewmodel.ToggleViewModel
import app.login.viewmodel.ViewModelFactory
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.account.R
import com.lanlatix.weparty.account.databinding.ActivityRegisterBinding
import com.lanlatix.weparty.commonui.BaseActivity

/**
 * "/register": a new account's profile steps, starting with the gender. When the gender is saved
 * the home screen opens in a new task.
 */
class RegisterActivity : BaseActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityRegisterBinding.inflate(layoutInflater) }

    private val registerProfileViewModel by viewModels<ToggleViewModel> { ViewModelFactory() }

    override fun onPreInit() {
        super.onPreInit()
        setContentView(binding.root)
        // After a recreation the fragment manager restores the fragment on its own, so a new one
        // is added only when the container is empty; otherwise two gender steps would stack.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            // commitNow adds the fragment at once, before the observer below is set up.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, GenderSelectFragment())
                .commitNow()
        }
        // Only true counts as done; false and null leave the user on the steps.
        registerProfileViewModel.primaryFlag.observe(this) { done ->
            if (done == true) {
                // NEW_TASK with CLEAR_TASK removes the login and register screens, so Back from
                // home cannot return to them.
                Router.build(this, "/main")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .start()
                finish()
            }
        }
    }
}
