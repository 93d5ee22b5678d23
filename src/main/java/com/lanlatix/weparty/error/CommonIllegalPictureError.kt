/*
 * Server error whose message is the illegal-picture string resource, fetched at each construction.
 */
package com.lanlatix.weparty.error

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import platform.ServerError

class CommonIllegalPictureError :
        ServerError(ResourceUtils.getString(R.string.common_illegal_picture))
