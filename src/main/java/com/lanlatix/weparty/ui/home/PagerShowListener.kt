/*
 * Callback contract for reacting when a pager page is shown.
 */
package com.lanlatix.weparty.ui.home

interface PagerShowListener {
    fun onPagerShow()
}
