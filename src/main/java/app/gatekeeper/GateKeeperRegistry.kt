/*
 * Keeps GateKeeper flags per app id in concurrent maps; register replaces an app's whole set, and
 * getGateKeepers copies it into a list.
 */
package app.gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperRegistry {

    val gateKeeperMap = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    fun register(appId: String, gateKeeperList: List<GateKeeper>) {
        // The map is filled before it is stored, and a repeated name keeps its last entry.
        gateKeeperMap[appId] = ConcurrentHashMap<String, GateKeeper>().apply {
            gateKeeperList.forEach {
                this[it.name] = it
            }
        }
    }

    fun getGateKeepers(appId: String): List<GateKeeper>? {
        // An unknown app id gives null, not an empty list.
        val gkSet = gateKeeperMap[appId] ?: return null
        val gkList = ArrayList<GateKeeper>(gkSet.size)
        gkSet.forEach {
            gkList.add(it.value)
        }
        return gkList
    }

}
