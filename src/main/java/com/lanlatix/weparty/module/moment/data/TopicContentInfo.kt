/*
 * Holds a topic's content, author and metadata. It is mapped from JSON by Gson field names and
 * passed between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * follow one field order, with an int presence flag before each of the two nullable nested
 * objects.
 */
package com.lanlatix.weparty.module.moment.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * topicId is the only var, so it can be reassigned after construction, and the generated equals
 * and hashCode change with it. The JSON key userType fills topicCreatorType.
 */
data class TopicContentInfo(
    @GsonNullable
    @SerializedName("content")
    val content: ContentInfo?,
    @SerializedName("topicId")
    var topicId: Long,
    @SerializedName("uid")
    val uid: Long,
    @GsonNullable
    @SerializedName("userInfo")
    val userInfo: TopicUserInfo?,
    @SerializedName("createTs")
    val createTs: Long,
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("userType")
    val topicCreatorType: Int,
    @SerializedName("see")
    val see: Int = 0
) : Parcelable {

    /**
     * Starts with content, so the reader must match this exact sequence: flag and content,
     * topicId, uid, flag and userInfo, createTs, then status, topicCreatorType and see as ints.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        content.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeLong(topicId)
        parcel.writeLong(uid)
        userInfo.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeLong(createTs)
        parcel.writeInt(status)
        parcel.writeInt(topicCreatorType)
        parcel.writeInt(see)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TopicContentInfo> {
        /**
         * A zero flag gives null content or userInfo without reading a nested object. Any non-zero
         * flag makes the matching CREATOR read one.
         */
        override fun createFromParcel(parcel: Parcel): TopicContentInfo = TopicContentInfo(
            parcel.readInt().takeIf { it != 0 }?.let { ContentInfo.CREATOR.createFromParcel(parcel) },
            parcel.readLong(),
            parcel.readLong(),
            parcel.readInt().takeIf { it != 0 }?.let { TopicUserInfo.CREATOR.createFromParcel(parcel) },
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<TopicContentInfo?> = arrayOfNulls(size)
    }
}
