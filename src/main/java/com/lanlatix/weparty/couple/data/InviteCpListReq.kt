package com.lanlatix.weparty.couple.data

/** The request for the users a couple invitation may go to. */
class InviteCpListReq
