package com.lanlatix.weparty.couple.data

/** What a sent gift or a couple guard gives back. */
class CoupleGiftInfo
