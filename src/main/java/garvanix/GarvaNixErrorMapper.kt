/*
 * Turns a server error into a match-specific error when its code means tags must be set first or
 * no match chance remains; any other error is returned unchanged.
 */
package garvanix

import com.lanlatix.weparty.module.common.network.data.ServerCode
import com.lanlatix.weparty.module.message.match.constant.GarvaNixMustSetTags
import com.lanlatix.weparty.module.message.match.constant.GarvaNixNoChanceToMatch
import platform.ServerError

fun mapGarvaNixError(error: ServerError): ServerError {
    val code = error.serverCode
    return when {
        code == ServerCode.MUST_SET_LABEL_BEFORE_MATCH.code -> {
            GarvaNixMustSetTags()
        }
        code == ServerCode.NO_CHANCE_TO_MATCH.code -> {
            GarvaNixNoChanceToMatch()
        }
        else -> error
    }
}
