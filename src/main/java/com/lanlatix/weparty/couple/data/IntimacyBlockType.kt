package com.lanlatix.weparty.couple.data

/** What a missing intimacy blocks the user from doing. */
enum class IntimacyBlockType { SendExclusiveGift }
