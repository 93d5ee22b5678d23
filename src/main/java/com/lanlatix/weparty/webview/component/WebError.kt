/*
 * Maps web load-error strings to enum entries. findByType searches the entries in order and
 * returns null for a null or unknown type.
 */
package com.lanlatix.weparty.webview.component

enum class WebError(val type: String) {
    ERR_FILE_NOT_FOUND("net::ERR_FILE_NOT_FOUND");

    companion object {
        fun findByType(type: String?): WebError? {
            for (entry in WebError.entries) {
                if (entry.type == type) {
                    return entry
                }
            }
            return null
        }
    }
}
