// Stand-in for the app's backend server (which can't be had): the emotion paths of
// remote.EmotionHttpService. It holds the emotion packages (each emotion with its kind, type and
// version); a user in a room sends one of them there (a slot machine emotion gets a random
// result), and each member of the room gets it as an EMOTION_BROADCAST notify. Each emotion's package
// (served at /emotion/package/) is a zip of its result pictures, plain placeholders.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.HttpUrl

class EmotionApi(private val state: BackendState) {

    class Emotion(val id: Int, val kind: Int, val name: String, val type: Int, val version: Int = 1)

    /** The packages' emotions, by id; a package is the emotions of one kind. */
    val emotions = linkedMapOf(
        1 to Emotion(1, 1, "smile", SVGA), 2 to Emotion(2, 1, "wink", SVGA), 3 to Emotion(3, 1, "clap", WEBP),
        4 to Emotion(4, 2, "dice", SLOT_MACHINE),
    )

    /** The emotions sent: the room, the sender and the emotion, oldest first. */
    val sent = ArrayList<Triple<Long, Long, Int>>()

    var pushToRoom: (roomId: Long, uri: String, notify: JsonElement) -> Unit = { _, _, _ -> }

    fun answer(uid: Long, path: String, url: HttpUrl, json: JsonObject): HttpApi.Reply? = when (path) {
        "emotion/getEmotionPackages" -> HttpApi.Reply(200, JsonArray().apply {
            emotions.values.groupBy { it.kind }.forEach { (kind, list) ->
                add(JsonObject().apply {
                    addProperty("kind", kind)
                    add("emotionList", JsonArray().apply { list.forEach { add(emotionJson(it, url)) } })
                })
            }
        })
        "emotion/getEmotion" -> emotions[url.queryParameter("emotionId")?.toIntOrNull()]
            ?.let { HttpApi.Reply(200, emotionJson(it, url)) } ?: HttpApi.Reply(BackendState.NOT_EXIST)
        "emotion/sendEmotion" -> send(uid, json)
        "emotion/getLuckyNumber" -> HttpApi.Reply(200, JsonObject().apply { addProperty("luckyNumber", (1..6).random()) })
        else -> null
    }

    private fun send(uid: Long, json: JsonObject): HttpApi.Reply {
        val emotion = emotions[json.get("emotionId")?.asInt] ?: return HttpApi.Reply(BackendState.NOT_EXIST)
        val roomId = json.get("roomId")?.asLong ?: 0L
        val inRoom = synchronized(state) { state.rooms[roomId]?.members?.contains(uid) == true }
        if (!inRoom) return HttpApi.Reply(BackendState.NO_PERMISSION)
        synchronized(sent) { sent.add(Triple(roomId, uid, emotion.id)) }
        pushToRoom(roomId, "EMOTION_BROADCAST", JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("fromUid", uid)
            addProperty("emotionId", emotion.id)
            addProperty("randomValue", if (emotion.type == SLOT_MACHINE) (0..2).random() else json.get("resultIndex")?.asInt ?: 0)
            addProperty("seqid", System.currentTimeMillis() / 1000)
            addProperty("useScene", json.get("useScene")?.asInt ?: 0)
        })
        return HttpApi.Reply(200)
    }

    /** The bytes of package "<id>-<version>.zip" of an emotion: a solid picture for each result, or null for no such emotion. */
    fun packageZip(name: String): ByteArray? {
        emotions[name.substringBefore('-').toIntOrNull()] ?: return null
        val out = java.io.ByteArrayOutputStream()
        java.util.zip.ZipOutputStream(out).use { zip ->
            (0..2).forEach { index ->
                zip.putNextEntry(java.util.zip.ZipEntry("result$index.png"))
                val picture = java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB)
                picture.createGraphics().run { color = java.awt.Color(0xFFC107); fillRect(0, 0, 48, 48); dispose() }
                javax.imageio.ImageIO.write(picture, "png", zip)
                zip.closeEntry()
            }
        }
        return out.toByteArray()
    }

    private fun emotionJson(emotion: Emotion, url: HttpUrl) = JsonObject().apply {
        addProperty("id", emotion.id)
        addProperty("kind", emotion.kind)
        addProperty("name", emotion.name)
        addProperty("type", emotion.type)
        addProperty("version", emotion.version)
        addProperty("status", 1)
        addProperty("packageUrl", url.resolve("/emotion/package/${emotion.id}-${emotion.version}.zip").toString())
    }

    companion object {
        /** The app's EmotionType values. */
        const val SVGA = 1
        const val WEBP = 2
        const val SLOT_MACHINE = 3
    }
}
