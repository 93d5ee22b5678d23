/*
 * Turns the billing client's setup callback into the outcome of a suspended connect. An OK
 * response resumes the waiting coroutine with the BillingResult, and any other code resumes it
 * with GoogleBilling.BillingConnectionException. The passed-in AtomicBoolean decides which
 * callback may resume.
 */
package com.lanlatix.weparty.wallet.pay

import com.lanlatix.frame.log.AppLogger
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class BillingSetupListener(
    private val connected: AtomicBoolean,
    private val continuation: CancellableContinuation<BillingResult>,
) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        AppLogger.logInfoText("tag_google_billing", "onBillingSetupFinished, resultCode: ${billingResult.responseCode}, debugMessage:${billingResult.debugMessage}")
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // compareAndSet flips the flag on the first callback of either outcome, so a later
            // setup callback cannot resume the same continuation twice. isActive skips a caller
            // that was already cancelled.
            if (connected.compareAndSet(false, true) && continuation.isActive) {
                AppLogger.logInfoText("tag_google_billing", "Billing setup finished successfully.")
                continuation.resume(billingResult)
            }
        } else {
            if (connected.compareAndSet(false, true) && continuation.isActive) {
                continuation.resumeWithException(GoogleBilling.BillingConnectionException(billingResult))
            }
        }
    }

    /**
     * Disconnection is only logged; it neither resets the flag nor resumes anything.
     */
    override fun onBillingServiceDisconnected() {
        AppLogger.logInfoText("tag_google_billing", "onBillingServiceDisconnected")
    }
}
