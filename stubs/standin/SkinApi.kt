// Stand-in for the app's backend server (which can't be had): the skin store's paths of
// SkinHttpApi (skin/getSkinList, skin/useSkin, skin/getUserSkin, skin/getRegionSkin), answered
// from the skins there are and the one each user puts on.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import okhttp3.HttpUrl
import standin.BackendState.Companion.INVALID_PARAM

class SkinApi(private val state: BackendState) {

    /** The skins there are, by goods id, with their names. */
    val skins = linkedMapOf(21L to "Night", 22L to "Spring")
    /** uid to the skin the user puts on. */
    val inUse = HashMap<Long, Long>()

    /** The answer to one of the skin paths for the signed-in [uid], or null for another path. */
    fun answer(uid: Long, path: String, url: HttpUrl): HttpApi.Reply? = synchronized(state) {
        when (path) {
            "skin/getSkinList" -> HttpApi.Reply(200, JsonArray().apply {
                skins.forEach { (id, name) ->
                    add(JsonObject().apply {
                        addProperty("goodsId", id)
                        addProperty("name", name)
                        addProperty("status", if (inUse[uid] == id) 1 else 0)
                        addProperty("expireTime", SKIN_DAYS * 86_400L)
                    })
                }
            })
            "skin/useSkin" -> {
                val id = url.queryParameter("goodsId")?.toLongOrNull()
                when {
                    id !in skins -> HttpApi.Reply(INVALID_PARAM)
                    url.queryParameter("op") == "1" -> HttpApi.Reply(200).also { inUse[uid] = id!! }
                    else -> HttpApi.Reply(200).also { inUse.remove(uid, id) }
                }
            }
            "skin/getUserSkin", "skin/getRegionSkin" -> HttpApi.Reply(200, inUse[uid]?.takeIf { path == "skin/getUserSkin" }?.let { id ->
                JsonObject().apply {
                    addProperty("resId", id)
                    addProperty("skinName", skins[id])
                }
            } ?: JsonNull.INSTANCE)
            else -> null
        }
    }

    private companion object {
        const val SKIN_DAYS = 30
    }
}
