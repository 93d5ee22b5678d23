/*
 * Maps each moment feed kind to the string value it carries.
 */
package com.lanlatix.weparty.moment.usermoment.data

enum class MomentType(val type: String) {
    SQUARE("square"), //广场
    FOLLOW("follow"), //关注
    PERSONAL("personal") //个人
}
