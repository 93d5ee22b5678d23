// Stand-in for the app's backend server (which can't be had): the big-support invite paths of
// activity.api.BigRichInviteApi. A user that came by another's invite link (invitedBy, which the
// link's landing page would fill) takes one gift package once: its coins are added and the
// inviter's record lists them, and the inviter has one package fewer left. Without an inviter, or
// once taken, the take is refused (NO_PERMISSION). The invite link names the inviter and room.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject

class InviteApi(private val state: BackendState) {

    companion object {
        const val PACKAGES = 5
        const val PACKAGE_COINS = 100L
    }

    /** Who took a package by an invite, and when. */
    class Record(val uid: Long, val ts: Long)

    /** Invitee to inviter; inviter to the invitees that took a package, oldest first. */
    val invitedBy = HashMap<Long, Long>()
    val records = HashMap<Long, MutableList<Record>>()

    /** The answer to one of the invite paths for the signed-in [uid], or null for another path. */
    fun answer(uid: Long, path: String, json: JsonObject): HttpApi.Reply? = when (path) {
        "activity/bigRichInviteInfo" -> synchronized(state) {
            HttpApi.Reply(200, JsonObject().apply {
                addProperty("packageNum", PACKAGES)
                addProperty("remainingPackageNum", (PACKAGES - records[uid].orEmpty().size).coerceAtLeast(0))
                addProperty("refreshTime", 0)
                add("rewards", JsonArray().apply {
                    add(JsonObject().apply {
                        addProperty("rewardResourceType", "coin")
                        addProperty("rewardResourceName", "coins")
                        addProperty("rewardNum", PACKAGE_COINS)
                        addProperty("num", PACKAGE_COINS)
                    })
                })
            })
        }
        "activity/bigRichInviteRecordList" -> synchronized(state) {
            HttpApi.Reply(200, JsonArray().apply {
                records[uid].orEmpty().forEach { record ->
                    val profile = state.profiles[record.uid]
                    add(JsonObject().apply {
                        addProperty("name", profile?.name.orEmpty())
                        addProperty("avatar", profile?.url.orEmpty())
                        addProperty("uid", record.uid)
                        addProperty("ts", record.ts)
                    })
                }
            })
        }
        "activity/getBigRichInviteUrl" -> HttpApi.Reply(200, JsonObject().apply {
            addProperty("url", "https://app.example/big_support?inviter=$uid&room=${json.get("roomid")?.asLong ?: 0L}")
        })
        "activity/takeBigRichInviteReward" -> synchronized(state) {
            val inviter = invitedBy[uid]
            val taken = inviter != null && records[inviter].orEmpty().any { it.uid == uid }
            if (inviter == null || taken || records[inviter].orEmpty().size >= PACKAGES) return HttpApi.Reply(BackendState.NO_PERMISSION)
            state.profiles.getValue(uid).changeCoins(PACKAGE_COINS, "invite package")
            records.getOrPut(inviter) { ArrayList() }.add(Record(uid, System.currentTimeMillis()))
            HttpApi.Reply(200)
        }
        else -> null
    }
}
