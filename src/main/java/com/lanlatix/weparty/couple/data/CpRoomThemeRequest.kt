package com.lanlatix.weparty.couple.data

/** The request that sets a couple's room theme. */
class CpRoomThemeRequest
