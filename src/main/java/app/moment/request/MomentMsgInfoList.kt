/*
 * Flattens three Gson-filled maps keyed by topic ID strings into one list of TopicDetailInfo
 * entries, sorted newest first. Likes give one entry per topic and replies give one entry per
 * reply. An entry is built only when the topic map has content for that ID, and is dropped
 * otherwise. Each buildTopicDetails call builds fresh entries.
 */
package app.moment.request

import com.lanlatix.weparty.module.moment.data.LikeUserInfo
import com.lanlatix.weparty.module.moment.data.ReplyInfo
import com.lanlatix.weparty.module.moment.data.TopicContentInfo
import com.lanlatix.weparty.module.moment.data.TopicDetailInfo
import com.google.gson.annotations.SerializedName

data class MomentMsgInfoList(
    @SerializedName("score")
    val score: Long,
    @SerializedName("topicId2LikeInfosMap")
    private var topicId2LikeInfoMap: HashMap<String, List<LikeUserInfo>>,
    @SerializedName("topicId2ReplyInfosMap")
    private var topicId2ReplyInfoMap: HashMap<String, List<ReplyInfo>>,
    @SerializedName("topicId2TopicInfoMap")
    private var topicId2TopicInfoMap: HashMap<String, TopicContentInfo>
) {

    class CreateTimeComparator : Comparator<TopicDetailInfo> {
        override fun compare(o: TopicDetailInfo, o1: TopicDetailInfo): Int {
            // Compares the second argument to the first, so createTime sorts in descending order.
            // For example, createTimes 5, 9, 7 come out as 9, 7, 5.
            return o1.createTime.compareTo(o.createTime)
        }
    }


    fun buildTopicDetails(): List<TopicDetailInfo> {
        val datas: ArrayList<TopicDetailInfo> = ArrayList()

        // Each topic with likes gets one entry holding its whole like list. Its createTime is the
        // largest positive like createTs, or 0 when there is none; likes at 0, 40, 25 give 40.
        val likeEntries = topicId2LikeInfoMap.entries.iterator()
        while (likeEntries.hasNext()) {
            val rs = likeEntries.next()
            val topicId = rs.key
            val likeInfos = rs.value
            val relatedTopic = topicId2TopicInfoMap[topicId]
            val momentMsgInfo = if (relatedTopic != null) {
                TopicDetailInfo(0, null, 0, null, relatedTopic)
            } else {
                null
            }
            momentMsgInfo?.status = relatedTopic?.status ?: 0
            momentMsgInfo?.likeInfoList = likeInfos
            var maxCreateTs = 0L
            for (info in likeInfos) {
                if (info.createTs > 0 && info.createTs > maxCreateTs) {
                    maxCreateTs = info.createTs
                }
            }
            momentMsgInfo?.createTime = maxCreateTs
            if (momentMsgInfo != null) {
                datas.add(momentMsgInfo)
            }
        }

        val replyEntries = topicId2ReplyInfoMap.entries.iterator()
        while (replyEntries.hasNext()) {
            val rs = replyEntries.next()
            val topicId = rs.key
            val replyInfos = rs.value
            val relatedTopic = topicId2TopicInfoMap[topicId]


            // Unlike likes, each reply gets its own entry wrapping a one-element list, so three
            // replies on a topic yield three entries, each timed by its reply's createTs or 0 when
            // that is null.
            for (replyInfo in replyInfos) {
                val momentMsgInfo = if (relatedTopic != null) {
                    TopicDetailInfo(0, null, 0, null, relatedTopic)
                } else {
                    null
                }
                momentMsgInfo?.status = relatedTopic?.status ?: 0
                val replyList = ArrayList<ReplyInfo>()
                replyList.add(replyInfo)
                momentMsgInfo?.replyInfo = replyList
                if (momentMsgInfo != null) {
                    momentMsgInfo.createTime = replyInfo.createTs ?: 0L
                }
                if (momentMsgInfo != null) {
                    datas.add(momentMsgInfo)
                }
            }
        }
        // Kotlin's sortWith is stable, so when createTime is equal, like entries stay ahead of
        // reply entries.
        if (datas.size > 1) {
            datas.sortWith(MomentMsgInfoList.CreateTimeComparator())
        }
        return datas
    }
}
