/*
 * Listener interface for reacting to a confirm or a dismiss.
 */
package app.callback4

interface ActionCallback {
    fun onConfirm()

    fun onDismiss()
}
