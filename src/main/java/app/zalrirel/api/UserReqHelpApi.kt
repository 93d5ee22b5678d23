/*
 * Declares a frame API typed on its nested listener, whose single callback delivers each
 * UserReqHelpNotify for a user's help request.
 */
package app.zalrirel.api

import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.frame.frame.IBaseFrame
import com.lanlatix.weparty.module.zalrirel.data.UserReqHelpNotify

interface UserReqHelpApi: IBaseFrame<UserReqHelpApi.UserReqHelpListener> {

    interface UserReqHelpListener: BaseListener {
        /**
         * 收到用户请求帮助通知
         */
        fun onUserReqHelp(notify: UserReqHelpNotify)
    }

}
