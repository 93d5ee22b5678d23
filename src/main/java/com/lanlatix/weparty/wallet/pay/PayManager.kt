/*
 * Runs recharge purchases end to end across the Google and Huawei channels and the wallet server,
 * reporting a PayStatEvent at each step. getRechargeList loads the server's product list, enriches
 * it with the channel's details and caches it in productInfos. buyProduct checks the SKU, creates
 * a server order when none is given, launches the channel purchase and hands a successful one to
 * onPurchasedResult, which verifies it with the server and then consumes it. Purchases left
 * unhandled are rescanned after the channel connects, on refresh and on pending results. The
 * cached list and lowest price persist until onLogout clears them.
 */
package com.lanlatix.weparty.wallet.pay

import android.app.Activity
import android.content.Intent
import app.billing.google.PurchaseResult
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.frame.util.AppVersionInfo
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.anchor.data.FromScene
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.wallet.data.PayChannel
import com.lanlatix.weparty.module.wallet.data.PayChannelUnKnowError
import com.lanlatix.weparty.module.wallet.data.PayError
import com.lanlatix.weparty.module.wallet.data.ProductConfigChannel
import com.lanlatix.weparty.module.wallet.data.ProductType
import com.lanlatix.weparty.module.wallet.data.RechargeListEmptyError
import com.lanlatix.weparty.stat.standard.StandardStatDispatcher
import com.lanlatix.weparty.wallet.R
import com.lanlatix.weparty.wallet.manager.walletManager
import com.lanlatix.weparty.wallet.stat.PayStatEvent
import com.lanlatix.weparty.wallet.stat.toStatValue
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.payment.model.CreateOrderReq
import app.payment.model.GetRechargeListReq
import app.payment.model.OrderDetails
import app.payment.model.ProductInfo
import app.payment.model.RechargeRecord
import app.payment.model.VerifyOrderReq
import platform.ApiResult
import wallethttp.WalletHttpService

/**
 * Single shared instance, created on first use, so the caches below are shared by every caller.
 */
val payManager: PayManager by lazy { PayManager() }

class PayManager : IPayManager, GoogleBillingListener {

    /**
     * Registering this manager as listener is what routes onBillingConnected and
     * onPendingPurchaseResult back here.
     */
    val googleBilling: GoogleBilling by lazy {
        GoogleBilling().apply {
            setListener(this@PayManager)
        }
    }

    val huaweiPay: HuaweiPay by lazy {
        HuaweiPay()
    }

    private val walletHttpService: WalletHttpService by lazy {
        App.instance.networkService.getService(WalletHttpService::class.java)
    }

    /**
     * The when is exhaustive over PayChannel, so adding a channel value needs a branch here before
     * it compiles.
     */
    private fun payChannelOf(channel: PayChannel): IPayChannel {
        return when (channel) {
            PayChannel.Google -> googleBilling
            PayChannel.HuaWei -> huaweiPay
        }
    }

    /**
     * Filled only by a fully successful getRechargeList, read by queryLowestRechargeMoney and
     * handleUnDealPurchases, and reset to null by onLogout.
     */
    private var productInfos: List<ProductInfo>? = null

    /**
     * Formatted price string computed once; later calls return it without touching the network
     * until onLogout.
     */
    private var lowestRechargeMoney: String? = null

    // 连接渠道后查询并处理未处理的支付项
    fun queryAndHandleUnDealPurchases(channel: PayChannel) {
        // Each call starts its own scope on the IO dispatcher that no lifecycle cancels; a failed
        // connect ends the work silently.
        CoroutineScope(Dispatcher.io()).launch {
            when (payChannelOf(channel).connect()) {
                is ApiResult.Success -> {
                    // 查询渠道未消耗的支付项
                    val purchaseResult = payChannelOf(channel).queryPurchases()
                    AppLogger.logResult("tag_pay", "queryPurchases", purchaseResult)
                    PayStatEvent(PayStatEvent.Action.QUERY_PURCHASE).apply {
                        resultExtra.put(
                            if (purchaseResult is ApiResult.Success) {
                                CommonEventValue.Result.SUCCESS
                            } else {
                                CommonEventValue.Result.FAILED
                            }
                        )
                        errorCodeExtra.put((purchaseResult as? ApiResult.Failure)?.error?.serverCode)
                    }.reportNow()

                    // A failed query is only reported; nothing is retried here.
                    if (purchaseResult is ApiResult.Success) {
                        val purchaseInfo = purchaseResult.data.purchases
                        handleUnDealPurchases(channel, purchaseInfo)
                    }
                }
                is ApiResult.Failure -> {}
            }
        }
    }

