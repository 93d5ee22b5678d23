package com.lanlatix.weparty.couple.data

/** A couple's detail, as the couple service returns it for a user. */
class DecorApi
