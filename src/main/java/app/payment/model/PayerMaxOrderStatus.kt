/*
 * Gson-mapped order status record: status is a non-null Int, and every other field, from error
 * code and message to amount, currency, payment type and order id, is a nullable String.
 */
package app.payment.model

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

data class PayerMaxOrderStatus(
    @SerializedName("status")
    val status: Int,
    @SerializedName("errorCode")
    @GsonNullable
    val errorCode: String?,
    @SerializedName("errorMsg")
    @GsonNullable
    val errorMsg: String?,
    @SerializedName("payAmount")
    @GsonNullable
    val payAmount: String?,
    @SerializedName("payCurrency")
    @GsonNullable
    val payCurrency: String?,
    @SerializedName("paymentType")
    @GsonNullable
    val paymentType: String?,
    @SerializedName("orderId")
    @GsonNullable
    val orderId: String?
)
