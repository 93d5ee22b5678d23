package com.lanlatix.weparty.module.moment.dot

import com.lanlatix.frame.dot.Dot

private val momentMessageDotDelegate: Lazy<Dot> = lazy { Dot(arrayListOf(), "MomentMessageDot") }

private val momentFollowDotDelegate: Lazy<Dot> = lazy { Dot(arrayListOf(), "MomentFollowDot") }

/** Lit while moment messages (likes, replies) are unread. */
fun momentMessageDot(): Dot = momentMessageDotDelegate.value

/** Lit while followed users have posted moments not seen yet. */
fun momentFollowDot(): Dot = momentFollowDotDelegate.value

/**
 * The moment tab's dot: lit while either of its children is, or while posted to directly.
 */
val momentDot: Dot by lazy { Dot(arrayListOf(momentFollowDot(), momentMessageDot()), "MomentDot") }
