package com.lanlatix.weparty.couple.data

/** A couple's guard ranking board. */
class CpProtectRankBoardRes
