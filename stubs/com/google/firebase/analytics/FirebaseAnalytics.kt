// Stand-in for Firebase Analytics (an analytics service that can't be had here): events and user
// settings go to the log only.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    object Event {
        const val PURCHASE = "purchase"
        const val LOGIN = "login"
    }

    object Param {
        const val ITEM_ID = "item_id"
        const val ITEM_NAME = "item_name"
        const val ITEMS = "items"
        const val CURRENCY = "currency"
        const val VALUE = "value"
        const val TRANSACTION_ID = "transaction_id"
    }

    fun logEvent(name: String, params: Bundle?) {
        Log.d(TAG, "$name $params")
    }

    fun setUserId(id: String?) {
        Log.d(TAG, "user $id")
    }

    fun setUserProperty(name: String, value: String?) {
        Log.d(TAG, "$name=$value")
    }

    /**
     * Ignores enabled; in Firebase Analytics it turns event collection on or off and persists
     * across app launches.
     */
    fun setAnalyticsCollectionEnabled(enabled: Boolean) {}

    companion object {
        private const val TAG = "FirebaseAnalytics"
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}
