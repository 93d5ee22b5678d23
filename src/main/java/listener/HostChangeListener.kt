package listener

import com.lanlatix.frame.frame.BaseListener

/** Hears the anti-ban config's new server hosts and host replacements. */
interface HostChangeListener : BaseListener {
    fun onMainHostsUpdated(hosts: List<String>)

    fun onBackupHostsUpdated(hosts: List<String>)

    fun onReplaceHostsUpdated(hostReplaceMap: Map<String, String>)
}
