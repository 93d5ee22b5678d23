package com.lanlatix.frame.security

/**
 * Checks of the environment the app runs in.
 */
interface SecurityApi {
    fun init()

    fun isEmulator(): Boolean

    /** Whether the app runs inside a virtual-app (app cloner) host. */
    fun isVirtualApk(): Boolean

    /** Whether this run breaks the app's rule on virtual-app hosts. */
    suspend fun checkRemoteVirtualApp(): Boolean
}
