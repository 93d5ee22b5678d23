package com.lanlatix.weparty.webview.jsnativemethod

import com.google.gson.annotations.GsonNullable
import com.google.gson.annotations.SerializedName

/**
 * App页面调用分享
 * @property link 跳转链接
 * @property deeplink 跳转deepLink
 * @property img 图
 * @property channel 渠道，如fb、fb-m
 * @property source 来源，如localShare、clanInvite等
 */
internal data class ShareLinkReq(
    @SerializedName("channel")
    val channel: String, // fb_m
    @SerializedName("source")
    val source: String, // localShare
    @GsonNullable
    @SerializedName("deeplink")
    val deeplink: String?,
    @GsonNullable
    @SerializedName("link")
    val link: String?,
    @GsonNullable
    @SerializedName("title")
    val title: String?,
    @GsonNullable
    @SerializedName("text")
    val desc: String?,
    @GsonNullable
    @SerializedName("img")
    val img: String?,
    @SerializedName("minVersion")
    val minVersion: Int = 1
)
