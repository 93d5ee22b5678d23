/*
 * Codes a broadcast's payload kind as an integer, with 0 for text and 1 for image.
 */
package com.lanlatix.weparty.module.room.data

enum class BroadcastDataType(val type: Int) {

    Text(0),

    Image(1)

}
