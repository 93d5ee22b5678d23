package com.lanlatix.weparty.operation.invite.viewmodel

/** An invite to share: its link, title, description, the card image's URL and its local file. */
data class InviteInfo(
    val url: String,
    val title: String,
    val desc: String,
    val imageUrl: String,
    val localPath: String,
)
