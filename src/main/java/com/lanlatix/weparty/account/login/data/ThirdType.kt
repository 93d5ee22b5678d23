/*
 * Maps each login method to the string value sent for it.
 */
package com.lanlatix.weparty.account.login.data

enum class ThirdType(val value: String) {
    FB("fb"),
    GOOGLE("google"),
    APPLE("apple"),
    PHONE("phone"),
    EMAIL("mail"),
    SNAPCHAT("snapchat"),
    HUAWEI("huawei")
}
