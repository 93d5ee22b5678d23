package com.lanlatix.weparty.skin

/** A row of the skin list: [isSameItem] tells whether [newItem] shows the same skin. */
interface DiffItem {
    fun isSameItem(newItem: DiffItem): Boolean
}
