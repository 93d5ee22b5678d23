/*
 * Server error with only the couple_friend_over text; no server code is passed.
 */
package com.lanlatix.weparty.module.couple.constant

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import platform.ServerError

class IntimacyOverFriendError : ServerError(ResourceUtils.getString(R.string.couple_friend_over))
