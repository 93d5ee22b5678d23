package com.lanlatix.weparty.couple.data

/** The request for a couple's guard ranking. */
class CpProtectRankRequest
