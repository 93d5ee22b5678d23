package com.lanlatix.frame.mvvm.view

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A part of a screen (an activity or a fragment, its [lifecycleOwner]) with its own logic. Once
 * [attach]ed it follows the owner's lifecycle: onCreate, onStart, onResume, ... are called as the
 * owner passes them (at once up to the owner's current state). A component attaches itself as it is
 * made: at once while its owner is not yet created, else once its constructors are done.
 */
abstract class ViewComponent(val lifecycleOwner: LifecycleOwner) : LifecycleOwner {
    open override val lifecycle: Lifecycle
        get() = lifecycleOwner.lifecycle

    /** The fragment the component is part of, if it is part of one. */
    @get:JvmName("fragment")
    val fragment: Fragment? get() = lifecycleOwner as? Fragment

    /** The activity of the component's screen, while there is one. */
    @get:JvmName("activity")
    val activity: FragmentActivity?
        get() = (lifecycleOwner as? FragmentActivity) ?: fragment?.activity

    @get:JvmName("hostFragmentValue")
    val hostFragment: Fragment? get() = fragment

    fun getHostFragment(): Fragment? = fragment

    /** The lifecycle of what the component shows in: its fragment's view, else its activity. */
    @get:JvmName("viewLifecycleOwnerValue")
    val viewLifecycleOwner: LifecycleOwner get() = fragment?.viewLifecycleOwner ?: lifecycleOwner

    fun getViewLifecycleOwner(): LifecycleOwner = viewLifecycleOwner

    /** The lifecycle of the host itself (the fragment or activity), which outlives a fragment's view. */
    val hostLifecycleOwner: LifecycleOwner get() = lifecycleOwner

    /** The host fragment, else the activity: the store of the view models the component shares with its screen. */
    @get:JvmName("viewModelStoreOwnerValue")
    val viewModelStoreOwner: ViewModelStoreOwner
        get() = hostFragment ?: requireHostActivity()

    fun getViewModelStoreOwner(): ViewModelStoreOwner = viewModelStoreOwner

    /** The activity: the store of the view models that all parts of the screen share. */
    val appViewModelStoreOwner: ViewModelStoreOwner get() = requireHostActivity()

    fun requireHostActivity(): FragmentActivity = activity ?: throw IllegalStateException("$this has no activity")

    @get:JvmName("hostActivityValue")
    val hostActivity: FragmentActivity? get() = activity

    fun getHostActivity(): FragmentActivity? = activity

    /** Whether the component's screen is still there (its activity neither finishing nor gone). */
    @get:JvmName("isActiveValue")
    val isActive: Boolean get() = !isActivityFinishing

    fun isActive(): Boolean = isActive

    /** Whether the activity of the screen is gone or going: finishing, destroyed, or none. */
    @get:JvmName("isActivityFinishingValue")
    val isActivityFinishing: Boolean
        get() = activity?.let { it.isFinishing || it.isDestroyed } ?: true

    fun isActivityFinishing(): Boolean = isActivityFinishing

    /**
     * Whether the host can still take views and work: its lifecycle not destroyed, a fragment still
     * added, its activity not finishing.
     */
    @get:JvmName("isHostAttachedValue")
    val isHostAttached: Boolean
        get() = lifecycle.currentState != Lifecycle.State.DESTROYED && fragment?.isAdded != false && !isActivityFinishing

    /** The host is still there to draw in: the same test as the property. */
    fun isHostAttached(): Boolean = isHostAttached

    fun isHostAlive(): Boolean = isHostAttached

    private var lifecycleObserved = false

    /** Whether [attach] has made the component follow its owner's lifecycle. */
    fun isLifecycleObserved(): Boolean = lifecycleObserved

    private val observer = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) = this@ViewComponent.onCreate()
        override fun onStart(owner: LifecycleOwner) = this@ViewComponent.onStart()
        override fun onResume(owner: LifecycleOwner) = this@ViewComponent.onResume()
        override fun onPause(owner: LifecycleOwner) = this@ViewComponent.onPause()
        override fun onStop(owner: LifecycleOwner) = this@ViewComponent.onStop()
        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            this@ViewComponent.onDestroy()
        }
    }

    init {
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.INITIALIZED) attach()
        else Handler(Looper.getMainLooper()).post { attach() }
    }

    fun attach() {
        lifecycleObserved = true
        lifecycleOwner.lifecycle.addObserver(observer)
    }

    fun observeLifecycle() = attach()

    fun start() = attach()

    fun setup() = attach()

    fun getContext(): Context? = fragment?.context ?: activity

    val context: Context? @JvmName("context") get() = getContext()

    fun getHostFragmentManager(): FragmentManager =
        hostFragment?.childFragmentManager ?: hostActivity!!.supportFragmentManager

    /** The fragment manager to show the component's dialogs and fragments with. */
    @get:JvmName("fragmentManagerValue")
    val fragmentManager: FragmentManager
        get() = getHostFragmentManager()

    fun getFragmentManager(): FragmentManager = getHostFragmentManager()

    open fun onCreate() {}
    open fun onStart() {}
    open fun onResume() {}
    open fun onPause() {}
    open fun onStop() {}
    open fun onDestroy() {}
    open fun onNewIntent(intent: Intent?) {}
}
