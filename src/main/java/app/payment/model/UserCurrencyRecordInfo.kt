/*
 * Record of one currency change: the balance before and after, the amount, the operation, the
 * time, and an optional channel and reason. Gson maps each field by key, and the keys coinFrom and
 * coinTo land in lastBalance and newBalance. equals and hashCode cover all nine fields, including
 * the two nullable strings.
 */
package app.payment.model

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

class UserCurrencyRecordInfo(
    // 交易流水id
    @SerializedName("orderId")
    val orderId: String,
    // 渠道类型
    @GsonNullable
    @SerializedName("channel")
    val channel: String?,
    // 金币类型
    @SerializedName("currencyType")
    val currencyType: Int,
    // 金币类型减之前的余额
    @GsonNullable
    @SerializedName("coinFrom")
    val lastBalance: Long = 0,
    // 金币类型减之后的余额
    @GsonNullable
    @SerializedName("coinTo")
    val newBalance: Long = 0,
    // 金币类型对应的数额
    @SerializedName("amount")
    val amount: Int,
    // 操作类型
    @SerializedName("op")
    val op: Int,
    // 时间
    @SerializedName("recordTs")
    val recordTs: Long,
    // 原因
    @GsonNullable
    @SerializedName("reason")
    val reason: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is UserCurrencyRecordInfo) {
            if (orderId != other.orderId) return false
            if (channel != other.channel) return false
            if (currencyType != other.currencyType) return false
            if (lastBalance != other.lastBalance) return false
            if (newBalance != other.newBalance) return false
            if (amount != other.amount) return false
            if (op != other.op) return false
            if (recordTs != other.recordTs) return false
            if (reason != other.reason) return false
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        var result = orderId.hashCode()
        // A null channel adds 0 here, and two nulls are equal in equals, so records without a
        // channel still match each other.
        result = 31 * result + (channel?.hashCode() ?: 0)
        result = 31 * result + currencyType
        // Both balances are Long and are hashed with hashCode; amount stays an Int and is added
        // directly.
        result = 31 * result + lastBalance.hashCode()
        result = 31 * result + newBalance.hashCode()
        result = 31 * result + amount
        result = 31 * result + op
        result = 31 * result + recordTs.hashCode()
        result = 31 * result + (reason?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UserCurrencyRecordInfo(orderId=$orderId, channel=$channel, currencyType=$currencyType, lastBalance=$lastBalance, newBalance=$newBalance, amount=$amount, op=$op, recordTs=$recordTs, reason=$reason)"
    }
}
