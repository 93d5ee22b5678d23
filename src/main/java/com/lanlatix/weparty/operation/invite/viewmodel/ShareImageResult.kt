package com.lanlatix.weparty.operation.invite.viewmodel

/** The invite card's screenshot: whether it was uploaded, its uploaded URL and its local file. */
data class ShareImageResult(
    val success: Boolean,
    val imageUrl: String,
    val localPath: String,
)
