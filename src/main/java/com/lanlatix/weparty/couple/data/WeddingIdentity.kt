package com.lanlatix.weparty.couple.data

/** Who one is at a wedding, by the seat he sits on. */
enum class WeddingIdentity(val type: Int) {
    NORMAL(0),
    GROOM(1),
    BRIDE(2),
    MC(3),
    PARTNER_GROOMS_MAN(4),
    PARTNER_BRIDES_MAID(5)
}
