/*
 * Server error with only the couple_invite_self text; no server code is passed.
 */
package com.lanlatix.weparty.module.couple.constant

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import platform.ServerError

class InviteYourselfError : ServerError(ResourceUtils.getString(R.string.couple_invite_self))
