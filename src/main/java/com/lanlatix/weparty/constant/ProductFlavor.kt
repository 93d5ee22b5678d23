package com.lanlatix.weparty.constant

/**
 * Each constant carries its build flavor name as a lowercase string.
 */
enum class ProductFlavor(val flavor: String) {
    GOOGLE("google"),
    HUAWEI("huawei");


    companion object {
        fun isHuawei() = "google" == HUAWEI.flavor

        /** The Snapchat login needs Snapchat's app, which the Huawei build's store does not carry. */
        fun hideSnapchatLogin() = isHuawei()
    }
}
