package SS55sSs55

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Hands the lifecycle owner's resume and pause to a RippleView's RippleLifecycle. */
internal class RippleLifecycleObserver(private val rippleLifecycle: RippleLifecycle) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) = rippleLifecycle.onResume()

    override fun onPause(owner: LifecycleOwner) = rippleLifecycle.onPause()
}
