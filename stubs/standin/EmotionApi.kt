// Stand-in for the app's backend server (which can't be had): the emotion paths of
// remote.EmotionHttpService. It holds the emotion packages (each emotion with its kind, type and
// version); a user in a room sends one of them there (a slot machine emotion gets a random
// result), and each member of the room gets it as an EMOTION_BROADCAST notify. The lucky-number
// emotions (the app's LuckyNumberEmotion: 1-10, 1-99, 1-999, the dice, the fists) are a package of
// their own; one sent gets a random result of its range and reaches the room as a
// LUCKY_EMOTION_BROADCAST. Each emotion's package (served at /emotion/package/) is a zip of its
// result pictures, plain placeholders (a lucky number's with its result written on it); its icon
// is a plain disc.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.HttpUrl

class EmotionApi(private val state: BackendState) {

    class Emotion(val id: Int, val kind: Int, val name: String, val type: Int, val version: Int = 1, val results: IntRange = 0..2)

    /** The packages' emotions, by id; a package is the emotions of one kind. */
    val emotions = linkedMapOf(
        1 to Emotion(1, 1, "smile", SVGA), 2 to Emotion(2, 1, "wink", SVGA), 3 to Emotion(3, 1, "clap", WEBP),
        4 to Emotion(4, 2, "dice", SLOT_MACHINE),
        82 to Emotion(82, LUCKY, "1-10", SLOT_MACHINE2, results = 1..10), 83 to Emotion(83, LUCKY, "1-99", SLOT_MACHINE2, results = 1..99),
        84 to Emotion(84, LUCKY, "1-999", SLOT_MACHINE2, results = 1..999), 85 to Emotion(85, LUCKY, "Dice", SLOT_MACHINE2, results = 1..6),
        86 to Emotion(86, LUCKY, "Fists", SLOT_MACHINE2, results = 0..2),
    )

    /** The packages' zips, by name, made when first asked for. */
    private val zips = HashMap<String, ByteArray>()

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
        pushToRoom(roomId, if (emotion.kind == LUCKY) "LUCKY_EMOTION_BROADCAST" else "EMOTION_BROADCAST", JsonObject().apply {
            addProperty("roomId", roomId)
            addProperty("fromUid", uid)
            addProperty("emotionId", emotion.id)
            addProperty("randomValue", if (emotion.type >= SLOT_MACHINE) emotion.results.random() else json.get("resultIndex")?.asInt ?: 0)
            addProperty("seqid", System.currentTimeMillis() / 1000)
            addProperty("useScene", json.get("useScene")?.asInt ?: 0)
        })
        return HttpApi.Reply(200)
    }

    /** The bytes of package "<id>-<version>.zip" of an emotion: a solid picture for each result, or null for no such emotion. */
    fun packageZip(name: String): ByteArray? {
        val emotion = emotions[name.substringBefore('-').toIntOrNull()] ?: return null
        return synchronized(zips) { zips.getOrPut(name) { zip(emotion) } }
    }

    private fun zip(emotion: Emotion): ByteArray {
        // A lucky number's result is the size of the view the app's chat row draws it in.
        val (width, height) = when (emotion.id) { 82, 83 -> 60 to 40; 84 -> 82 to 40; else -> 48 to 48 }
        val out = java.io.ByteArrayOutputStream()
        java.util.zip.ZipOutputStream(out).use { zip ->
            emotion.results.forEach { index ->
                zip.putNextEntry(java.util.zip.ZipEntry("result$index.png"))
                val picture = java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB)
                picture.createGraphics().run {
                    color = java.awt.Color(0xFFC107); fillRect(0, 0, width, height)
                    if (emotion.kind == LUCKY) {
                        val text = if (emotion.id == 86) listOf("Rock", "Paper", "Scissors")[index] else "$index"
                        color = java.awt.Color.BLACK
                        font = java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, if (text.length > 3) 10 else 20)
                        drawString(text, (width - fontMetrics.stringWidth(text)) / 2, (height + fontMetrics.ascent - fontMetrics.descent) / 2)
                    }
                    dispose()
                }
                javax.imageio.ImageIO.write(picture, "png", zip)
                zip.closeEntry()
            }
        }
        return out.toByteArray()
    }

    /** An emotion's icon: a plain disc, its colour by the emotion, as a data URI that the app's image loader reads. */
    private fun icon(emotion: Emotion): String {
        val picture = java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_ARGB)
        picture.createGraphics().run { color = java.awt.Color.getHSBColor(emotion.id % 12 / 12f, 0.7f, 0.9f); fillOval(0, 0, 48, 48); dispose() }
        val png = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(picture, "png", it) }.toByteArray()
        return "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(png)
    }

    private fun emotionJson(emotion: Emotion, url: HttpUrl) = JsonObject().apply {
        addProperty("id", emotion.id)
        addProperty("kind", emotion.kind)
        addProperty("name", emotion.name)
        addProperty("type", emotion.type)
        addProperty("version", emotion.version)
        addProperty("status", 1)
        addProperty("iconUrl", icon(emotion))
        addProperty("packageUrl", url.resolve("/emotion/package/${emotion.id}-${emotion.version}.zip").toString())
    }

    companion object {
        /** The app's EmotionType values. */
        const val SVGA = 1
        const val WEBP = 2
        const val SLOT_MACHINE = 3
        const val SLOT_MACHINE2 = 4

        /** The kind of the lucky-number emotions' package. */
        const val LUCKY = 3
    }
}
