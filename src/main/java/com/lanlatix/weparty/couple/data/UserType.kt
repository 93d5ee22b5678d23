package com.lanlatix.weparty.couple.data

/** Who looks at a love house: the one who proposed, the one who received the proposal, or another user. */
enum class UserType { PROPOSAL, RECEIVER, OTHER }
