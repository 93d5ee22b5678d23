/*
 * Immutable snapshot of two Long coin counts and a status that defaults to 0 when omitted.
 */
package aladdin

data class AladdinInfo(
    val coinBonus: Long,    // 神灯当前金币数量
    val totalCoinBonus: Long,   // 已领取的神灯金币
    val status: Int = 0,
) {
    companion object;

    /**
     * Replaces the generated string with colon-separated fields in a fixed order.
     */
    override fun toString(): String {
        return "AladdinInfo(" +
                "coinBonus:$coinBonus, " +
                "totalCoinBonus:$totalCoinBonus, " +
                "status:$status" +
                ")"
    }
}
