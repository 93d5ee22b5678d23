/*
 * Delete acts on a TopicDetailInfo and report on a TopicContentInfo; neither has a default body.
 */
package app.moment.listener

import com.lanlatix.weparty.module.moment.data.TopicContentInfo
import com.lanlatix.weparty.module.moment.data.TopicDetailInfo

interface TopicActionListener {
    fun clickTopicDelete(item: TopicDetailInfo)
    fun clickTopicReport(item: TopicContentInfo)
}
