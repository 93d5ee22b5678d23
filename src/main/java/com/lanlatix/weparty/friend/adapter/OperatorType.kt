/*
 * Row operator modes, each carrying an integer code in type.
 */
package com.lanlatix.weparty.friend.adapter

enum class OperatorType(val type: Int) {
    ADD(0),
    APPLYING(1),
    ACCEPT(2),
    REJECT(3),
    EXPIRE(4),
    DELETE(5)
}