    /** Looks again for purchases of the default channel that were paid but not yet delivered. */
    fun refresh() = queryAndHandleUnDealPurchases(PayChannel.defaultChannel())

    // 整理产品列表
    fun filterProductsWithDetails(products: List<ProductInfo>, details: List<OrderDetails>?): List<ProductInfo> {
        // Keeps only products whose skuId equals some detail's receiptNo, in the order of
        // products. Products without a match are dropped, and null details give an empty list.
        // Matching products are changed in place, so the caller's objects carry the new values
        // too.
        val purchaseList = mutableListOf<ProductInfo>()

        products.forEach { product ->
            val detail = details?.firstOrNull { detail ->
                detail.receiptNo == product.skuId
            }

            detail?.let {
                product.apply {
                    skuId = it.receiptNo
                    // seqId is divided by 10,000; for example 19,990,000 becomes 1,999.
                    priceAmountCents = it.seqId.div(10_000)
                    priceCurrencyCode = it.orderId
                    channel = it.payChannel.value
                }
                purchaseList.add(product)
            }
        }

        return purchaseList
    }

    override suspend fun connect(channel: PayChannel): ApiResult<Any> {
        return payChannelOf(channel).connect()
    }

    override suspend fun queryLowestRechargeMoney(): ApiResult<String> {
        // A cached value returns at once, with no connect and no request.
        lowestRechargeMoney?.also {
            return ApiResult.Success(it)
        }

        // The local copy shadows the field. When the cache is empty, it connects the default
        // channel and loads the list, which also refills the field; a connect or load failure is
        // returned as is.
        var productInfos = productInfos?.toList()
        if (productInfos == null) {
            when (val connectResult = payChannelOf(PayChannel.defaultChannel()).connect()) {
                is ApiResult.Success -> {
                    when (val result = getRechargeList(PayChannel.defaultChannel())) {
                        is ApiResult.Success -> {
                            productInfos = result.data
                        }
                        is ApiResult.Failure -> {
                            return result
                        }
                    }
                }
                is ApiResult.Failure -> {
                    return connectResult
                }
            }
        }

        // 过滤非金币商品
        val goldCoinsProducts = productInfos.filter { product ->
            product.productType == ProductType.Coin.type
        }.minByOrNull {
            it.priceAmountCents
        }

        goldCoinsProducts?.run {
            // Locale.ENGLISH fixes the comma grouping and dot decimal; for example 123456 cents
            // with code USD gives "1,234.56 USD".
            val lowestRechargeMoney = String.format(
                Locale.ENGLISH,
                "%,.2f %s",
                priceAmountCents.toFloat() / 100f,
                priceCurrencyCode
            )
            this@PayManager.lowestRechargeMoney = lowestRechargeMoney
            return ApiResult.Success(lowestRechargeMoney)
        }

        return ApiResult.Failure(RechargeListEmptyError())
    }

