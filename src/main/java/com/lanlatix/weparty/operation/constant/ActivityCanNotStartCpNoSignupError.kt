/*
 * Server error whose message is the localized no-signup text, looked up from resources each time
 * one is constructed.
 */
package com.lanlatix.weparty.operation.constant

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.operation.R
import platform.ServerError

class ActivityCanNotStartCpNoSignupError : ServerError(ResourceUtils.getString(R.string.operation_activity_cannot_start_cp_no_signup))
