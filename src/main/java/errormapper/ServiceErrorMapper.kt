package errormapper

import com.lanlatix.weparty.error.CommonFunctionNoOpenError
import com.lanlatix.weparty.module.common.network.data.ServerCode
import platform.ServerError

/** A feature's server error: an unconfigured feature (UN_CONFIG) is not open; other errors pass unchanged. */
fun ServerError.serviceErrorMapper(): ServerError =
    if (serverCode == ServerCode.UN_CONFIG.code) CommonFunctionNoOpenError() else this
