package com.lanlatix.frame.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

/** Whether a fragment is still on a live screen: added, not being removed, its activity running. */
object FragmentExt {
    fun isFragmentAlive(fragment: Fragment): Boolean {
        val activity = fragment.activity ?: return false
        return fragment.isAdded && !fragment.isRemoving && !activity.isFinishing && !activity.isDestroyed
    }

    /** Alive and with its view still there. */
    fun isActive(fragment: Fragment): Boolean = isFragmentAlive(fragment) && fragment.view != null
}

@get:JvmName("isAliveValue")
val Fragment.isAlive: Boolean get() = FragmentExt.isFragmentAlive(this)
fun Fragment.isAlive(): Boolean = FragmentExt.isFragmentAlive(this)
@get:JvmName("isFragmentAliveValue")
val Fragment.isFragmentAlive: Boolean get() = FragmentExt.isFragmentAlive(this)
fun Fragment.isFragmentAlive(): Boolean = FragmentExt.isFragmentAlive(this)
@get:JvmName("isFragmentValidValue")
val Fragment.isFragmentValid: Boolean get() = FragmentExt.isActive(this)
fun Fragment.isFragmentValid(): Boolean = FragmentExt.isActive(this)
val Fragment.isActive: Boolean get() = FragmentExt.isActive(this)

/** Alive and with its view: its UI may be touched. */
fun Fragment.isUIValid(): Boolean = FragmentExt.isActive(this)

/** Whether the fragment's view (and so its view binding) is there and not destroyed. */
fun Fragment.isViewBindingValid(): Boolean =
    view != null && viewLifecycleOwnerLiveData.value?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.INITIALIZED) == true

/** Alive and with its view: a late callback may still touch its views. */
fun Fragment.isLifecycleValid(): Boolean = FragmentExt.isActive(this)

/** Alive and with its view (see [FragmentExt.isActive]), as the game result dialogs ask it. */
fun Fragment.isAttached(): Boolean = FragmentExt.isActive(this)

/** Alive and with its view: the screen has not ended, so a tap may still start a request. */
fun Fragment.checkNotEnd(): Boolean = FragmentExt.isActive(this)
