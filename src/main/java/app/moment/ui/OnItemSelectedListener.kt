/*
 * Callback for SelectableUser items whose selection state has just changed.
 */
package app.moment.ui

import shareitem.SelectableUser

interface OnItemSelectedListener {
    fun onItemSelectedChange(items: List<SelectableUser>)
}
