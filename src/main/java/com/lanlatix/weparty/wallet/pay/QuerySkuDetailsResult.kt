/*
 * Calls the billing library's suspending querySkuDetails and returns its SkuDetailsResult, holding
 * the BillingResult and the SKU details.
 */
package com.lanlatix.weparty.wallet.pay

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.android.billingclient.api.querySkuDetails

suspend fun BillingClient.querySkuDetailsResult(params: SkuDetailsParams): SkuDetailsResult =
    querySkuDetails(params)
