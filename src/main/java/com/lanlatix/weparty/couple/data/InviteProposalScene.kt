package com.lanlatix.weparty.couple.data

/** Where a ring proposal was sent from. */
enum class InviteProposalScene { GIFT_PANEL }
