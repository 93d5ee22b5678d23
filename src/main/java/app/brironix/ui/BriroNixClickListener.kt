/*
 * Callback through which BriroNixAdapter reports taps on rows that are not completed.
 */
package app.brironix.ui

import brironix.DecorView

interface BriroNixClickListener {
    fun onBriroNixClick(item: DecorView)
}
