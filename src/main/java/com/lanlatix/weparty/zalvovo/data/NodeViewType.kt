package com.lanlatix.weparty.zalvovo.data

import com.google.gson.annotations.SerializedName

/** A node of a cocos game's screen that the app lays its own views over, by the [type] the game names it. */
enum class NodeViewType(val type: String) {
    @SerializedName("emotion_btn") EMOTION_BTN("emotion_btn"),
    @SerializedName("message_btn") MESSAGE_BTN("message_btn"),
    @SerializedName("rank_btn") RANK_BTN("rank_btn"),
    @SerializedName("setting_btn") SETTING_BTN("setting_btn"),
    @SerializedName("bottom_btns_area") BOTTOM_BTNS_AREA("bottom_btns_area"),
    @SerializedName("top_bar_area") TOP_BAR_AREA("top_bar_area"),
    @SerializedName("bottom_bar_area") BOTTOM_BAR_AREA("bottom_bar_area"),
}
