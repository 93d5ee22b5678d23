/*
 * Single-method interface for an argument-free action, usable as a Kotlin lambda.
 */
package app.callback

fun interface VoidCallback {
    fun run()
}
