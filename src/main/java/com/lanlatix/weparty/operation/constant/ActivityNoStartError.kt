/*
 * Server error carrying the localized not-started text, read from resources on construction.
 */
package com.lanlatix.weparty.operation.constant

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.operation.R
import platform.ServerError

class ActivityNoStartError: ServerError(ResourceUtils.getString(R.string.operation_activity_no_start))
