/*
 * Pairs a billing result code with optional purchase info.
 */
package app.billing.google

import app.payment.model.PurchaseInfo

data class PurchaseResult(val resCode: Int, val purchaseInfo: PurchaseInfo?)
