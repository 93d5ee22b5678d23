/*
 * Gson model of a match-order push carrying the order info, a TTL, a notify type and a taker user
 * type, all annotated @Must. Kotlin names differ from the JSON keys, for example orderInfo reads
 * matchOrderInfo.
 */
package app.match.model

import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

data class MatchOrderNotify(
    @Must
    @SerializedName("matchOrderInfo")
    val orderInfo: MatchOrderInfo,
    @Must
    @SerializedName("orderTTL")
    val orderTtl: Int,
    @Must
    @SerializedName("orderNotifyType")
    val orderNotifyType: Int,
    @Must
    @SerializedName("takeOrderUserType")
    val takeOrderUserType: Int
) {
    /**
     * The log text relabels orderTtl as ttlS and orderNotifyType as opType.
     */
    override fun toString(): String {
        return "MatchOrderNotify(orderInfo=$orderInfo, ttlS=$orderTtl, opType=$orderNotifyType, userType=$takeOrderUserType)"
    }
}
