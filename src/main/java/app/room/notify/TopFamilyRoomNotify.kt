/*
 * Describes a family, its parent user, and its best gifter and receiver, each by uid and avatar,
 * as a Gson-mapped Notification.
 */
package app.room.notify

import com.google.gson.annotations.SerializedName

/**
 * The keys bestGifterUid and bestGifterAvatar fill the bestSendGift properties, so match JSON by
 * the annotation.
 */
data class TopFamilyRoomNotify(@SerializedName("familyId") val familyId: Long,@SerializedName("name") val name: String,@SerializedName("coverUrl") val coverUrl: String,@SerializedName("parentUid") val parentUid: Long,@SerializedName("parentAvatar") val parentAvatar: String,@SerializedName("bestGifterUid") val bestSendGiftUid: Long,@SerializedName("bestGifterAvatar") val bestSendGiftAvatar: String,@SerializedName("bestReceiverUid") val bestReceiverUid: Long,@SerializedName("bestReceiverAvatar") val bestReceiverAvatar: String): Notification
