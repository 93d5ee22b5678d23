package com.lanlatix.weparty.module.message.datasource

import com.google.gson.annotations.SerializedName

/** The content of a room game invitation message (the game invite rows read it; the chat screen's linker names no type for it). */
data class GameInviteContent(
    @SerializedName("roomId")
    val roomId: Long,
    @SerializedName("gameType")
    val gameType: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("url")
    val url: String?
)

/** The content of a family message (body type 8): the family it is about; its sub type is on the body. */
data class FamilyContent(
    @SerializedName("familyId")
    val familyId: Long,
    @SerializedName("familyName")
    val familyName: String?
)
