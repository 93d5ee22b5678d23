/*
 * Moment detail edit states, each carrying a fixed integer code 0, 1 or 2.
 */
package com.lanlatix.weparty.moment.constants

enum class MomentDetailEditStatus(val state: Int) {
    Normal(0),
    Edit(1),
    Delete(2)

}
