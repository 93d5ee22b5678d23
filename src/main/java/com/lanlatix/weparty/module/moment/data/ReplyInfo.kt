/*
 * Models one reply under a topic. It is read from JSON through Gson field names and passed between
 * Android components as a Parcelable. It also acts as a list diff item: areItemsTheSame pairs
 * entries by replyId, and areContentsTheSame decides whether a paired entry has changed.
 * writeToParcel and CREATOR.createFromParcel share one fixed field order, in which each nullable
 * field is preceded by an int presence flag, so the two must always be changed together.
 */
package com.lanlatix.weparty.module.moment.data

import app.room.notify.ListDiffItem as DiffItem
import android.os.Parcel
import android.os.Parcelable
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

data class ReplyInfo(
    @SerializedName("topicId")
    val topicId: Long,
    @SerializedName("replyId")
    val replyId: Long,
    @SerializedName("replyUid")
    val replyUid: Long,
    @GsonNullable
    @SerializedName("replyUserInfo")
    val replyUserInfo: UserInfo?,
    @GsonNullable
    @SerializedName("answerReplyId")
    val answerReplyId: Long?,
    @GsonNullable
    @SerializedName("answerUid")
    val answerUid: Long?,
    @GsonNullable
    @SerializedName("answerReplyUserInfo")
    val answerReplyUserInfo: UserInfo?,
    @GsonNullable
    @SerializedName("content")
    val content: ContentInfo?,
    @GsonNullable
    @SerializedName("createTs")
    val createTs: Long? = 0L,
    @GsonNullable
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("replyUserType")
    val replyUserType: Int = 1
) : DiffItem, Parcelable {
    /**
     * Compares only replyId, content and the two user infos. Two replies that differ just in
     * topicId, createTs, status, replyUserType or the answer ids therefore count as having the
     * same contents.
     */
    override fun areContentsTheSame(newItem: DiffItem): Boolean {
        return newItem is ReplyInfo &&
            replyId == newItem.replyId &&
            content == newItem.content &&
            answerReplyUserInfo == newItem.answerReplyUserInfo &&
            replyUserInfo == newItem.replyUserInfo
    }

    /**
     * Identity is the replyId, so an updated reply is matched to its earlier version.
     */
    override fun areItemsTheSame(newItem: DiffItem): Boolean = newItem is ReplyInfo && replyId == newItem.replyId

    /**
     * Writes fields in constructor order, and writes each nullable one as a flag (0 absent, 1
     * present) followed by the value. For example, a null replyUserInfo with answerReplyId 5
     * writes int 0, then int 1 and long 5.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(topicId)
        parcel.writeLong(replyId)
        parcel.writeLong(replyUid)
        // The flag has to come before the nested write so the reader knows whether to call
        // UserInfo.CREATOR before it reads the next field.
        replyUserInfo.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        answerReplyId.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        answerUid.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        answerReplyUserInfo.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        content.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        createTs.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        // status and replyUserType are non-null, so they are written last without a flag, matching
        // the two final readInt calls in createFromParcel.
        parcel.writeInt(status)
        parcel.writeInt(replyUserType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReplyInfo> {
        /**
         * Reads in exactly the order writeToParcel wrote. Any non-zero flag counts as present, and
         * a zero flag yields null without consuming a value, so the next read lines up with the
         * next written field.
         */
        override fun createFromParcel(parcel: Parcel): ReplyInfo = ReplyInfo(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readInt().takeIf { it != 0 }?.let { UserInfo.CREATOR.createFromParcel(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
            parcel.readInt().takeIf { it != 0 }?.let { UserInfo.CREATOR.createFromParcel(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let { ContentInfo.CREATOR.createFromParcel(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readLong() },
            parcel.readInt(),
            parcel.readInt()
        )

        /**
         * Returns an array whose slots all start as null.
         */
        override fun newArray(size: Int): Array<ReplyInfo?> = arrayOfNulls(size)
    }
}
