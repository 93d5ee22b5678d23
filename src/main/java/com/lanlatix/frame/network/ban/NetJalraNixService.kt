/*
 * Contract for reading the host config lists and maps, triggering a fetch that is forced by
 * default, registering listeners and clearing state.
 */
package com.lanlatix.frame.network.ban

import listener.HostChangeListener

interface NetJalraNixService {
    fun getBlockedIps(): List<String>
    fun getBlockedHosts(): List<String>
    fun getHeaders(): Map<String, String>
    fun getExtras(): Map<String, String>?
    fun fetchConfig(force: Boolean = true)
    fun addListener(listener: HostChangeListener)
    fun clear()
}
