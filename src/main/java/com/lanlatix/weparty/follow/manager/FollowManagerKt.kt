package com.lanlatix.weparty.follow.manager

val followManager by lazy { FollowManager() }

/** The one follow manager of the app. */
@JvmName("followManagerInstance")
fun getFollowManager(): FollowManager = followManager
