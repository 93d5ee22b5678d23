/*
 * Wraps a string flag; isOpened is true only when it equals "1".
 */
package com.lanlatix.weparty.module.language

data class GlobalAutoTranslateConfig(
    val opened: String
) {
    val isOpened : Boolean
        get() {
            return opened == "1"
        }
}
