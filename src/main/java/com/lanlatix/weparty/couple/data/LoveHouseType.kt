package com.lanlatix.weparty.couple.data

/**
 * The couple state of a user's love house, as the status code of its couple info: no partner, a
 * partner (for good or for a time), a proposal waiting or refused, the wedding and after it.
 */
enum class LoveHouseType(val status: Int) {
    NoCouplePartner(0),
    HasCouplePartner(1),
    TimeLimit(2),
    Proposed(3),
    Reject(4),
    IsMarried(5),
    Marrying(6),
    AfterMarried(7);

    companion object {
        /** Whether [status] is one of a couple: a partner, for good or for a time, married or marrying. */
        fun isCoupleStatus(status: Int) = status in setOf(HasCouplePartner.status, TimeLimit.status, IsMarried.status, Marrying.status, AfterMarried.status)
        /** Whether the couple has a love house: a proposal was made and not rejected. */
        fun isLoveHouse(status: Int): Boolean =
            status == Proposed.status || status == Marrying.status || status == IsMarried.status ||
                status == AfterMarried.status
        /** Whether the couple is married: the wedding held, or after it. */
        fun isMarried(status: Int?) = status == IsMarried.status || status == AfterMarried.status
    }
}
