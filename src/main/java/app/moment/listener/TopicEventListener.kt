/*
 * Callbacks for topic interactions: clickUser, clickOperation and translate must be implemented,
 * and the rest do nothing by default.
 */
package app.moment.listener

import android.view.View
import com.lanlatix.weparty.module.moment.data.ReplyInfo
import com.lanlatix.weparty.module.moment.data.TopicContentInfo
import com.lanlatix.weparty.module.moment.data.TopicDetailInfo

interface TopicEventListener {

    fun clickUser(userId: Long)
    fun clickOperation(item: TopicDetailInfo)
    fun translate(item: TopicDetailInfo)
    /**
     * Only id is required; parentId, replayUid and replayNick default to null when omitted.
     */
    fun clickReply(id: Long, parentId: Long? = null, replayUid: Long? = null, replayNick: String? = null) {}
    fun clickLike(id: Long, isLike: Boolean) {}
    fun clickItem(item: TopicDetailInfo) {}
    fun longClickContent(topicContentInfo: TopicContentInfo) {}
    fun longClickReply(v: View, topicInfo: TopicDetailInfo, replyInfo: ReplyInfo) {}
}
