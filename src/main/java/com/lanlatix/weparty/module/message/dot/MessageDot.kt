package com.lanlatix.weparty.module.message.dot

import com.lanlatix.frame.dot.Dot

/**
 * The message tab's dot, lit while messages are unread.
 */
val messageDot: Dot by lazy { Dot(arrayListOf(), "MessageDot") }
