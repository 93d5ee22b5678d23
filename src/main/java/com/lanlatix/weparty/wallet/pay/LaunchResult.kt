/*
 * Passes the activity and params straight to launchBillingFlow and returns the BillingResult it
 * reports for starting the flow.
 */
package com.lanlatix.weparty.wallet.pay

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult

suspend fun BillingClient.launchResult(activity: Activity, params: BillingFlowParams): BillingResult =
    launchBillingFlow(activity, params)
