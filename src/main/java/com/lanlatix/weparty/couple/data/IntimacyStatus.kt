package com.lanlatix.weparty.couple.data

/** The state of an intimacy relation. */
class IntimacyStatus
