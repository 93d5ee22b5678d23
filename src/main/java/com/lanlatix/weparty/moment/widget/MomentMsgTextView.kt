/*
 * Builds a short notice for a moment item naming who liked it or who replied, followed by a label
 * from string resources. Likes take precedence: when the like list is non-empty, replies are
 * ignored. The names part is colored with the brand color and the label with grey.
 */
package com.lanlatix.weparty.moment.widget

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.safeSetSpan
import com.lanlatix.weparty.module.moment.data.TopicDetailInfo
import com.lanlatix.weparty.moment.R
import widget.text.truncateName

class MomentMsgTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    /**
     * These labels get a leading space so they sit apart from the names; likeSelfMoreLabel is
     * appended without one.
     */
    private val replySelfLabel = " " + ResourceUtils.getString(R.string.moment_topic_comment_reply_self_label)
    private val commandSelfLabel = " " + ResourceUtils.getString(R.string.moment_topic_comment_command_self_label)
    private val likeSelfLabel = " " + ResourceUtils.getString(R.string.moment_topic_comment_like_self_label)
    private val likeSelfMoreLabel = ResourceUtils.getString(R.string.moment_topic_comment_like_self_more_label)

    fun setMsgContent(item: TopicDetailInfo) {
        val content = StringBuffer()
        val nameStr = StringBuffer()
        // With no likes and no replies, both buffers stay empty and the text is set to an empty
        // string.
        if (item.likeInfoList.isNullOrEmpty()) {
            if (!item.replyInfo.isNullOrEmpty()) {
                val replyData = item.replyInfo!![0]
                nameStr.append(truncateName(replyData.replyUserInfo?.name, 10))
                content.append(nameStr.toString())
                // A null or zero answerUid selects the comment label, and any other id selects the
                // reply label.
                if (replyData.answerUid == null || replyData.answerUid == 0L) {
                    content.append(commandSelfLabel)
                } else {
                    content.append(replySelfLabel)
                }
            }
        } else {
            val likeInfoList = item.likeInfoList!!
            // With likers A, B and C, the text is "A,B" plus likeSelfMoreLabel. With two likers it
            // is "A,B" plus likeSelfLabel, and with one it is "A" plus likeSelfLabel. The second
            // name uses truncateName's default length, not 10.
            if(item.likeInfoList?.size!! > 1){
                nameStr.append(truncateName(likeInfoList[0].userInfo?.name, 10))
                nameStr.append(",")
                nameStr.append(truncateName(likeInfoList[1].userInfo?.name))
            }else{
                nameStr.append(truncateName(likeInfoList[0].userInfo?.name, 10))
            }
            content.append(nameStr.toString())
            if(likeInfoList.size > 2){
                content.append(likeSelfMoreLabel)
            }else {
                content.append(likeSelfLabel)
            }
        }

        val spannableString = SpannableString(content)
        val spanFirst =
            ForegroundColorSpan(ResourceUtils.getColor(com.lanlatix.frame.style.R.color.color_brand_solid))
        // Boundary between the names and the label; e.g. names "A,B" give 3, so characters 0 to 2
        // get the brand color.
        val first = nameStr.length
        spannableString.safeSetSpan(spanFirst, 0, nameStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.apply {
            val spanSecond =
                ForegroundColorSpan(
                    ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FF777777)
                )
            // Colors everything from the end of the names to the end of the text.
            safeSetSpan(spanSecond, first, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        text = spannableString
    }

}
