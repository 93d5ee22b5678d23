/*
 * Wires a title bar's two buttons: close finishes the host activity, and feedback routes to
 * "/feedback" using that activity.
 */
package com.lanlatix.weparty.account.login.component

import androidx.lifecycle.LifecycleOwner
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.router.Router
import databinding.TitleLayout

class LoginHelpComponent(lifecycleOwner: LifecycleOwner, val binding: TitleLayout) : ViewComponent(lifecycleOwner) {

    override fun onCreate() {
        super.onCreate()

        binding.closeView.setOnClickListener {
            hostActivity?.finish()
        }
        // The host activity is read once at creation, so if it is null then the feedback button
        // gets no listener, while close re-reads it on each tap.
        val activity = hostActivity
        if (activity != null) {
            binding.feedbackView.setOnClickListener {
                Router.navigate(activity, "/feedback").start()
            }
        }
    }
}
