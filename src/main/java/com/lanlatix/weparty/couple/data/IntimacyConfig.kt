package com.lanlatix.weparty.couple.data

/** The look of one intimacy level. */
class IntimacyConfig
