package com.lanlatix.weparty.profile.data

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R
import com.lanlatix.weparty.module.common.network.data.ServerCode
import platform.ServerError

/** The server knows no registered user under the id that was asked for. */
class IdNoExistError :
        ServerError(ResourceUtils.getString(R.string.common_id_no_exist), code = ServerCode.NOT_REGISTER.code)
