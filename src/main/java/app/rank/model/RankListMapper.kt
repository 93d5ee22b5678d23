package app.rank.model

/**
 * Passes push fields by position; the order must match RankListResult's constructor.
 */
internal fun PkInfoPush.toRewardInfo(): RankListResult {
    return RankListResult(
        rankType(),
        rankList(),
        myRank(),
        totalCount(),
        seqId()
    )
}
