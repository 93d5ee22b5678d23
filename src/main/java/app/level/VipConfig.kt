/*
 * Describes one VIP level read from JSON: its level, name, period, score and blueDiamond count,
 * and for each perk a Boolean flag with optional static and dynamic URLs. Avatar frame, chat
 * effect, mic effect and the room and global send-gift frames follow that flag-plus-two-URL
 * pattern, while medal uses medal, medalShow and medalDynamicUrl strings.
 */
package app.level

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; Gson
 * can then start from those defaults, leaving a missing Boolean false, a missing String null and a
 * missing Int 0. For example, JSON holding only level 3 yields avatarFrame false and
 * avatarFrameUrl null. The Kotlin name isGlobalSendGiftFrame reads the key globalSendGiftFrame, so
 * renaming the property needs no JSON change.
 */
data class VipConfig(
    @SerializedName("avatarFrame")
    val avatarFrame: Boolean = false,             // 是否有头像框
    @SerializedName("avatarFrameDynamicUrl")
    val avatarFrameDynamicUrl: String? = null,  // 头像框动态URL
    @SerializedName("avatarFrameUrl")
    val avatarFrameUrl: String? = null,         // 头像框URL
    @SerializedName("cafListShow")
    val cafListShow: Boolean = false,         // CAF列表显示
    @SerializedName("chatEffect")
    val chatEffect: Boolean = false,              // 是否有聊天特效
    @SerializedName("chatEffectDynamicUrl")
    val chatEffectDynamicUrl: String? = null,   // 聊天特效动态URL
    @SerializedName("chatEffectUrl")
    val chatEffectUrl: String? = null,          // 聊天特效URL
    @SerializedName("chatEmoticon")
    val chatEmoticon: Boolean = false,            // 是否聊天表情
    @SerializedName("globalSendGiftFrame")
    val isGlobalSendGiftFrame: Boolean = false,           // 是否有全局送礼框
    @SerializedName("globalSendGiftFrameDynamicUrl")
    val globalSendGiftFrameDynamicUrl: String? = null, // 全局送礼框动态URL
    @SerializedName("globalSendGiftFrameUrl")
    val globalSendGiftFrameUrl: String? = null,        // 全局送礼框URL
    @SerializedName("level")
    val level: Int = 0,                // 等级
    @SerializedName("labelUrl")
    val labelUrl: String? = null,       // 标签URL
    @SerializedName("listSort")
    val listSort: Boolean = false,            // 列表排序
    @SerializedName("medal")
    val medal: String? = null,          // 勋章
    @SerializedName("medalShow")
    val medalShow: String? = null,        // 勋章显示
    @SerializedName("medalDynamicUrl")
    val medalDynamicUrl: String? = null, // 勋章动态URL
    @SerializedName("micEffect")
    val micEffect: Boolean = false,             // 是否有麦上特效
    @SerializedName("micEffectDynamicUrl")
    val micEffectDynamicUrl: String? = null,  // 麦上特效动态URL
    @SerializedName("micEffectUrl")
    val micEffectUrl: String? = null,          // 麦上特效URL
    @SerializedName("name")
    val name: String? = null,              // 等级名字
    @SerializedName("roomSendGiftFrame")
    val roomSendGiftFrame: Boolean = false,           // 是否有房间送礼框
    @SerializedName("roomSendGiftFrameDynamicUrl")
    val roomSendGiftFrameDynamicUrl: String? = null, // 房间送礼框动态URL
    @SerializedName("roomSendGiftFrameUrl")
    val roomSendGiftFrameUrl: String? = null,        // 房间送礼框URL
    @SerializedName("period")
    val period: Int = 0,               // VIP持续时间
    @SerializedName("score")
    val score: Int = 0,                // VIP分数
    @SerializedName("blueDiamond")
    val blueDiamond: Int = 0           // 蓝钻数量

)
