/*
 * Store kinds by integer code; fromType returns null for null or unknown codes.
 */
package com.lanlatix.weparty.module.store.data

enum class StoreType(val type: Int) {
    Normal(0), //普通商店
    Love(1) //亲密度商店
    ;

    companion object {
        fun fromType(value: Int?) = entries.find {
            value != null && it.type == value
        }
    }
}
