package com.lanlatix.weparty.webview.jsnativemethod

import com.google.gson.annotations.SerializedName

/** The kind of feedback the page opens the feedback screen for. */
data class FeedbackReq(@SerializedName("feedbackType") val feedbackType: String = "")
