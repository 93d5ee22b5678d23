/*
 * Gson request payload for sending an email. The sender address, password, subject and body are
 * marked @Must, while the attachment path filePath may be null.
 */
package com.lanlatix.weparty.webview.jsnativemethod

import com.google.gson.annotations.Must
import com.google.gson.annotations.SerializedName

data class SendEmailReq(
    // 邮箱
    @SerializedName("senderEmail") @Must val senderEmail: String,
    @SerializedName("senderPassword") @Must val senderPassword: String,

    // 主题
    @SerializedName("subject") @Must val subject: String,
    // 内容
    @SerializedName("description") @Must val description: String,
    // 附件文件路径
    @SerializedName("filePath") val filePath: String?,
)
