/*
 * One shared EldeViaManager is built by createEldeViaManager on first access, and Kotlin's default
 * lazy makes that creation synchronized.
 */
package com.lanlatix.weparty.eldevia.manager

val eldeViaManager: EldeViaManager by lazy {
    createEldeViaManager()
}
