// Stand-in for the app's backend server (which can't be had): the profile part's HTTP paths of
// UserApi (region changes, online state, the rooms users are in, user labels, user configs that
// decorations are made of, the medal pages, a medal group's details, the medal wall and the medal board (rankboard/getMedalBoard), the nameplates worn (each with its title, when it was given and the seconds it has left), the likes of a user's photos
// (their list, and getLikePhotoInfo: whether the viewer liked them, how many, how many since the user last opened the list), the phone model report),
// answered from BackendState's profiles and rooms and from ProfileApi's own state next to it. Each level's honor medal
// (LevelApi) is one of the medals, the user's once he took that level's reward; the medal page's tab lists the others.
// The review of dynamic (GIF) pictures (report/getPrivilegePictureCheckResult, report/getLeftFreeTimeForUploadDynamicPicture):
// each avatar (type 1) or room cover (type 2) that is a GIF is kept for review, which no one here does, and uses
// one of the user's FREE_DYNAMIC_PICTURES free uploads of its type.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.HttpUrl
import standin.BackendState.Companion.INVALID_PARAM
import standin.BackendState.Companion.NO_PERMISSION

class ProfileApi(private val state: BackendState, levels: LevelApi, rooms: RoomApi) {

    /** A label class and its labels, by id, that users choose from. */
    class LabelClass(val id: Long, val name: String, val labels: Map<Long, String>)

    val labelClasses = listOf(
        LabelClass(1, "Hobbies", mapOf(101L to "Music", 102L to "Games", 103L to "Travel")),
        LabelClass(2, "Personality", mapOf(201L to "Quiet", 202L to "Funny"))
    )
    /** uid to the ids of the labels the user chose. */
    val userLabels = HashMap<Long, MutableSet<Long>>()
    /** uid to the user's configs, config type to value. */
    val userConfigs = HashMap<Long, MutableMap<Int, String>>()
    /** uid to the times the user changed the region. */
    val regionChanges = HashMap<Long, Int>()
    /** uid to the phone models the app reported, with their scenes. */
    val phoneModels = HashMap<Long, MutableList<Pair<String, Int>>>()
    /** The medals there are, by id, with their names: the achievement medals, then each level's honor medal. */
    val medals = linkedMapOf(1L to "Star", 2L to "Rocket", 3L to "Crown", 4L to "Heart").apply {
        for (level in 1..LevelApi.CONFIG_LEVELS) put(LevelApi.honorMedalId(level), "Level $level honor")
    }
    /** uid to the medals the user received. */
    val receivedMedals = HashMap<Long, MutableSet<Long>>()
    /** uid to the medals the user puts on the wall: the best ones, then the others. */
    val medalWalls = HashMap<Long, Pair<List<Long>, List<Long>>>()
    /** The nameplates there are, by id, with their names. */
    val nameplates = linkedMapOf(11L to "Singer", 12L to "Host", 13L to "Gamer")
    /** uid to the nameplates the user received. */
    val receivedNameplates = HashMap<Long, MutableSet<Long>>()
    /** uid to the nameplates the user wears, in wall order. */
    val wornNameplates = HashMap<Long, List<Long>>()
    /** A user's medal or nameplate (uid to id) to when the user got it: when it was first listed as the user's. */
    val givenTimes = HashMap<Pair<Long, Long>, Long>()

    /** One like of a photo on a user's photo wall: who liked which photo, and when. */
    class PhotoLike(val liker: Long, val photoUrl: String, val time: Long)
    /** uid to the likes of the user's photos, newest last. */
    val photoLikes = HashMap<Long, MutableList<PhotoLike>>()
    /** uid to when the user last opened the likes of his photos. */
    val photoLikesSeen = HashMap<Long, Long>()
    /** A user and a dynamic picture type (the app's GifFreeTimeType) to the GIFs he set as such, kept for review. */
    val dynamicPictures = HashMap<Pair<Long, Int>, MutableList<String>>()

    init {
        levels.rewardTaken = { uid, level -> receivedMedals.getOrPut(uid) { HashSet() }.add(LevelApi.honorMedalId(level)) }
        rooms.coverSet = { uid, url -> pictureSet(uid, ROOM_COVER, url) }
    }

