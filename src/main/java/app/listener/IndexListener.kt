/*
 * Callback contract for reporting a changed page position.
 */
package app.listener

interface IndexListener {
  fun onPageChanged(position: Int)
}
