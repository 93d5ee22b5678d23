// Stand-in for the Snap kit's login-state controller (see ../CoreKit.kt): tells its listeners
// that a login started, succeeded, failed or was logged out.
package com.snap.corekit.controller

import java.util.concurrent.CopyOnWriteArrayList

class LoginStateController {
    interface OnLoginStateChangedListener {
        fun onLoginSucceeded()
        fun onLoginFailed()
        fun onLogout()
    }

    interface OnLoginStartListener {
        fun onLoginStart()
    }

    private val stateListeners = CopyOnWriteArrayList<OnLoginStateChangedListener>()
    private val startListeners = CopyOnWriteArrayList<OnLoginStartListener>()

    fun addOnLoginStateChangedListener(listener: OnLoginStateChangedListener) {
        stateListeners.addIfAbsent(listener)
    }

    fun addOnLoginStartListener(listener: OnLoginStartListener) {
        startListeners.addIfAbsent(listener)
    }

    fun onLoginStart() = startListeners.forEach { it.onLoginStart() }

    fun onLoginSucceeded() = stateListeners.forEach { it.onLoginSucceeded() }

    fun onLoginFailed() = stateListeners.forEach { it.onLoginFailed() }

    fun onLogout() = stateListeners.forEach { it.onLogout() }
}
