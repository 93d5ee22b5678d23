/*
 * Holds one moment topic as received from the server under the Gson field names, moves it between
 * Android components as a Parcelable, and feeds it to list diffing as a DiffItem. Only the
 * constructor fields are parceled, compared by equals and hashed. The body fields (createTime,
 * giftCount, roomId, isFollow, status, cacheAvatarFrame) are not written to the parcel, so they
 * come back at their defaults after a round trip. List diffing treats two items as the same topic
 * when their content is equal, then compares counts, lists and body fields to decide whether to
 * rebind.
 */
package com.lanlatix.weparty.module.moment.data

import android.os.Parcel
import android.os.Parcelable

import com.lanlatix.weparty.module.profile.ProfileModule
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

import decor.model.AvatarFrameConfig
import app.room.notify.ListDiffItem as DiffItem

data class TopicDetailInfo(
    @SerializedName("likeCount") var likeCount: Long,
    @GsonNullable
    @SerializedName("likeInfos") var likeInfoList: List<LikeUserInfo>?,
    @SerializedName("replyCount") var replyCount: Long,
    @GsonNullable
    @SerializedName("replyInfos") var replyInfo: List<ReplyInfo>?,
    @SerializedName("topicInfo") val content: TopicContentInfo,
    @GsonNullable @SerializedName("giftCoins") var giftCoins: Long = 0L,
) : DiffItem, Parcelable {

    var createTime: Long = 0
    var giftCount = 0
    var roomId: Long? = null
    /**
     * Gson skips transient fields by default, so this is neither read from nor written to JSON; it
     * is also left out of the parcel, so it only lives on this instance.
     */
    @Transient
    var cacheAvatarFrame: AvatarFrameConfig? = null
    var isFollow: Boolean? = null
    var status = 0


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in a fixed order that createFromParcel reads back exactly. Each nullable list
     * is written as a 0 flag for null, or as a 1 flag followed by its size and then each item, so
     * an empty list (1, 0) stays distinct from null (0).
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(likeCount)
        if (likeInfoList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(likeInfoList!!.size)
            for (item in likeInfoList!!) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeLong(replyCount)
        if (replyInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(replyInfo!!.size)
            for (item in replyInfo!!) {
                item.writeToParcel(parcel, flags)
            }
        }
        content.writeToParcel(parcel, flags)
        parcel.writeLong(giftCoins)
    }

    /**
     * Reads in the same order as writeToParcel, so changing one side without the other shifts
     * every later read. Each list is rebuilt as a new ArrayList sized from the count in the
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<TopicDetailInfo> {
        override fun createFromParcel(parcel: Parcel): TopicDetailInfo {
            val likeCount = parcel.readLong()
            val likeInfoListFlag = parcel.readInt()
            val likeInfoList = if (likeInfoListFlag == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<LikeUserInfo>(size).apply {
                    for (i in 0 until size) {
                        add(LikeUserInfo.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val replyCount = parcel.readLong()
            val replyInfoFlag = parcel.readInt()
            val postInfo = if (replyInfoFlag == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<ReplyInfo>(size).apply {
                    for (i in 0 until size) {
                        add(ReplyInfo.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val content = TopicContentInfo.CREATOR.createFromParcel(parcel)
            val giftCoins = parcel.readLong()
            return TopicDetailInfo(
                likeCount,
                likeInfoList,
                replyCount,
                postInfo,
                content,
                giftCoins
            )
        }

        override fun newArray(size: Int): Array<TopicDetailInfo?> {
            return arrayOfNulls(size)
        }
    }



    /**
     * Only a positive id counts: null, 0 or -5 give false, and 12 gives true.
     */
    fun isInRoom(): Boolean {
        return roomId != null && (roomId ?: 0L) > 0L
    }

    // True when the current user is among the users who liked this topic
    fun isLike(): Boolean {
        // A null list becomes empty through orEmpty, so a topic with no like data reports false;
        // entries whose userInfo is null never match.
        val isLike =
            likeInfoList?.filter { it.userInfo != null && it.userInfo!!.uid == ProfileModule.getCurrentUid() }.orEmpty()
        return !isLike.isNullOrEmpty()
    }


    override fun toString(): String {
        return "TopicDetailInfo(likeCount=$likeCount, likeInfoList=$likeInfoList, replyCount=$replyCount, replyInfo=$replyInfo, content=$content, giftCoins=$giftCoins)"
    }


    /**
     * Compares only the six constructor fields, so two topics that differ only in roomId, status
     * or another body field are equal; hashCode mixes the same six fields to stay consistent with
     * this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other != null) {
            if (other !is TopicDetailInfo) return false
        } else return false
        if (likeCount != other.likeCount) return false
        if (likeInfoList != other.likeInfoList) return false
        if (replyCount != other.replyCount) return false
        if (replyInfo != other.replyInfo) return false
        if (content != other.content) return false
        if (giftCoins != other.giftCoins) return false

        return true
    }

    override fun hashCode(): Int {
        var result = likeCount.hashCode()
        result = 31 * result + (likeInfoList?.hashCode() ?: 0)
        result = 31 * result + replyCount.hashCode()
        result = 31 * result + (replyInfo?.hashCode() ?: 0)
        result = 31 * result + content.hashCode()
        result = 31 * result + giftCoins.hashCode()
        return result
    }

    /**
     * Item identity here is equality of the topic content. A changed like count or reply list
     * therefore counts as the same item with new contents, not as a different item.
     */
    override fun areItemsTheSame(newItem: DiffItem): Boolean {
        if (newItem !is TopicDetailInfo) return false
        return content == newItem.content
    }

    /**
     * Goes beyond equals by also comparing giftCount, roomId, cacheAvatarFrame, isFollow and
     * status, so a change to any body field causes a rebind even though equals ignores it. From
     * content, only the author uid is checked here, since content equality already decided item
     * identity.
     */
    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        if (newItem !is TopicDetailInfo) return false
        return likeCount == newItem.likeCount && likeInfoList == newItem.likeInfoList
                && replyCount == newItem.replyCount && replyInfo == newItem.replyInfo
                && content.userInfo?.uid == newItem.content.userInfo?.uid && giftCoins == newItem.giftCoins
                && giftCount == newItem.giftCount && roomId == newItem.roomId
                && cacheAvatarFrame == newItem.cacheAvatarFrame && isFollow == newItem.isFollow &&
                status == newItem.status
    }

}
