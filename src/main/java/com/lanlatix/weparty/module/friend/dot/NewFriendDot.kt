package com.lanlatix.weparty.module.friend.dot

import com.lanlatix.frame.dot.Dot

/** The count of new friends not yet seen on the friend list; the list sets it to 0 when left. */
val newFriendDot: Dot by lazy { Dot(arrayListOf(), "NewFriendDot") }
