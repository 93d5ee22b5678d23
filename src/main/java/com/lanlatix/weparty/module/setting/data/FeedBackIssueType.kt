/*
 * Issue kinds a feedback can name, each sent as its number.
 */
package com.lanlatix.weparty.module.setting.data

enum class FeedBackIssueType(val value: Int) {
    APP_ERROR(1),
    RECHARGE(2),
    SUGGESTION(3),
    ACCOUNT_APPEAL(4),
}
