/*
 * Exposes the wallet feature as one object that implements IWalletService itself and forwards
 * every call, with the same arguments and result, to whatever getService() returns. It keeps no
 * state, and each call looks the service up again. emptyService builds a fallback implementation
 * that does nothing: its suspend calls fail with AABModuleNotInitError, its lookups return 0, null
 * or an empty string, and its other methods are no-ops.
 */
package com.lanlatix.weparty.module.wallet

import app.payment.model.ProductInfo

import platform.ApiResult

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner

import com.lanlatix.frame.aab.BaseDynamicModule
import com.lanlatix.frame.aab.constant.AABModuleNotInitError
import com.lanlatix.weparty.commonui.widget.floatview.view.BaseFloatView
import com.lanlatix.weparty.module.wallet.data.Currency

import app.selectable.TypedItem

import wallet.WalletSource

object WalletModule : BaseDynamicModule<IWalletService>(IWalletService::class), IWalletService {

    override fun createView(owner: ViewModelStoreOwner): WalletSource? = getService().createView(owner)

    override fun reset() {
        getService().reset()
    }

    override fun processCode(code: String) {
        getService().processCode(code)
    }

    override fun getBalance(currency: Currency): Long = getService().getBalance(currency)

    override fun createFloatView(data: TypedItem): BaseFloatView? = getService().createFloatView(data)

    override fun init() {
        getService().init()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        getService().onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Unlike getBalance, this reports failure through ApiResult, so callers can tell an error from a
     * real balance.
     */
    override suspend fun queryBalance(currency: Currency): ApiResult<Long> = getService().queryBalance(currency)

    override fun onLogout() {
        getService().onLogout()
    }

    /**
     * Builds a new anonymous implementation on each call; none of its methods use the Activity,
     * Intent, FragmentManager or owner they receive.
     */
    override fun emptyService(): IWalletService {
        return object : IWalletService {

            override fun processCode(code: String) {}

            override fun init() {}

            override fun getTag(): String {
                return ""
            }

            /**
             * Both suspend methods return the same AABModuleNotInitError failure, so a caller
             * waiting for a balance or a payment gets an error result rather than a value.
             */
            override suspend fun queryBalance(currency: Currency): ApiResult<Long> {
                return ApiResult.Failure(AABModuleNotInitError())
            }

            /**
             * In this fallback the balance is simply 0, which a caller of getBalance cannot tell
             * apart from a real zero balance.
             */
            override fun getBalance(currency: Currency): Long {
                return 0L
            }

            override suspend fun openPayment(
                activity: Activity,
                productInfo: ProductInfo,
                extra: String?
            ): ApiResult<Any> {
                return ApiResult.Failure(AABModuleNotInitError())
            }

            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            }

            /**
             * Reports no nested service of its own, unlike WalletModule, whose methods all route
             * through getService().
             */
            override fun getService(): IWalletService? {
                return null
            }

            override fun createView(owner: ViewModelStoreOwner): WalletSource? {
                return null
            }

            override fun createFloatView(data: TypedItem): BaseFloatView? {
                return null
            }

            override fun showRechargeDialog(activity: Activity, fragmentManager: FragmentManager) {

            }

            override fun showCurrencyDialog(
                activity: Activity,
                fragmentManager: FragmentManager,
                currency: Currency
            ) {

            }

            override fun onLogout() {
            }

            override fun reset() {

            }

            override fun refresh() {

            }
        }
    }

    override fun moduleName(): String = "wallet"

    /**
     * Passes the activity, the product and the nullable extra through unchanged and returns the
     * service's ApiResult as it is.
     */
    override suspend fun openPayment(
        activity: Activity,
        productInfo: ProductInfo,
        extra: String?
    ): ApiResult<Any> {
        return getService().openPayment(activity, productInfo, extra)
    }

    /**
     * If getService() returns the object built by emptyService, this is an empty string.
     */
    override fun getTag(): String = getService().getTag()

    override fun showRechargeDialog(activity: Activity, fragmentManager: FragmentManager) {
        getService().showRechargeDialog(activity, fragmentManager)
    }

    override fun showCurrencyDialog(
        activity: Activity,
        fragmentManager: FragmentManager,
        currency: Currency
    ) {
        getService().showCurrencyDialog(activity, fragmentManager, currency)
    }

    /**
     * refresh, reset and init each reach the service separately; this object imposes no order
     * among them.
     */
    override fun refresh() {
        getService().refresh()
    }
}
