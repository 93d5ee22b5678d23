/*
 * Calls the billing library's suspending queryProductDetails and returns its ProductDetailsResult,
 * which holds the BillingResult and the product details list.
 */
package com.lanlatix.weparty.wallet.pay

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

suspend fun BillingClient.queryProductDetailsResult(params: QueryProductDetailsParams): ProductDetailsResult =
    queryProductDetails(params)
