package com.lanlatix.weparty.theme.data

/** The review state of a custom theme (ThemeInfo.approvalStatus). */
enum class ThemeApprovalStatus(val status: Int) {
    PASSED(0),
    UNDER_REVIEW(1),
    AUDIT_NOT_PASSED(2)
}
