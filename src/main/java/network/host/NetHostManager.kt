/*
 * Chooses the host that requests go to and tracks failures against it. Main and backup lists are
 * seeded from the JalraNix service, falling back to the config, and are later replaced through the
 * listener callbacks. getHost keeps one current host, persisted in NetPref, until repeated
 * failures or a list update drop it; the next call then picks a new random one. Every returned
 * host passes through the replace map, which is also persisted as JSON.
 */
package network.host

import hostlist.HostList
import listener.HostChangeListener
import android.util.Log
import com.lanlatix.frame.data.json.gson
import com.lanlatix.frame.data.json.toJson
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.network.INetworkConfig
import com.lanlatix.frame.network.ban.NetJalraNixService
import com.lanlatix.frame.network.data.HostError
import com.lanlatix.frame.network.sp.NetPref
import com.lanlatix.frame.util.isNetworkAvailable
import com.google.gson.reflect.TypeToken
import platform.AppConfigs
import java.util.Random
import java.util.concurrent.ConcurrentHashMap

internal class NetHostManager(
    private val config: INetworkConfig,
    private val netJalraNixManager: NetJalraNixService
) : HostRouter, HostChangeListener {

    /**
     * Maps a host to the one actually returned. Entries are only added or overwritten, and are
     * removed only by clear.
     */
    private val hostReplaceMap = ConcurrentHashMap<String, String>()
    /**
     * Failure count per host since its last clearHostError or clear; markHostError updates it
     * without locking.
     */
    private val hostErrorCounts = ConcurrentHashMap<String, Int>()
    private val mainHosts = HostList<String>()
    private val backupHosts = HostList<String>()
    private var currentHost = ""

    init {
        netJalraNixManager.addListener(this)

        // 初始化主备线路
        netJalraNixManager.getBlockedIps().takeIf { it.isNotEmpty() }?.let(::setMainHosts) ?: run {
            setMainHosts(config.hostList)
        }
        netJalraNixManager.getBlockedHosts().takeIf { it.isNotEmpty() }?.let(::setBackupHosts) ?: run {
            setBackupHosts(config.backupHosts)
        }

        // 获取host替换字典
        val replaceHostMap = netJalraNixManager.getExtras() ?: try {
            // Reached only when getExtras returns null, and restores the map last saved by
            // addReplaceHosts.
            gson.fromJson<Map<String, String>>(
                NetPref.replaceHost,
                object : TypeToken<Map<String, String>>() {}.type
            )
        } catch (e: Exception) {
            Log.e("tag_gson", "froJsonErrorNull, e:$e")
            // A parse exception leaves the replace map empty instead of failing construction.
            null
        }
        if (replaceHostMap != null) {
            addReplaceHosts(replaceHostMap)
        }

        // Restores the last picked host without checking it against the lists; a later list update
        // clears it if neither list contains it.
        currentHost = NetPref.lastValidHost
    }

    override fun getHost(): String {
        var host = currentHost
        if (host.isEmpty()) {
            // An empty currentHost forces a new pick. Defaults are used only when both lists are
            // empty, and that also calls checkJalraNix.
            host = getRandomHost(mainHosts.getHosts()).takeIf { it.isNotEmpty() } ?: run {
                getRandomHost(backupHosts.getHosts()).takeIf { it.isNotEmpty() } ?: run {
                    // 已经是使用默认的了
                    getRandomHost(config.hostList).also { _ ->
                        netJalraNixManager.fetchConfig()
                    }
                }
            }
            // If config.hostList is also empty, the pick is an empty string, so the next call
            // tries again.
            currentHost = host
            NetPref.lastValidHost = host
            AppLogger.logInfoText(HTTP_LOG_TAG,"getHost, currentHost:$host")
        }
        // Example: with currentHost "a" and a replace entry a→b, callers get "b" while currentHost
        // stays "a".
        return getReplaceHost(host)
    }

    override fun clearHostError(host: String) {
        hostErrorCounts.remove(host)
    }

    override fun markHostError(host: String, error: HostError) {
        if (AppConfigs.Debug.isDebug()) {
            "markHostError, host:${host}, error:${error}"
        }

        // Failures while the device is offline are not counted.
        if (!isNetworkAvailable()) return

        var hostErrorCount: Int
        // Compare-and-set loop that retries when another thread changed the count between the read
        // and the write, so no increment is lost.
        do {
            val old = hostErrorCounts[host]
            hostErrorCount = (old ?: 0) + 1
        } while (if (old == null) hostErrorCounts.putIfAbsent(host, hostErrorCount) != null else !hostErrorCounts.replace(host, old, hostErrorCount))
        // The sixth recorded failure and every later one drop the host; the first five are only
        // counted.
        if (hostErrorCount < 6) return

        AppLogger.logInfoText(HTTP_LOG_TAG, "markHostError, currentHost:$currentHost, host:$host, error:$error")
        mainHosts.remove(host)
        backupHosts.remove(host)
        if (host == currentHost) {
            // 被取消之后需要重置currentHost
            currentHost = ""
        }

        // When no backups remain, checkJalraNix is called to fetch new lists.
        if (backupHosts.isEmpty()) {
            // Runs on every drop that leaves the backups empty, not only the first one.
            netJalraNixManager.fetchConfig()
        }
    }

    override fun getReplaceHost(oldHost: String): String {
        val replaceHost = hostReplaceMap[oldHost]
        return if (replaceHost.isNullOrEmpty()) oldHost else {
            if (AppConfigs.Debug.isDebug()) {
                "getReplaceHost, oldHost:$oldHost, newHost:$replaceHost"
            }
            replaceHost
        }
    }

    override fun onMainHostsUpdated(hosts: List<String>) {
        setMainHosts(hosts)
        resetCurrentHostIfInvalid()
    }

    override fun onBackupHostsUpdated(hosts: List<String>) {
        setBackupHosts(hosts)
        resetCurrentHostIfInvalid()
    }

    override fun onReplaceHostsUpdated(hostReplaceMap: Map<String, String>) {
        addReplaceHosts(hostReplaceMap)
    }

    override fun clear() {
        // With both lists emptied, the next getHost falls back to the defaults and calls
        // checkJalraNix.
        NetPref.replaceHost = ""
        // Clearing the stored values stops a later instance from restoring this host or this
        // replace map.
        NetPref.lastValidHost = ""
        netJalraNixManager.clear()
        hostReplaceMap.clear()
        hostErrorCounts.clear()
        mainHosts.clear()
        backupHosts.clear()
        currentHost = ""
    }

    // 列表为空时返回空串
    private fun getRandomHost(hosts: List<String>): String {
        return if (hosts.isEmpty()) "" else hosts[Random().nextInt(hosts.size)]
    }

    private fun setMainHosts(hosts: List<String>) {
        // An empty input leaves the existing list untouched, so the list can't be emptied through
        // here.
        if (hosts.isNotEmpty()) {
            mainHosts.setHosts(hosts)
        }
        AppLogger.logInfoText(HTTP_LOG_TAG,"setMainHosts, hosts:$hosts, mainHosts:$mainHosts")
    }

    private fun setBackupHosts(hosts: List<String>) {
        if (hosts.isNotEmpty()) {
            backupHosts.setHosts(hosts)
        }
        AppLogger.logInfoText(HTTP_LOG_TAG,"addBackupHosts, hosts:$hosts, backUpHosts:${backupHosts.getHosts()}")
    }

    fun addReplaceHosts(hostReplaceMap: Map<String, String>) {
        // Merges into the existing entries: a key that is already present takes the new value, and
        // nothing is removed.
        this.hostReplaceMap.putAll(hostReplaceMap)
        // The whole merged map is saved, and the constructor reads it back when getExtras is null.
        this.hostReplaceMap.toJson()?.let { NetPref.replaceHost = it }
        AppLogger.logInfoText(HTTP_LOG_TAG,"addReplaceHosts, replaceHostMap:${this.hostReplaceMap}, hostReplaceMap:$hostReplaceMap")
    }

    private fun resetCurrentHostIfInvalid() {
        if (mainHosts.getHosts().contains(currentHost)) return
        if (backupHosts.getHosts().contains(currentHost)) return
        currentHost = ""
        AppLogger.logInfoText(HTTP_LOG_TAG,"currentHost:$currentHost is invalid")
    }

    companion object {
        private const val HTTP_LOG_TAG = "tag_http_host_replace"
    }
}
