package com.lanlatix.weparty.module.follow.dot

import com.lanlatix.frame.dot.Dot

private val followDotDelegate: Lazy<Dot> = lazy { Dot(arrayListOf(), "FollowDot") }

/**
 * Lit while the user has new fans to look at; part of the me tab's dot.
 */
fun getFollowDot(): Dot = followDotDelegate.value