    /** A picture that [uid] set as his avatar or room cover ([type]): a GIF is kept for review. */
    fun pictureSet(uid: Long, type: Int, url: String) = synchronized(state) {
        if (url.substringBefore('?').endsWith(".gif", ignoreCase = true)) dynamicPictures.getOrPut(uid to type) { ArrayList() }.add(url)
    }

    /** The answer to one of the profile paths for the signed-in [uid], or null for another path. */
    fun answer(uid: Long, path: String, url: HttpUrl, json: JsonObject): HttpApi.Reply? = synchronized(state) {
        when {
            path == "user/getRegionUserInfo" -> {
                val target = url.queryParameter("otherId")?.toLongOrNull() ?: uid
                val profile = state.profiles[target] ?: return@synchronized HttpApi.Reply(INVALID_PARAM)
                HttpApi.Reply(200, JsonObject().apply {
                    addProperty("region", profile.region)
                    addProperty("changedNum", regionChanges[target] ?: 0)
                    addProperty("totalNum", REGION_CHANGES)
                    add("regionInfos", JsonArray().apply {
                        AccountApi.REGIONS.forEach { r -> add(JsonObject().apply { addProperty("region", r); addProperty("current", r == profile.region) }) }
                    })
                })
            }
            path == "user/checkUserChangeRegion" -> HttpApi.Reply(if ((regionChanges[uid] ?: 0) < REGION_CHANGES) 200 else NO_PERMISSION)
            path.startsWith("user/userChangeRegion/") -> {
                if ((regionChanges[uid] ?: 0) >= REGION_CHANGES) return@synchronized HttpApi.Reply(NO_PERMISSION)
                state.profiles.getValue(uid).region = path.substringAfterLast('/')
                regionChanges[uid] = (regionChanges[uid] ?: 0) + 1
                HttpApi.Reply(200)
            }
            path == "user/getOnlineStatus" -> HttpApi.Reply(200, JsonArray().apply {
                ids(url, "uids").filter { id -> state.accounts[id]?.token?.isNotEmpty() == true }.forEach { add(it) }
            })
            path == "room/userinroom" -> HttpApi.Reply(200, JsonObject().apply {
                addProperty("seqId", url.queryParameter("seqId")?.toLongOrNull() ?: 0L)
                add("uid2Room", JsonObject().apply {
                    ids(url, "uids").forEach { id ->
                        addProperty(id.toString(), state.rooms.values.firstOrNull { id in it.members }?.roomId ?: 0L)
                    }
                })
            })
            path == "config/getUserLabelConfig" -> labels(url.queryParameter("targetUid")?.toLongOrNull() ?: uid)
            path == "config/setUserLabel" -> {
                val chosen = json.getAsJsonObject("labelSet")?.entrySet()?.flatMap { e -> e.value.asJsonArray.map { it.asLong } }.orEmpty()
                val known = labelClasses.flatMap { it.labels.keys }
                if (!known.containsAll(chosen)) return@synchronized HttpApi.Reply(INVALID_PARAM)
                userLabels[uid] = chosen.toMutableSet()
                labels(uid)
            }
            path == "config/getUserCommonConfig" -> {
                val target = url.queryParameter("uid")?.toLongOrNull() ?: uid
                configs(target, ids(url, "configs").map { it.toInt() })
            }
            path == "config/updateCommonConfig" -> {
                userConfigs.getOrPut(uid) { HashMap() }[json.get("configId")?.asInt ?: return@synchronized HttpApi.Reply(INVALID_PARAM)] =
                    json.get("configValue")?.asString.orEmpty()
                configs(uid, listOf(json.get("configId").asInt))
            }
            path == "config/getBatchUserCommonConfig" -> {
                val types = json.getAsJsonArray("configTypes")?.map { it.asInt }.orEmpty()
                HttpApi.Reply(200, JsonObject().apply {
                    add("userCommonConfig", JsonObject().apply {
                        json.getAsJsonArray("uids")?.map { it.asLong }.orEmpty().forEach { id ->
                            add(id.toString(), JsonArray().apply {
                                types.forEach { type ->
                                    userConfigs[id]?.get(type)?.let { value ->
                                        add(JsonObject().apply {
                                            addProperty("configType", type)
                                            addProperty("configValue", value)
                                            addProperty("configExpireTime", 0L)
                                        })
                                    }
                                }
                            })
                        }
                    })
                    addProperty("ts", System.currentTimeMillis())
                })
            }
            path == "config/medal/getUserNewMedalsWall" -> medalWall(url.queryParameter("uid")?.toLongOrNull() ?: uid)
            path == "config/medal/updateUserNewMedal" -> {
                val best = json.getAsJsonArray("bestMedalIds")?.map { it.asLong }.orEmpty()
                val other = json.getAsJsonArray("otherMedalIds")?.map { it.asLong }.orEmpty()
                if (best.size > BEST_MEDALS || !receivedMedals[uid].orEmpty().containsAll(best + other)) {
                    return@synchronized HttpApi.Reply(INVALID_PARAM)
                }
                medalWalls[uid] = best to other
                HttpApi.Reply(200)
            }
            path == "config/medal/getNewMedalGroupInfoWithTab" -> {
                // Tab 1 holds every medal, one group each; a medal the user received has status 1.
                val received = receivedMedals[url.queryParameter("uid")?.toLongOrNull() ?: uid].orEmpty()
                HttpApi.Reply(200, JsonObject().apply {
                    add("1", JsonObject().apply {
                        medals.keys.filter { it !in honorMedals }.forEach { id ->
                            add(id.toString(), JsonObject().apply {
                                addProperty("receivedCount", if (id in received) 1 else 0)
                                addProperty("totalCount", 1)
                                add("medalList", JsonArray().apply {
                                    add(JsonObject().apply {
                                        addProperty("medalId", id)
                                        addProperty("name", medals[id].orEmpty())
                                        addProperty("level", 1)
                                        addProperty("status", if (id in received) 1 else 0)
                                        addProperty("groupId", id)
                                        addProperty("tab", 1)
                                    })
                                })
                            })
                        }
                    })
                })
            }
            path == "config/medal/getNewMedalGroupDetails" -> {
                // A medal's group is the medal alone: its status is the asked user's, myStatus the
                // signed-in user's, and its owners are counted over every user.
                val medalId = url.queryParameter("medalId")?.toLongOrNull()
                if (medalId == null || medalId !in medals) return@synchronized HttpApi.Reply(INVALID_PARAM)
                val target = url.queryParameter("uid")?.toLongOrNull() ?: uid
                HttpApi.Reply(200, JsonArray().apply {
                    add(JsonObject().apply {
                        addProperty("medalId", medalId)
                        addProperty("name", medals[medalId].orEmpty())
                        addProperty("level", 1)
                        addProperty("status", if (medalId in receivedMedals[target].orEmpty()) 1 else 0)
                        addProperty("myStatus", if (medalId in receivedMedals[uid].orEmpty()) 1 else 0)
                        if (medalId in receivedMedals[target].orEmpty()) addProperty("createTime", givenTime(target, medalId))
                        // no greeting is set for the stand-in's medals
                        addProperty("greetings", "")
                        addProperty("ownerCount", receivedMedals.values.count { medalId in it })
                        addProperty("groupId", medalId)
                        addProperty("tab", 1)
                    })
                })
            }
            path == "rankboard/getMedalBoard" -> {
                // The medal board: the users who received medals, by their fame (the number of
                // medals received, as on the wall), highest first, with the signed-in user's place.
                val ranked = receivedMedals.filter { it.value.isNotEmpty() && it.key in state.profiles }.keys
                    .sortedWith(compareByDescending<Long> { receivedMedals.getValue(it).size }.thenBy { it })
                fun item(target: Long) = JsonObject().apply {
                    val p = state.profiles.getValue(target)
                    addProperty("uid", target)
                    addProperty("rankScore", receivedMedals[target].orEmpty().size.toLong())
                    addProperty("userRank", ranked.indexOf(target) + 1)
                    add("userInfo", JsonObject().apply { addProperty("uid", target); addProperty("name", p.name); addProperty("url", p.url) })
                }
                HttpApi.Reply(200, JsonObject().apply {
                    add("boardInfo", json.getAsJsonObject("boardInfo") ?: JsonObject())
                    add("boardRankInfos", JsonArray().apply { ranked.forEach { add(item(it)) } })
                    if (uid in state.profiles) add("userRankInfo", item(uid))
                    addProperty("scoreType", 0)
                })
            }
            path == "config/medal/updateUserNameplate" -> {
                val ids = json.getAsJsonArray("nameplateIds")?.map { it.asLong }.orEmpty()
                if (ids.size > NAMEPLATE_PLACES || !receivedNameplates[uid].orEmpty().containsAll(ids)) {
                    return@synchronized HttpApi.Reply(INVALID_PARAM)
                }
                wornNameplates[uid] = ids
                HttpApi.Reply(200)
            }
            path == "config/medal/getNameplateDetails" -> {
                val id = url.queryParameter("ids")?.toLongOrNull()
                val owner = url.queryParameter("uid")?.toLongOrNull() ?: uid
                HttpApi.Reply(200, nameplateList(nameplates.keys.filter { it == id }, owner.takeIf { id != null && id in receivedNameplates[owner].orEmpty() }))
            }
            path == "user/getUserLikePhotoList" -> {
                photoLikesSeen[uid] = System.currentTimeMillis()
                val size = url.queryParameter("pageSize")?.toIntOrNull() ?: 20
                val page = url.queryParameter("currentPage")?.toIntOrNull() ?: 1
                HttpApi.Reply(200, JsonObject().apply {
                    addProperty("uid", uid)
                    add("records", JsonArray().apply {
                        photoLikes[uid].orEmpty().reversed().drop((page - 1) * size).take(size).forEach { like ->
                            val liker = state.profiles[like.liker]
                            add(JsonObject().apply {
                                addProperty("uid", like.liker)
                                addProperty("avatar", liker?.url.orEmpty())
                                addProperty("nickname", liker?.name.orEmpty())
                                addProperty("photoUrl", like.photoUrl)
                                addProperty("likeTime", like.time)
                            })
                        }
                    })
                })
            }
            path == "user/getLikePhotoInfo" -> {
                val target = url.queryParameter("buid")?.toLongOrNull() ?: uid
                val likes = photoLikes[target].orEmpty()
                HttpApi.Reply(200, JsonObject().apply {
                    addProperty("liked", likes.any { it.liker == uid })
                    addProperty("unreadNum", if (target == uid) likes.count { it.time > (photoLikesSeen[uid] ?: 0L) } else 0)
                    addProperty("likeNum", likes.size)
                })
            }
            path == "report/getPrivilegePictureCheckResult" -> {
                val type = url.queryParameter("type")?.toIntOrNull() ?: return@synchronized HttpApi.Reply(INVALID_PARAM)
                HttpApi.Reply(200, JsonObject().apply { addProperty("existFlag", if (dynamicPictures[uid to type].isNullOrEmpty()) 0 else 1) })
            }
            path == "report/getLeftFreeTimeForUploadDynamicPicture" -> {
                val type = url.queryParameter("type")?.toIntOrNull() ?: return@synchronized HttpApi.Reply(INVALID_PARAM)
                HttpApi.Reply(200, JsonObject().apply { addProperty("count", maxOf(0, FREE_DYNAMIC_PICTURES - dynamicPictures[uid to type].orEmpty().size)) })
            }
            path == "user/reportPhoneModel" -> {
                phoneModels.getOrPut(uid) { ArrayList() }.add(json.get("phoneModel")?.asString.orEmpty() to (json.get("scene")?.asInt ?: 0))
                HttpApi.Reply(200)
            }
            else -> null
        }
    }

