/*
 * Single-method callback that is handed a selected user id.
 */
package app.callback2

interface UidListener {
    fun onUidSelected(uid: Long)
}
