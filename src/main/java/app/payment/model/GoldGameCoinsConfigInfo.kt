/*
 * Exchange configuration entry with six Int fields that Gson reads under matching keys. equals
 * compares every field, and hashCode folds them in declaration order with the multiplier 31.
 */
package app.payment.model

import com.google.gson.annotations.SerializedName

class GoldGameCoinsConfigInfo(
    // 钻石数量
    @SerializedName("diamondNum")
    val diamondNum: Int,
    // 砖石赠送的金币数
    @SerializedName("giftCoins")
    val giftCoins: Int,
    // 可兑换的金币币种数量
    @SerializedName("gameCoinNum")
    val gameCoinNum: Int,
    // 兑换类型
    @SerializedName("exchangeType")
    val exchangeType: Int,
    // 不使用钻石赠送，可兑换的金币币种数量
    @SerializedName("goldNum")
    val goldNum: Int,
    // id
    @SerializedName("id")
    val id: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is GoldGameCoinsConfigInfo) {
            if (diamondNum != other.diamondNum) return false
            if (giftCoins != other.giftCoins) return false
            if (gameCoinNum != other.gameCoinNum) return false
            if (exchangeType != other.exchangeType) return false
            if (goldNum != other.goldNum) return false
            if (id != other.id) return false
            return true
        }
        return false
    }

    /**
     * Int fields are added directly, without calling hashCode(). For example, diamondNum 1,
     * giftCoins 1 and the rest 0 run through 1, 32, 992, 30752, 953312 and give 29552672. Large
     * values wrap on Int overflow, which is harmless for a hash.
     */
    override fun hashCode(): Int {
        var result = diamondNum
        result = 31 * result + giftCoins
        result = 31 * result + gameCoinNum
        result = 31 * result + exchangeType
        result = 31 * result + goldNum
        result = 31 * result + id
        return result
    }

    override fun toString(): String {
        return "GoldGameCoinsConfigInfo(diamondNum=$diamondNum, giftCoins=$giftCoins, gameCoinNum=$gameCoinNum, exchangeType=$exchangeType, goldNum=$goldNum, id=$id)"
    }
}