    private fun medalWall(target: Long): HttpApi.Reply {
        val received = receivedMedals[target].orEmpty()
        val (best, other) = medalWalls[target] ?: (emptyList<Long>() to emptyList())
        fun list(ids: Collection<Long>) = JsonArray().apply {
            ids.forEach { id ->
                add(JsonObject().apply {
                    addProperty("medalId", id)
                    addProperty("name", medals[id].orEmpty())
                    addProperty("level", 1)
                    addProperty("status", 1)
                    addProperty("createTime", givenTime(target, id))
                })
            }
        }
        return HttpApi.Reply(200, JsonObject().apply {
            add("allReceivedMedals", list(received))
            add("rankScoreInfo", JsonObject().apply {
                addProperty("receivedNum", received.size)
                addProperty("rankNum", 0)
                addProperty("score", received.size.toLong())
                addProperty("level", 1)
                addProperty("icon", "")
            })
            add("bestMedals", list(best))
            add("otherMedals", list(other))
            val receivedPlates = receivedNameplates[target].orEmpty()
            add("nameplates", nameplateList(wornNameplates[target].orEmpty(), target))
            add("allReceivedNameplates", nameplateList(receivedPlates, target))
            add("notReceivedNameplates", nameplateList(nameplates.keys - receivedPlates))
        })
    }

