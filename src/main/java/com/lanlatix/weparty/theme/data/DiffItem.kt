package com.lanlatix.weparty.theme.data

/** An item of the theme panel's list: it says whether another item shows the same content. */
interface DiffItem {
    fun areContentsTheSame(newItem: DiffItem): Boolean
}
