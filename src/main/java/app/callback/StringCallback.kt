/*
 * Single-method interface for handing one String value to a caller.
 */
package app.callback

fun interface StringCallback {
    fun onValue(value: String)
}
