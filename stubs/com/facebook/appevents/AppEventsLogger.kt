// Stand-in for Facebook app events (an analytics service that can't be had here): events go to the
// log only.
package com.facebook.appevents

import android.content.Context
import android.os.Bundle
import android.util.Log
import java.math.BigDecimal
import java.util.Currency

object AppEventsConstants {
    const val EVENT_NAME_ADDED_TO_WISHLIST = "fb_mobile_add_to_wishlist"
    const val EVENT_NAME_COMPLETED_REGISTRATION = "fb_mobile_complete_registration"
    const val EVENT_PARAM_CONTENT_TYPE = "fb_content_type"
    const val EVENT_PARAM_CONTENT_ID = "fb_content_id"
    const val EVENT_PARAM_REGISTRATION_METHOD = "fb_registration_method"
}

class AppEventsLogger private constructor() {
    fun logEvent(eventName: String) = logEvent(eventName, null)

    fun logEvent(eventName: String, parameters: Bundle?) {
        Log.d(TAG, "$eventName $parameters")
    }

    /**
     * The SDK sends this as a purchase event, the amount as its value and the currency as a
     * parameter.
     */
    fun logPurchase(purchaseAmount: BigDecimal, currency: Currency) {
        Log.d(TAG, "purchase $purchaseAmount $currency")
    }

    companion object {
        private const val TAG = "AppEventsLogger"

        @JvmStatic
        fun newLogger(context: Context) = AppEventsLogger()
    }
}
