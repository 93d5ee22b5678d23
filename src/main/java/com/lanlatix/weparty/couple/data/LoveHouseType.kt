package com.lanlatix.weparty.couple.data

/** Where a couple stands in its love house, by the status the server sends. */
enum class LoveHouseType(val status: Int) {
    NoCouplePartner(0),
    HasCouplePartner(1),
    TimeLimit(2),
    Proposed(3),
    Reject(4),
    Marrying(5),
    IsMarried(6),
    AfterMarried(7);

    companion object {
        /** Whether the couple has a love house: a proposal was made and not rejected. */
        fun isLoveHouse(status: Int): Boolean =
            status == Proposed.status || status == Marrying.status || status == IsMarried.status ||
                status == AfterMarried.status
    }
}
