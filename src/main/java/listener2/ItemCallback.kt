/*
 * Callback delivering an untyped, possibly null result plus a success flag.
 */
package listener2

interface ItemCallback {
    fun onResult(result: Any?, success: Boolean)
}
