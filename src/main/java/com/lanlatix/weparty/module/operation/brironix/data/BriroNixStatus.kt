/*
 * Maps the status integers 0, 1 and 2 to enum constants.
 */
package com.lanlatix.weparty.module.operation.brironix.data

enum class BriroNixStatus(val status: Int) {

    UnWish(0),
    Wished(1),
    Completed(2);


    companion object {

        fun fromStatus(status: Int): BriroNixStatus? {
            // Scans every constant in order, and a status that matches none yields null instead of
            // throwing.
            for (n in values()) {
                if (n.status == status) {
                    return n
                }
            }
            return null
        }
    }
}
