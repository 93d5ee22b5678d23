/*
 * Default comparison falls back to equals, so each implementer decides equality.
 */
package com.lanlatix.weparty.zalvovo.data

interface ItemDiffer {
    fun areItemsEqual(newItem: ItemDiffer): Boolean {
        return (this == newItem)
    }
}