    /**
     * Only the default channel receives activity results.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        payChannelOf(PayChannel.defaultChannel()).onActivityResult(requestCode, resultCode, data)
    }

    private suspend fun createOrder(productInfo: ProductInfo): ApiResult<String> {
        val reporter = PayStatEvent(PayStatEvent.Action.CREATE_ORDER).apply {
            channelExtra.put(productInfo.channel.toStatValue())
            attemptExtra.put(0)
        }
        // Cents are formatted to two decimals and parsed back, so 1999 becomes 19.99f.
        val price = String.format(Locale.ENGLISH, "%.2f", productInfo.priceAmountCents.toFloat() / 100f).toFloatOrNull()
        val result = walletHttpService.createOrder(
            CreateOrderReq(
                productId = productInfo.productId.toString(),
                orderProductType = productInfo.productType,
                channel = productInfo.channel,
                currencyCode = productInfo.priceCurrencyCode,
                price = price,
            )
        )
        AppLogger.logResult("tag_pay", "createOrder", result)
        // Any non-success response maps to error 1004, with the server code kept only in the
        // report.
        if (result !is ApiResult.Success) {
            reporter.resultExtra.put(CommonEventValue.Result.FAILED)
            reporter.errorCodeExtra.put((result as? ApiResult.Failure)?.error?.serverCode)
            reporter.reportNow()
            return ApiResult.Failure(PayError(errCode = 1004))
        }
        val orderSeq = result.data.data?.orderId
        // A null or empty orderId counts as a failure and falls through to 1005.
        if (!orderSeq.isNullOrEmpty()) {
            reporter.resultExtra.put(CommonEventValue.Result.SUCCESS)
            reporter.orderSeqExtra.put(orderSeq)
            reporter.reportNow()
            return ApiResult.Success(orderSeq)
        }
        // 服务端未返回订单号
        reporter.resultExtra.put(CommonEventValue.Result.FAILED)
        reporter.errorCodeExtra.put(1005)
        reporter.reportNow()
        return ApiResult.Failure(PayError(errCode = 1005))
    }

    private suspend fun onPurchasedResult(
        productInfo: ProductInfo,
        purchase: RechargeRecord,
        orderSequence: String,
        fromUnDeal: Int,
    ): ApiResult<Any> {
        // An unknown channel value returns before any verify request is sent.
        val channel = PayChannel.fromValue(productInfo.channel) ?: return ApiResult.Failure(PayChannelUnKnowError())

        // 支付凭证兑换，最多尝试 3 次
        var exchangeSuccess = false
        // One reporter serves every attempt, so up to three FAILED reports can be sent before a
        // final SUCCESS.
        val reporter = PayStatEvent(PayStatEvent.Action.VERIFY_ORDER).apply {
            channelExtra.put(productInfo.channel.toStatValue())
            attemptExtra.put(fromUnDeal)
            orderSeqExtra.put(purchase.currency)
            currencyExtra.put(purchase.currency)
            priceExtra.put(purchase.currency)
        }
        // The loop stops on the first successful verify. If all three attempts fail, the result is
        // 1008 and the channel purchase is not consumed.
        for (i in 1..3) {
            val result = walletHttpService.verifyOrder(
                VerifyOrderReq(
                    packageName = AppVersionInfo.versionName(),
                    purchaseToken = purchase.paymentType,
                    skuId = productInfo.channel,
                    purchaseData = purchase.remark,
                    channel = purchase.orderNumber,
                    purchaseDataSignature = purchase.orderId,
                    signatureAlgorithm = purchase.channel,
                )
            )
            AppLogger.logPayloadTrace("tag_pay", "verifyOrder", result)

            if (result is ApiResult.Success) {
                reporter.resultExtra.put(CommonEventValue.Result.SUCCESS)
                reporter.reportNow()
                // Purchase and phone-model reports are sent only once, on the successful attempt.
                StandardStatDispatcher.postProductPurchase(productInfo, orderSequence, purchase.currency)
                ProfileModule.reportPhoneModel(FromScene.CHARGE.scene)
                exchangeSuccess = true
                break
            }
            reporter.resultExtra.put(CommonEventValue.Result.FAILED)
            reporter.errorCodeExtra.put((result as? ApiResult.Failure)?.error?.serverCode)
            reporter.reportNow()
        }
        if (!exchangeSuccess) {
            return ApiResult.Failure(PayError(errCode = 1008))
        }

        // 消耗支付凭证
        val consumeResult = payChannelOf(channel).consumeOrder(purchase.paymentType)
        PayStatEvent(PayStatEvent.Action.CONSUME_ORDER).apply {
            channelExtra.put(productInfo.channel.toStatValue())
            orderSeqExtra.put(orderSequence)
            currencyExtra.put(purchase.currency)
            priceExtra.put(purchase.currency)
            attemptExtra.put(fromUnDeal)
            resultExtra.put(if(consumeResult is ApiResult.Success) CommonEventValue.Result.SUCCESS else CommonEventValue.Result.FAILED)
            errorCodeExtra.put((consumeResult as? ApiResult.Failure)?.error?.serverCode)
        }.reportNow()
        // fromUnDeal is 1 only on the unhandled-purchase path, which refreshes the balance here;
        // buyProduct passes 0.
        if (fromUnDeal == 1) {
            walletManager.fetchCurrency()
        }

        return ApiResult.Success(Any())
    }

    private suspend fun querySku(productInfo: ProductInfo): ApiResult<OrderDetails> {
        val channel = PayChannel.fromValue(productInfo.channel) ?: return ApiResult.Failure(PayChannelUnKnowError())
        // Only the first returned detail is used; an empty list becomes error 1009.
        return when(val result = payChannelOf(channel).queryProducts(listOf(productInfo.skuId))) {
            is ApiResult.Success -> {
                val detail = result.data.getOrNull(0)
                detail?.let {
                    ApiResult.Success(detail)
                } ?: ApiResult.Failure(PayError(errCode = 1009))
            }
            is ApiResult.Failure -> result
        }
    }

    override fun onBillingConnected() {
        queryAndHandleUnDealPurchases(PayChannel.defaultChannel())
    }

    /**
     * Only response code 0 with a non-empty purchase list starts handling, on its own IO scope.
     */
    override fun onPendingPurchaseResult(result: PurchaseResult) {
        // 0 为支付成功的响应码
        if (result.resCode == 0) {
            result.purchaseInfo?.run {
                purchases?.also {
                    if (it.isNotEmpty()) {
                        CoroutineScope(Dispatcher.io()).launch {
                            handleUnDealPurchases(PayChannel.Google, it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Steps run in a fixed order: SKU lookup, price fill-in, order creation, channel purchase,
     * checks, verify and consume. Each failure returns at once with a report.
     */
    override suspend fun buyProduct(activity: Activity, productInfo: ProductInfo, orderSequence: String?): ApiResult<Any> {
        val orderDetails = when(val orderResult = querySku(productInfo)) {
            is ApiResult.Success -> orderResult.data
            is ApiResult.Failure -> return orderResult
        }
        // The price and currency are filled from the channel's detail, with the same division by
        // 10,000 as filterProductsWithDetails.
        if (productInfo.isCurrencyCodeMissing) {
            productInfo.apply {
                priceAmountCents = orderDetails.seqId.div(10_000)
                priceCurrencyCode = orderDetails.orderId
            }
        }
        // A given non-empty order sequence is reused; otherwise a new server order is created
        // first.
        var orderSeq = orderSequence
        if (orderSeq.isNullOrEmpty()) {
            val createResult = createOrder(productInfo)
            when (createResult) {
                is ApiResult.Success -> {
                    orderSeq = createResult.data
                }
                is ApiResult.Failure -> {
                    return createResult
                }
            }
        }
        val channel = PayChannel.fromValue(productInfo.channel) ?: return ApiResult.Failure(PayChannelUnKnowError())
        val reporter = PayStatEvent(PayStatEvent.Action.PAY).apply {
            channelExtra.put(productInfo.channel.toStatValue())
            attemptExtra.put(0)
            orderSeqExtra.put(orderSeq)
        }
        val purchaseResult = payChannelOf(channel).launchPurchase(activity, orderDetails, orderSeq)
        // Only the purchase whose remark equals the detail's receiptNo is considered; other
        // purchases in the result are ignored.
        val purchase = purchaseResult.purchaseInfo?.purchases?.firstOrNull {
            it.remark == orderDetails.receiptNo
        }
        reporter.currencyExtra.put(purchase?.currency)
        reporter.priceExtra.put(purchase?.currency)
        reporter.errorCodeExtra.put(purchaseResult.resCode)
        reporter.purchasedExtra.put(if (purchase?.isSuccessful == true) "purchased" else "")
        // 0 为支付成功的响应码
        if (purchaseResult.resCode == 0) {
            val errCode = purchase?.errorCode
            // A null or empty errorCode passes; any other value must equal the current uid as a
            // string.
            if (!errCode.isNullOrEmpty() && errCode != AccountModule.getUid().toString()) {
                // 订单不属于当前用户
                reporter.resultExtra.put(CommonEventValue.Result.FAILED)
                reporter.errorCodeExtra.put(1006)
                reporter.reportNow()
                return ApiResult.Failure(PayError(errCode = 1006))
            }
            // The checks run in order: owner, then isFinished, which gives 1012 with the pending
            // text, then isSuccessful.
            if (purchase != null && purchase.isFinished) {
                reporter.resultExtra.put(CommonEventValue.Result.FAILED)
                reporter.errorCodeExtra.put(1012)
                reporter.reportNow()
                return ApiResult.Failure(PayError(errCode = 1012, errMsg = ResourceUtils.getString(
                    R.string.wallet_buy_pending)))
            }
            if (purchase != null && purchase.isSuccessful) {
                reporter.resultExtra.put(CommonEventValue.Result.SUCCESS)
                reporter.reportNow()
                return onPurchasedResult(productInfo, purchase, orderSeq, 0)
            }
            // Code 0 without a matching successful purchase is reported as 1006.
            reporter.resultExtra.put(CommonEventValue.Result.FAILED)
            reporter.errorCodeExtra.put(1006)
            reporter.reportNow()
            return ApiResult.Failure(PayError(errCode = 1006))
        }
        // With a non-zero code, a missing or unsuccessful purchase fails with that code itself. A
        // matching successful purchase still goes on to verify.
        if (purchase == null || !purchase.isSuccessful) {
            reporter.resultExtra.put(CommonEventValue.Result.FAILED)
            reporter.errorCodeExtra.put(purchaseResult.resCode)
            reporter.reportNow()
            return ApiResult.Failure(PayError(purchaseResult.resCode))
        }
        return onPurchasedResult(productInfo, purchase, orderSeq, 0)
    }

    override suspend fun getRechargeList(channel: PayChannel): ApiResult<List<ProductInfo>> {
        val reporter = PayStatEvent(PayStatEvent.Action.GET_RECHARGE_LIST).apply {
            channelExtra.put(channel.toStatValue())
        }
        val result = walletHttpService.getRechargeList(
            GetRechargeListReq(
                channelIds = listOf(channel.value),
            )
        )
        AppLogger.logResult("tag_pay", "getRechargeList", result)
        val rechargeData = when (result) {
            is ApiResult.Success -> result.data.data
            is ApiResult.Failure -> {
                reporter.resultExtra.put(CommonEventValue.Result.FAILED)
                reporter.errorCodeExtra.put(result.error.serverCode)
                reporter.reportNow()
                return result
            }
        }
        var rechargeList: List<ProductInfo> = emptyList()
        // Only products under the Default config channel key are read from the server map.
        val products = rechargeData?.channelRechargeMap?.get(ProductConfigChannel.Default.value)?.productInfos
        // Null or empty products are reported as 1010 and returned as RechargeListEmptyError.
        if (products.isNullOrEmpty()) {
            reporter.resultExtra.put(CommonEventValue.Result.FAILED)
            reporter.errorCodeExtra.put(1010)
            reporter.reportNow()
            return ApiResult.Failure(RechargeListEmptyError())
        }
        reporter.resultExtra.put(CommonEventValue.Result.SUCCESS)
        reporter.reportNow()

        val infoReporter = PayStatEvent(PayStatEvent.Action.GET_THIRD_SKU_LIST).apply {
            channelExtra.put(channel.toStatValue())
        }
        // 通过三方渠道获取产品列表
        val purchaseResult = payChannelOf(channel).queryProducts(products.map { it.skuId })
        val purchaseList = mutableListOf<OrderDetails>()
        when (purchaseResult) {
            is ApiResult.Success -> {
                infoReporter.resultExtra.put(CommonEventValue.Result.SUCCESS)
                infoReporter.reportNow()
                purchaseResult.data.forEach {
                    purchaseList.add(it)
                }
                rechargeList = filterProductsWithDetails(products, purchaseList)
            }
            is ApiResult.Failure -> {
                infoReporter.resultExtra.put(CommonEventValue.Result.FAILED)
                infoReporter.errorCodeExtra.put(purchaseResult.error.serverCode)
                infoReporter.reportNow()
                return purchaseResult
            }
        }
        // The cache is replaced only here; every failure path above leaves the previous list in
        // place.
        this.productInfos = rechargeList
        return ApiResult.Success(rechargeList)
    }

    /**
     * Records are handled one after another in the caller's coroutine, and each one is skipped on
     * its own without stopping the rest.
     */
    private suspend fun handleUnDealPurchases(channel: PayChannel, purchaseList: List<RechargeRecord>) {
        purchaseList.forEach { rechargeRecord ->
            // 判断是否是当前用户的有效订单
            val orderNumber = rechargeRecord.errorCode
            // A record is skipped when its non-empty errorCode differs from the current uid, or
            // when it is not successful.
            if ((!orderNumber.isNullOrEmpty() && orderNumber != AccountModule.getUid().toString()) || !rechargeRecord.isSuccessful) {
                return@forEach
            }
            if (rechargeRecord.isPending) {
                // 仅消耗，不验证
                val consumeResult = payChannelOf(channel).consumeOrder(rechargeRecord.paymentType)
                PayStatEvent(PayStatEvent.Action.CONSUME_ORDER).apply {
                    channelExtra.put(channel.toStatValue())
                    resultExtra.put(if (consumeResult is ApiResult.Success) CommonEventValue.Result.SUCCESS else CommonEventValue.Result.FAILED)
                    currencyExtra.put(rechargeRecord.currency)
                    errorCodeExtra.put((consumeResult as? ApiResult.Failure)?.error?.serverCode)
                    priceExtra.put(rechargeRecord.currency)
                    attemptExtra.put(1)
                }.reportNow()
                return@forEach
            }
            // 本地没有产品列表时先请求产品列表，再查找对应产品
            val productInfo = if (!productInfos.isNullOrEmpty()) {
                // A record matches a product by skuId or by renewSkuId against its remark.
                productInfos?.firstOrNull {
                    it.skuId == rechargeRecord.remark || it.renewSkuId == rechargeRecord.remark
                }
            } else {
                // If loading fails, this record is skipped; the cache stays empty, so the next
                // record tries loading again.
                if (getRechargeList(channel) !is ApiResult.Success) {
                    return@forEach
                }
                productInfos?.firstOrNull {
                    it.skuId == rechargeRecord.remark || it.renewSkuId == rechargeRecord.remark
                }
            }
            if (productInfo == null) {
                return@forEach
            }
            // An empty order sequence is passed, and the result is dropped, so failures show only
            // in the reports.
            onPurchasedResult(productInfo, rechargeRecord, "", 1)
        }
    }

    /** Starts the purchase of [productInfo] that a web page asks for, on its order [orderId]. */
    suspend fun openPayment(activity: Activity, productInfo: ProductInfo, orderId: String?): ApiResult<Any> =
        buyProduct(activity, productInfo, orderId)

    /** Forgets the products and the lowest price loaded for the user who logs out. */
    fun onLogout() {
        // Both caches are cleared, so the next query reloads them for the new user.
        productInfos = null
        lowestRechargeMoney = null
    }

}
