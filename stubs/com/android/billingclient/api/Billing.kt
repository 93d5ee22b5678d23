// Stand-in for Google Play Billing (com.android.billingclient; no registry serves it): a billing
// service that can't be had here. It answers unpaid: the service is unavailable, a purchase flow
// gives BILLING_UNAVAILABLE and every query gives an empty list.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

class BillingResult(val responseCode: Int, val debugMessage: String)

private val UNAVAILABLE = BillingResult(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, "billing service unavailable")

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

abstract class BillingClient {
    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val ERROR = 6
    }

    abstract fun isReady(): Boolean
    abstract fun startConnection(listener: BillingClientStateListener)
    abstract fun endConnection()
    abstract fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult

    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        fun build(): BillingClient = UnpaidBillingClient()
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)
    }
}

private class UnpaidBillingClient : BillingClient() {
    override fun isReady() = false
    override fun startConnection(listener: BillingClientStateListener) = listener.onBillingSetupFinished(UNAVAILABLE)
    override fun endConnection() {}
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams) = UNAVAILABLE
}

class Purchase(
    val purchaseToken: String,
    val orderId: String?,
    val products: List<String>,
    val purchaseState: Int,
    val isAcknowledged: Boolean,
    val accountIdentifiers: AccountIdentifiers?
) {
    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }
}

class AccountIdentifiers(val obfuscatedAccountId: String?, val obfuscatedProfileId: String?)

class ProductDetails(val productId: String, val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?) {
    class OneTimePurchaseOfferDetails(val priceCurrencyCode: String, val priceAmountMicros: Long)
}

class SkuDetails(val sku: String, val priceCurrencyCode: String, val priceAmountMicros: Long)

class BillingFlowParams

class QueryProductDetailsParams

class SkuDetailsParams

class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams) =
    ProductDetailsResult(UNAVAILABLE, emptyList())

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams) =
    SkuDetailsResult(UNAVAILABLE, emptyList())
