/*
 * Two constants that separate a network failure from a plain empty result.
 */
package com.lanlatix.weparty.module.share.data

enum class ShareUserEmptyErrorType {
    NetError,

    Empty
}
