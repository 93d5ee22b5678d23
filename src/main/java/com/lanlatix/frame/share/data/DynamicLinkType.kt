package com.lanlatix.frame.share.data

/**
 * The kinds of share links: a plain share and an invitation (referral).
 */
enum class DynamicLinkType {
    NORMAL,
    INVITE
}
