package com.lanlatix.weparty.couple.data

/** A user a couple invitation may go to. */
class InviteCpListRes
