// Stand-in for the app's backend server (which can't be had): the room theme paths of the app's
// RoomThemeApi (room/roomThemes, room/addRoomTheme, room/delRoomTheme, room/updateRoomTheme),
// answered from each user's themes (the free ones, and the custom one the user added) and the one
// on each user's room; a theme put on a room is told to its members (URI_ROOM_THEME_UPDATE).
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.lanlatix.weparty.module.common.network.data.ServerCode
import standin.BackendState.Companion.CURRENCY_NOT_ENOUGH
import standin.BackendState.Companion.INVALID_PARAM
import standin.BackendState.Companion.NOT_EXIST
import standin.BackendState.Companion.NO_PERMISSION

class ThemeApi(private val state: BackendState) {

    class Theme(val id: Long, val type: Int, val image: String, val dynamicResource: String = "")

    /** The themes every user has: the room's own look (id 0) and the free ones. */
    val freeThemes = listOf(Theme(0, FREE, ""), Theme(31, FREE, "/assets/theme/starry_night.png"), Theme(32, FREE, "/assets/theme/garden.png"))
    /** uid to the custom theme the user added, and to how many times the user added one. */
    val custom = HashMap<Long, Theme>()
    val customAdds = HashMap<Long, Int>()
    /** Room owner's uid to the theme on the room. */
    val inUse = HashMap<Long, Long>()
    /** Sends a socket notify to each member of a room. */
    var pushToRoom: (roomId: Long, uri: String, notify: JsonElement) -> Unit = { _, _, _ -> }

    fun answer(uid: Long, path: String, json: JsonObject): HttpApi.Reply? = synchronized(state) {
        when (path) {
            "room/roomThemes" -> HttpApi.Reply(200, themesJson(uid))
            "room/addRoomTheme" -> add(uid, json)
            "room/delRoomTheme" -> {
                val id = json.get("body")?.asLong
                if (custom[uid]?.id != id) return@synchronized HttpApi.Reply(NOT_EXIST)
                custom.remove(uid)
                if (inUse[uid] == id) use(uid, freeThemes.first())
                HttpApi.Reply(200)
            }
            "room/updateRoomTheme" -> {
                val id = json.get("roomThemeId")?.asLong
                val theme = themesOf(uid).firstOrNull { it.id == id } ?: return@synchronized HttpApi.Reply(NOT_EXIST)
                if (state.rooms[uid] == null) return@synchronized HttpApi.Reply(NO_PERMISSION)
                use(uid, theme)
                HttpApi.Reply(200, gsonTrue)
            }
            else -> null
        }
    }

    /**
     * A custom theme from level 15 on, in place of the one the user had; each level allows some
     * adds (CUSTOM_THEME_MODIFY_LIMIT past them), and resourcesType 1 pays [CHANGE_COST] coins for one more.
     */
    private fun add(uid: Long, json: JsonObject): HttpApi.Reply {
        val profile = state.profiles[uid] ?: return HttpApi.Reply(BackendState.INVALID_UID)
        val image = json.get("image")?.asString.orEmpty()
        if (image.isEmpty()) return HttpApi.Reply(INVALID_PARAM)
        if (profile.level < LEVEL_ADDS.keys.first()) return HttpApi.Reply(NO_PERMISSION)
        val allowed = LEVEL_ADDS.filterKeys { it <= profile.level }.values.last()
        val adds = customAdds[uid] ?: 0
        if (adds >= allowed) {
            if (json.get("resourcesType")?.asInt != 1) return HttpApi.Reply(ServerCode.CUSTOM_THEME_MODIFY_LIMIT.code)
            if (profile.coins < CHANGE_COST) return HttpApi.Reply(CURRENCY_NOT_ENOUGH)
            profile.changeCoins(-CHANGE_COST, "custom theme")
        }
        customAdds[uid] = adds + 1
        custom[uid] = Theme(state.nextId(), CUSTOM, image, json.get("dynamicResoures")?.asString.orEmpty())
        return HttpApi.Reply(200, themesJson(uid))
    }

    private fun use(uid: Long, theme: Theme) {
        inUse[uid] = theme.id
        val room = state.rooms[uid] ?: return
        room.themeImg = theme.image
        room.themeDynamicResource = theme.dynamicResource
        pushToRoom(room.roomId, "URI_ROOM_THEME_UPDATE", JsonObject().apply {
            addProperty("roomId", room.roomId)
            addProperty("themeImg", theme.image)
            addProperty("dynamicResource", theme.dynamicResource)
        })
    }

    private fun themesOf(uid: Long): List<Theme> = freeThemes + listOfNotNull(custom[uid])

    private fun themesJson(uid: Long) = JsonArray().apply {
        val used = inUse[uid] ?: 0L
        themesOf(uid).forEach { theme ->
            add(JsonObject().apply {
                addProperty("themeId", theme.id)
                addProperty("status", if (theme.id == used) 1 else 0)
                addProperty("type", theme.type)
                addProperty("themeImg", theme.image)
                addProperty("remainingTime", 0)
                addProperty("uid", uid)
                addProperty("approvalStatus", 0)
                addProperty("userLevelMin", 0)
                addProperty("previewUrl", theme.dynamicResource)
            })
        }
    }

    private val gsonTrue = com.google.gson.JsonPrimitive(true)

    companion object {
        const val FREE = 0
        const val CUSTOM = 3
        /** From each level on, how many custom themes a user may add (the app's default config). */
        val LEVEL_ADDS = sortedMapOf(15 to 2, 20 to 3, 30 to 5)
        const val CHANGE_COST = 50_000L
    }
}
