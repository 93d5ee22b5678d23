package com.lanlatix.weparty.couple.data

/** The kind of an IM proposal (user/cpProposalIm): an invitation to the couple's wedding. */
enum class CpProposalType(val type: Int) {
    WEDDING_INVITATION(1),
}
