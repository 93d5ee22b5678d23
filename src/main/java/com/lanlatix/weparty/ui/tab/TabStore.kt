/*
 * Ordered tab holder; setTabs replaces all entries with a copy of the given list.
 */
package com.lanlatix.weparty.ui.tab

class TabStore : TabSource {
    override val tabs: MutableList<Tab> = mutableListOf()

    override fun setTabs(tabs: List<Tab>) {
        this.tabs.clear()
        this.tabs.addAll(tabs)
    }

    override val count: Int
        get() = tabs.size

    override fun getTab(index: Int): Tab? {
        return if (index >= 0 && index < tabs.size) tabs[index] else null
    }

    override fun indexOfTab(tab: Tab): Int {
        // -1 when absent; equality compares all Tab fields.
        return tabs.indexOf(tab)
    }
}
