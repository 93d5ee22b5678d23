/*
 * Copies five response fields, in order and unchanged, into a RankListResult.
 */
package app.rank.model

internal fun RankListRes.toRewardInfo(): RankListResult {
    return RankListResult(
        rankList,
        mineRankInfo,
        cpRankList,
        cpUserRankInfo,
        scoreType
    )
}
