// Stand-in for Firebase Crashlytics (a crash-report service that can't be had here): the user id
// and custom keys are kept in memory.
package com.google.firebase.crashlytics.ktx

import com.google.firebase.ktx.Firebase

class FirebaseCrashlytics internal constructor() {
    val customKeys = mutableMapOf<String, Any>()
    var userId: String? = null
        private set

    fun setUserId(id: String) {
        userId = id
    }

    /** Whether crash reports would be sent; kept only. */
    var isCollectionEnabled: Boolean = false
        private set

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        isCollectionEnabled = enabled
    }
}

class KeyValueBuilder internal constructor(private val crashlytics: FirebaseCrashlytics) {
    fun key(key: String, value: Any) {
        crashlytics.customKeys[key] = value
    }
}

private val instance = FirebaseCrashlytics()

val Firebase.crashlytics: FirebaseCrashlytics
    get() = instance

fun FirebaseCrashlytics.setCustomKeys(init: KeyValueBuilder.() -> Unit) = KeyValueBuilder(this).init()
