/*
 * Server error carrying both the invisible-forbidden string resource as its message and the
 * INVISIABLE_FORBIDDEN server code value.
 */
package com.lanlatix.weparty.error

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.common.network.data.ServerCode
import platform.ServerError

class InvisibleForbiddenError : ServerError(
        ResourceUtils.getString(R.string.common_invisible_forbidden),
        code = ServerCode.INVISIABLE_FORBIDDEN.code
)
