/*
 * Decides whether a URL's host is allowed, keeping an allowed-host set that is saved across runs.
 * The constructor first restores the saved set from JSBridgePrefs, then subscribes to
 * GLOBAL_JS_HOST_WHITELIST updates and loads that entry's current value. Finally it adds the API
 * hosts and two fixed hosts. Every addition goes through addAll, which saves the set whenever it
 * grows. Hosts are only ever added in this code, so a host dropped from the remote list stays in
 * the set.
 */
package com.lanlatix.weparty.webview

import android.util.Log
import app.blocklist.Blocklist
import com.lanlatix.frame.data.json.gson
import com.lanlatix.frame.data.json.toJson
import com.lanlatix.frame.util.toDomain
import com.lanlatix.frame.util.toHost
import com.lanlatix.weparty.config.GlobalConfigListener
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.config.globalConfigManager
import com.lanlatix.weparty.module.webview.WebModule
import com.lanlatix.weparty.network.HostConfig
import com.google.gson.reflect.TypeToken
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class WebHostWhitelist : Blocklist, GlobalConfigListener {
    /**
     * Backed by ConcurrentHashMap, so concurrent adds and lookups need no extra locking.
     */
    private val hostWhitelist: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())
    private val trustedHosts: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())

    private class HostSetTypeToken : TypeToken<Set<String>>()

    private class HostListTypeToken : TypeToken<List<String>>()

    init {
        val hostSet: Set<String>? = try {
            // Restores the hosts saved by addAll. A missing or malformed value falls back to no
            // saved hosts.
            gson.fromJson<Set<String>>(JSBridgePrefs.whiteHostSet, HostSetTypeToken().type)
        } catch (e: Exception) {
            Log.e("tag_gson", "froJsonErrorNull, e:$e")
            null
        }
        hostWhitelist += hostSet ?: emptySet()
        globalConfigManager.run {
            // The listener is added before the current value is read, so any later update arrives
            // through onConfigGet.
            addConfigListener(GlobalConfigType.GLOBAL_JS_HOST_WHITELIST, this@WebHostWhitelist)
            loadHostsFromJson(
                getConfigList(GlobalConfigType.GLOBAL_JS_HOST_WHITELIST)?.getOrNull(0)
            )
        }
        addAll(HostConfig.apiHosts)
        addAll(listOf("static-assets.example"))
        addAll(listOf("staging-api.example"))
    }

    override fun isBlocked(url: String): Boolean {
        return trustedHosts.contains(url.toHost())
    }

    /**
     * Any one of three checks is enough: the URL's host is in the set, its domain is in
     * HostConfig.whitelistHosts, or the full URL string is in WebModule's allowed hosts.
     */
    override fun isAllowed(url: String): Boolean {
        return hostWhitelist.contains(url.toHost())
                || HostConfig.whitelistHosts.contains(url.toDomain())
                || WebModule.getAllowedHosts().contains(url)
    }

    private fun loadHostsFromJson(json: String?) {
        // Expects a JSON array of host strings. Null or malformed input adds nothing.
        val hosts: List<String>? = try {
            gson.fromJson<List<String>>(json, HostListTypeToken().type)
        } catch (e: Exception) {
            Log.e("tag_gson", "froJsonErrorNull, e:$e")
            null
        }
        hosts?.let {
            addAll(it)
        }
    }

    override fun onConfigGet(configType: GlobalConfigType, config: List<String>) {
        if (configType == GlobalConfigType.GLOBAL_JS_HOST_WHITELIST) {
            loadHostsFromJson(config.getOrNull(0))
        }
    }

    /**
     * Empty strings are dropped. The whole set is written back to JSBridgePrefs.whiteHostSet only
     * when at least one host is new, so repeated or duplicate hosts cause no write.
     */
    override fun addAll(hosts: List<String>) {
        val newHosts = mutableListOf<String>()
        hosts.forEach {
            if (it.isNotEmpty()) {
                newHosts.add(it)
            }
        }
        // Inside run, addAll resolves to the set's own method, not this override. It returns true
        // only if the set grew.
        hostWhitelist.run {
            val isChanged = addAll(newHosts)
            if (isChanged) {
                val json = hostWhitelist.toJson().orEmpty()
                JSBridgePrefs.whiteHostSet = json
            }
        }
    }
}
