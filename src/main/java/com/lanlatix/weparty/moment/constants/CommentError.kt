/*
 * Server error whose message is a moment module string, read at construction.
 */
package com.lanlatix.weparty.moment.constants

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.moment.R
import platform.ServerError

class CommentError : ServerError(ResourceUtils.getString(R.string.momnet_comment_more_than_time))
