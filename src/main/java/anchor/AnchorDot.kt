package anchor

import androidx.lifecycle.LiveData
import anchor.message.model.AnchorMessage
import com.lanlatix.weparty.module.anchor.data.AnchorMessageReplyCode
import platform.ApiResult

/**
 * The anchor messages of the current user, as the home page observes them: each message that
 * arrives, and the reply to one of them.
 */
interface AnchorDot {
    fun messageLiveData(): LiveData<AnchorMessage>

    /** Fetches the pending anchor messages again. */
    fun refresh()

    fun replyMessage(messageId: Long, messageType: Int, code: AnchorMessageReplyCode): LiveData<ApiResult<Any?>>
}
