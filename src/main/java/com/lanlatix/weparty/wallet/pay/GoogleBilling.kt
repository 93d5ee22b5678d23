/*
 * Runs the Google Play side of recharging as suspend calls over one lazily built BillingClient.
 * connect starts the client, queryProducts and queryPurchases turn billing results into ApiResult
 * values, launchPurchase opens the purchase screen and then waits on purchaseFlow for its own
 * result, and consumeOrder consumes by token. Client updates arrive at onPurchasesUpdated, which
 * passes them on from a coroutine; handledPurchases is shared between launchPurchase and that
 * path.
 */
package com.lanlatix.weparty.wallet.pay

import android.app.Activity
import android.content.Intent
import app.billing.google.GooglePurchase
import app.billing.google.GoogleSkuInfo
import app.billing.google.PurchaseResult
import app.payment.model.OrderDetails
import app.payment.model.PurchaseInfo
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryPurchasesAsync
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.wallet.data.PayChannel
import com.lanlatix.weparty.module.wallet.data.PayError
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import platform.ApiResult

/**
 * The Google Play pay channel over the billing client: each purchase result goes to
 * [purchaseFlow], which a running purchase flow waits on, and purchases that no flow is handling
 * go to the listeners.
 */
class GoogleBilling : BaseFrame<GoogleBillingListener>(), IPayChannel, PurchasesUpdatedListener {

    /**
     * Carries the failed setup result; connect catches it and turns its response code and debug
     * message into a PayError.
     */
    class BillingConnectionException(val billingResult: BillingResult) : Exception(billingResult.debugMessage)

    /**
     * No replay: results emitted while no collector is waiting are dropped, and the 16 extra slots
     * let emit go on without suspending while collectors lag.
     */
    val purchaseFlow = MutableSharedFlow<PurchaseResult>(extraBufferCapacity = 16)

    /** The product ids of the purchases that a running purchase flow handles itself. */
    val handledPurchases: MutableSet<String> = Collections.synchronizedSet(HashSet())

    /**
     * Built on first use, with the application context and this object as the purchases listener,
     * so purchase updates reach onPurchasesUpdated.
     */
    private val billingClient: BillingClient by lazy {
        BillingClient.newBuilder(AppUtil.context).setListener(this).enablePendingPurchases().build()
    }

    fun setListener(listener: GoogleBillingListener) = addListener(listener)

    fun callbacks(action: (GoogleBillingListener) -> Unit) = notifyListeners(action)

    override suspend fun connect(): ApiResult<Any> {
        // A ready client returns at once, so onBillingConnected is only sent when a new connection
        // completes.
        if (billingClient.isReady()) return ApiResult.Success(Unit)
        return try {
            val result = suspendCancellableCoroutine<BillingResult> {
                billingClient.startConnection(BillingSetupListener(AtomicBoolean(false), it))
            }
            callbacks { it.onBillingConnected() }
            ApiResult.Success(result)
        } catch (e: BillingConnectionException) {
            ApiResult.Failure(PayError(e.billingResult.responseCode, e.billingResult.debugMessage))
        }
    }

    override suspend fun queryProducts(skuIds: List<String>): ApiResult<List<OrderDetails>> {
        val products = skuIds.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(BillingClient.ProductType.INAPP).build()
        }
        val result = billingClient.queryProductDetailsResult(QueryProductDetailsParams.newBuilder().setProductList(products).build())
        // Any code other than OK becomes a Failure with that code and the debug message;
        // queryPurchases and consumeOrder use the same check.
        if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            return ApiResult.Failure(PayError(result.billingResult.responseCode, result.billingResult.debugMessage))
        }
        // A null details list is read as empty, so an OK result with no matching products gives
        // Success of an empty list.
        return ApiResult.Success(result.productDetailsList.orEmpty().map { GoogleSkuInfo(skuDetails = it) })
    }

    override suspend fun launchPurchase(activity: Activity, orderDetails: OrderDetails, orderSeq: String): PurchaseResult {
        // An order from another channel, or a GoogleSkuInfo without details, yields
        // ITEM_UNAVAILABLE before anything is added to handledPurchases.
        val details = (orderDetails as? GoogleSkuInfo)?.skuDetails
            ?: return PurchaseResult(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, null)
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build()))
            .setObfuscatedAccountId(AccountModule.getUid().toString())
            .build()
        // The id stays in handledPurchases until the finally block removes it, whether the call
        // returns, fails to launch, throws or is cancelled while waiting.
        handledPurchases.add(orderDetails.receiptNo)
        try {
            val launch = billingClient.launchResult(activity, params)
            if (launch.responseCode != BillingClient.BillingResponseCode.OK) return PurchaseResult(launch.responseCode, null)
            // Suspends until a result for which matches(orderDetails) holds is emitted.
            return purchaseFlow.first { it.matches(orderDetails) }
        } finally {
            handledPurchases.remove(orderDetails.receiptNo)
        }
    }

    override suspend fun queryPurchases(): ApiResult<PurchaseInfo> {
        val result = billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build())
        if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            return ApiResult.Failure(PayError(result.billingResult.responseCode, result.billingResult.debugMessage))
        }
        return ApiResult.Success(PurchaseInfo(PayChannel.Google, result.purchasesList.map { GooglePurchase(it) }))
    }

    override suspend fun consumeOrder(purchaseToken: String): ApiResult<Any> {
        val result = billingClient.consumePurchase(ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build())
        if (result.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            return ApiResult.Failure(PayError(result.billingResult.responseCode, result.billingResult.debugMessage))
        }
        // Success carries back the token it was given, not a value from the billing result.
        return ApiResult.Success(purchaseToken)
    }

    /** Google Play hands its results to [onPurchasesUpdated], not to the activity. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        launch {
            // The emit runs in a coroutine launched on this object's scope, so the client's
            // callback returns at once; null purchases are sent as an empty list, with the
            // response code kept.
            emitPurchaseUpdate(billingResult.responseCode, PurchaseInfo(PayChannel.Google, purchases.orEmpty().map { GooglePurchase(it) }))
        }
    }
}
