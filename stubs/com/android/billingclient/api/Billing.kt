// Stand-in for Google Play Billing (com.android.billingclient; no registry serves it): a billing
// service that can't be had here. It connects and gives the details of the products in its
// catalogue ([CATALOGUE]), but it answers unpaid: a purchase flow gives BILLING_UNAVAILABLE, so no
// purchase is made, the purchase query gives an empty list and nothing is consumed.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

class BillingResult(val responseCode: Int, val debugMessage: String)

private val UNAVAILABLE = BillingResult(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, "billing service unavailable")
private val OK = BillingResult(BillingClient.BillingResponseCode.OK, "")

/** The app's in-app products as the store offers them: product id to its price, in micros of US dollars. */
private val CATALOGUE = mapOf("coins_100" to 990_000L, "coins_600" to 4_990_000L, "coins_1300" to 9_990_000L)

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

    object ProductType {
        const val INAPP = "inapp"
    }

    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        /**
         * Returns a client whatever was set; Play Billing's build throws IllegalArgumentException
         * when no listener was set or pending purchases were not enabled.
         */
        fun build(): BillingClient = UnpaidBillingClient()
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)
    }
}

private class UnpaidBillingClient : BillingClient() {
    private var ready = false
    override fun isReady() = ready
    /**
     * Marks the client ready and reports OK inside this call; Play Billing connects asynchronously
     * and calls back later on the main thread.
     */
    override fun startConnection(listener: BillingClientStateListener) {
        ready = true
        listener.onBillingSetupFinished(OK)
    }
    /**
     * Leaves ready true, so isReady still answers true; in Play Billing isReady is false once the
     * connection has ended.
     */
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

class BillingFlowParams private constructor(val productDetailsParamsList: List<ProductDetailsParams>, val obfuscatedAccountId: String?) {
    class ProductDetailsParams private constructor(val productDetails: ProductDetails?) {
        class Builder {
            private var productDetails: ProductDetails? = null
            fun setProductDetails(productDetails: ProductDetails) = apply { this.productDetails = productDetails }
            fun build() = ProductDetailsParams(productDetails)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder {
        private var list: List<ProductDetailsParams> = emptyList()
        private var accountId: String? = null
        fun setProductDetailsParamsList(list: List<ProductDetailsParams>) = apply { this.list = list }
        fun setObfuscatedAccountId(accountId: String) = apply { this.accountId = accountId }
        fun build() = BillingFlowParams(list, accountId)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class QueryProductDetailsParams private constructor(val productList: List<Product>) {
    class Product private constructor(val productId: String, val productType: String) {
        class Builder {
            private var productId = ""
            private var productType = ""
            fun setProductId(productId: String) = apply { this.productId = productId }
            fun setProductType(productType: String) = apply { this.productType = productType }
            fun build() = Product(productId, productType)
        }

        companion object {
            @JvmStatic
            fun newBuilder() = Builder()
        }
    }

    class Builder {
        private var list: List<Product> = emptyList()
        fun setProductList(list: List<Product>) = apply { this.list = list }
        fun build() = QueryProductDetailsParams(list)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class QueryPurchasesParams private constructor(val productType: String) {
    class Builder {
        private var productType = ""
        fun setProductType(productType: String) = apply { this.productType = productType }
        fun build() = QueryPurchasesParams(productType)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class ConsumeParams private constructor(val purchaseToken: String) {
    class Builder {
        private var purchaseToken = ""
        fun setPurchaseToken(purchaseToken: String) = apply { this.purchaseToken = purchaseToken }
        fun build() = ConsumeParams(purchaseToken)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams) = PurchasesResult(OK, emptyList())

suspend fun BillingClient.consumePurchase(params: ConsumeParams) = ConsumeResult(UNAVAILABLE, null)

class SkuDetailsParams

class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

/**
 * Prices come from CATALOGUE in USD whatever the account's country, and unknown ids are dropped:
 * coins_600 and vip give one entry, 4,990,000 micros, that is 4.99 dollars.
 */
suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams) =
    ProductDetailsResult(OK, params.productList.mapNotNull { product ->
        CATALOGUE[product.productId]?.let { ProductDetails(product.productId, ProductDetails.OneTimePurchaseOfferDetails("USD", it)) }
    })

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams) =
    SkuDetailsResult(UNAVAILABLE, emptyList())
