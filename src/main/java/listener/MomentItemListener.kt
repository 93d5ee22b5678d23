package listener

import com.lanlatix.weparty.module.moment.data.TopicDetailInfo

/** What the moment detail screen answers for the moment it shows: a tap on it, on a user, and its translation. */
interface MomentItemListener {
    fun clickItem(topicDetailInfo: TopicDetailInfo)

    fun clickUser(uid: Long)

    fun translate(topicInfo: TopicDetailInfo)
}
