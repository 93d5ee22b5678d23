/*
 * Callback for requesting the detail view of a medal by id.
 */
package app.profile.medal

interface OnMedalDetailListener {
    fun onShowMedalDetail(medalId: Long)
}
