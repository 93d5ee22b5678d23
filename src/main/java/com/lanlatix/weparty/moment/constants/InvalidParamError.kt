/*
 * Server error using a shared app string resource, read at construction.
 */
package com.lanlatix.weparty.moment.constants

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import platform.ServerError

class InvalidParamError : ServerError(ResourceUtils.getString(R.string.common_invalid_content))
