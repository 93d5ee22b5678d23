package room.protocol

import com.lanlatix.weparty.module.room.data.MicOperate
import com.lanlatix.weparty.module.room.sdk.data.MicIndex
import platform.ApiResult

/** How a mic operation on a seat ended. */
data class MicResult(val operate: MicOperate, val micIndex: MicIndex, val result: ApiResult<Any>)
