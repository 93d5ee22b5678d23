package com.lanlatix.weparty.module.family.data

/** How a family takes new members: anyone joins at once, or the owner reviews each request. */
enum class FamilyJoinMode(val mode: Int) {
    FREE(1),
    REVIEW(2)
}

/** The owner's answer to a join request. */
enum class FamilyReviewOp(val op: Int) {
    PASS(1),
    REJECT(2)
}

/** The family rank boards, by the type the server's board request names. */
enum class FamilyRankType(val type: Int) {
    DAILY(1),
    WEEKLY(2),
    SEASON(3)
}

/** Where a join application stands: [TO_HANDLE] waits for the owner, who passes or rejects it. */
enum class FamilyApplyStatus(val value: Int) {
    INVALID(0),
    TO_HANDLE(1),
    PASSED(2),
    REJECTED(3);

    companion object {
        fun fromValue(value: Int): FamilyApplyStatus? = values().firstOrNull { it.value == value }
    }
}
