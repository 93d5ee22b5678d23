package com.lanlatix.weparty.module.message.data

/** The sub types of a couple message (body type 7). */
enum class CPMessageSubType(val type: Int) {
    MARRIAGE_PROPOSAL(1),
    WEDDING_INVITATION(2);

    companion object {
        fun fromType(type: Int?): CPMessageSubType? = values().firstOrNull { it.type == type }
    }
}

/** The sub types of a family message (body type 8). */
enum class FamilyMessageSubType(val type: Int) {
    MESSAGE_INVIRE_FAMILY(1);

    companion object {
        fun fromType(type: Int?): FamilyMessageSubType? = values().firstOrNull { it.type == type }
    }
}
