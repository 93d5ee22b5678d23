package com.lanlatix.weparty.couple.data

/** A gift that blessed a user's couple. */
class CpBlessGiftListRes
