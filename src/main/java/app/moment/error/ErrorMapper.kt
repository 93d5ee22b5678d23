/*
 * Replaces a generic server error with a specific error type chosen by its server code; any code
 * without a mapping returns the same error object unchanged.
 */
@file:JvmName("ErrorMapper")

package app.moment.error

import com.lanlatix.weparty.module.common.network.data.ServerCode
import com.lanlatix.weparty.module.wallet.data.CurrencyNotSufficientError
import com.lanlatix.weparty.moment.constants.CommentError
import com.lanlatix.weparty.moment.constants.FunctionBlockError
import com.lanlatix.weparty.moment.constants.InvalidParamError
import platform.ServerError

/**
 * 错误码映射工具
 *
 * 功能说明：将服务端错误码映射为具体的错误类型
 */
fun mapError(error: ServerError): ServerError {
    // Each match builds a new error with no arguments, so nothing from the incoming error is
    // carried into it.
    return when (error.serverCode) {
        // 无效参数错误
        ServerCode.INVALID_PARAM.code -> InvalidParamError()

        // 货币不足错误（余额不足）
        ServerCode.CURRENCY_NOT_ENOUGH.code -> CurrencyNotSufficientError()

        // 功能屏蔽错误
        ServerCode.FUNCTION_BLOCK.code -> FunctionBlockError()

        // 操作限制
        ServerCode.OPERATION_LIMIT.code -> CommentError()

        // 未映射的错误码保持原样
        else -> error
    }
}
