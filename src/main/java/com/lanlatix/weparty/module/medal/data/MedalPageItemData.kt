/*
 * Sealed parent of medal-page list rows, each parcelable and reporting whether it is a title or
 * content row.
 */
package com.lanlatix.weparty.module.medal.data

import android.os.Parcelable

sealed class MedalPageItemData : Parcelable {
    companion object {
        const val TYPE_MEDAL_TITLE = 0
        const val TYPE_MEDAL_CONTENT = 1
    }

    abstract fun getItemType(position: Int): Int
}
