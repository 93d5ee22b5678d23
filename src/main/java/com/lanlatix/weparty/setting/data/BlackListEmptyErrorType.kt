/*
 * Why the block list shows its empty state: nothing blocked, or a failed load.
 */
package com.lanlatix.weparty.setting.data

enum class BlackListEmptyErrorType {
    BlackListEmpty,
    NetError,
}
