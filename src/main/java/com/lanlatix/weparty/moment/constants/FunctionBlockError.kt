/*
 * Server error whose message is a moment module string, read at construction.
 */
package com.lanlatix.weparty.moment.constants

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.moment.R
import platform.ServerError

class FunctionBlockError : ServerError(ResourceUtils.getString(R.string.moment_error_function_block))
