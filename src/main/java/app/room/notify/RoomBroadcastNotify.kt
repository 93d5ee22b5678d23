/*
 * Carries a room-wide broadcast read by Gson: the triggering user, a styled title, the content
 * text in three language variants, placeholder styles keyed by Int, icon and background URLs, and
 * an optional button. equals, hashCode and toString all cover the same nine properties.
 * replaceHolderData and button are the only nullable properties, and both default to null, so the
 * hash handles each null case explicitly.
 */
package app.room.notify

import anchor.message.model.AnchorMessageButton
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * 全局房间广播通知
 *
 * @param content 默认文案
 * @param contentEn 英文文案
 * @param contentAr 阿语文案
 * @param activityIconUrl 图标
 * @param backgroundUrl 背景图
 * @param userInfo 触发广播的用户信息
 * @param title 标题
 * @param button 按钮
 *
 */
class RoomBroadcastNotify(
    @SerializedName(value = "triggerBroadcastUser")
    val userInfo: UserInfo,
    @SerializedName(value = "title")
    val title: BroadcastDataStyle,
    @SerializedName(value = "content")
    val content: String,
    @SerializedName(value = "contentEn")
    val contentEn: String,
    @SerializedName(value = "contentAr")
    val contentAr: String,
    @SerializedName(value = "replaceHolderData")
    @GsonNullable
    val replaceHolderData: MutableMap<Int, BroadcastDataStyle>? = null,
    @SerializedName("activityIconUrl")
    val activityIconUrl: String,
    @SerializedName("backgroundUrl")
    val backgroundUrl: String,
    @SerializedName(value = "button")
    @GsonNullable
    val button: AnchorMessageButton? = null
) {
    /**
     * Lists all nine properties, and nested values render through their own toString.
     */
    override fun toString(): String {
        return "CommonGlobalRoomBroadcastNotify(userInfo=$userInfo, title=$title, content=$content, contentEn=$contentEn, contentAr=$contentAr, replaceHolderData=$replaceHolderData, activityIconUrl=$activityIconUrl, backgroundUrl=$backgroundUrl, button=$button)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomBroadcastNotify) return false

        if (userInfo != other.userInfo) return false
        if (title != other.title) return false
        if (content != other.content) return false
        if (contentEn != other.contentEn) return false
        if (contentAr != other.contentAr) return false
        // Map equality compares entries by content, so broadcasts whose placeholder maps hold the
        // same keys and styles match even when they are separate instances, and a null map equals
        // only another null map.
        if (replaceHolderData != other.replaceHolderData) return false
        if (activityIconUrl != other.activityIconUrl) return false
        if (backgroundUrl != other.backgroundUrl) return false
        if (button != other.button) return false

        return true
    }

    /**
     * Folds the same nine properties as equals in the same order, so equal broadcasts always
     * produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = userInfo.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + contentEn.hashCode()
        result = 31 * result + contentAr.hashCode()
        // A null map adds 0. Under the Map contract an empty map also hashes to 0, which is
        // harmless because unequal objects may share a hash.
        result = 31 * result + (replaceHolderData?.hashCode() ?: 0)
        result = 31 * result + activityIconUrl.hashCode()
        result = 31 * result + backgroundUrl.hashCode()
        // A null button adds 0 here as well, matching how equals treats two null buttons as equal.
        result = 31 * result + (button?.hashCode() ?: 0)
        return result
    }
}
