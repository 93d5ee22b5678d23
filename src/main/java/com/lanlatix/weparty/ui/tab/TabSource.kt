/*
 * Tab list contract whose default members behave as an empty source.
 */
package com.lanlatix.weparty.ui.tab

interface TabSource {
    val tabs: List<Tab>
        get() = arrayListOf()
    val count: Int
        get() = 0

    fun setTabs(tabs: List<Tab>) {
    }

    fun indexOfTab(tab: Tab): Int = 0

    fun getTab(index: Int): Tab? = null
}
