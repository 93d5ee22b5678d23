/*
 * A diff item whose contents compare equal to every other item.
 */
package com.lanlatix.weparty.theme.data

class ThemeDiffCallback : DiffItem {
    override fun areContentsTheSame(newItem: DiffItem): Boolean = true
}