    /** The nameplates as the app draws them: the title on a plain plate; [owner]'s with when they were given and the seconds left. */
    private fun nameplateList(ids: Collection<Long>, owner: Long? = null) = JsonArray().apply {
        ids.forEach { id ->
            add(JsonObject().apply {
                addProperty("medalId", id)
                addProperty("name", nameplates[id].orEmpty())
                addProperty("level", 1)
                addProperty("extraInfo", JsonObject().apply {
                    addProperty("fontStartColor", "#7B1FA2")
                    addProperty("fontEndColor", "#1565C0")
                }.toString())
                if (owner != null) {
                    val given = givenTime(owner, id)
                    addProperty("createTime", given)
                    addProperty("expireTime", maxOf(0L, (given + NAMEPLATE_DAYS * 86_400_000L - System.currentTimeMillis()) / 1000))
                }
            })
        }
    }

    private fun givenTime(uid: Long, id: Long) = givenTimes.getOrPut(uid to id) { System.currentTimeMillis() }

    private fun ids(url: HttpUrl, name: String): List<Long> =
        url.queryParameterValues(name).flatMap { it.orEmpty().split(',') }.mapNotNull { it.trim().toLongOrNull() }

    private fun labels(target: Long) = HttpApi.Reply(200, JsonObject().apply {
        add("labels", JsonArray().apply {
            labelClasses.forEach { c ->
                add(JsonObject().apply {
                    addProperty("labelTypeId", c.id)
                    addProperty("labelIconUrl", "")
                    addProperty("labelTypeName", c.name)
                    add("labelConfigs", JsonArray().apply {
                        c.labels.forEach { (id, name) ->
                            add(JsonObject().apply {
                                addProperty("lableId", id)
                                addProperty("lableIconUrl", "")
                                addProperty("labelName", name)
                            })
                        }
                    })
                    add("labelSelected", JsonArray().apply { userLabels[target].orEmpty().filter { it in c.labels }.forEach { add(it) } })
                })
            }
        })
    })

    private fun configs(target: Long, types: List<Int>) = HttpApi.Reply(200, JsonObject().apply {
        add("configs", JsonObject().apply {
            types.forEach { type -> userConfigs[target]?.get(type)?.let { addProperty(type.toString(), it) } }
        })
        addProperty("ts", System.currentTimeMillis())
    })

    companion object {
        /** The level honor medals' ids, which the medal page's tab leaves to the level page. */
        val honorMedals = (1..LevelApi.CONFIG_LEVELS).map { LevelApi.honorMedalId(it) }.toSet()
        /** How many dynamic pictures of each type a user may upload free. */
        const val FREE_DYNAMIC_PICTURES = 3
        /** The dynamic picture types (the app's GifFreeTimeType). */
        const val AVATAR = 1
        const val ROOM_COVER = 2
        /** How many times a user may change the region. */
        const val REGION_CHANGES = 3
        /** How many medals the wall's best places hold. */
        const val BEST_MEDALS = 3
        /** How many nameplates a user may wear: the wall's free places. */
        const val NAMEPLATE_PLACES = 8
        /** How long a given nameplate lasts. */
        const val NAMEPLATE_DAYS = 30L
    }
}
