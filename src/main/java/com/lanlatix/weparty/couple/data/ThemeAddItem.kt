package com.lanlatix.weparty.couple.data

/** The love house theme list's card that uploads a theme of one's own. */
object ThemeAddItem
