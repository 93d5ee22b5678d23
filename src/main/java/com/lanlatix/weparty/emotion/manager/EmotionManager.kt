/*
 * Keeps an in-memory catalogue of emotion packages and emotions, mirrors the package list per
 * language as JSON in EmotionLocalService, and downloads each emotion's zip and unpacks it into
 * its own directory under FilePath.getEmotionDir(). getEmotionPackages reads the stored packages
 * first and then, on request or when no fetch has been made yet, asks the server, notifying
 * listeners after each step. Push events become SendEmotionNotify values through one path. The
 * emotion is looked up cache first, its files are downloaded if they are missing, a chat message
 * is added for room-chat scenes, and then listeners get onSuccess.
 */
package com.lanlatix.weparty.emotion.manager

import android.util.Log
import app.download.listener.TaskListener
import app.emotion.callback.EmotionPackageCallback
import app.emotion.data.SendEmotionNotify
import app.emotion.data.ServerSendEmotionNotify
import app.level.log.ToastHelper
import app.marker.EmotionPackagesRequest
import app.marker.EmotionSendRequest
import app.marker.EmotionVersion
import chat.content.ChatMessage
import chat.content.EmotionMessage
import com.lanlatix.frame.data.json.gson
import com.lanlatix.frame.data.json.toJson
import com.lanlatix.frame.download.task.Task
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.network.EventListener as PushListener
import com.lanlatix.frame.network.data.NetworkResDataNullError
import com.lanlatix.frame.util.FileUtils
import com.lanlatix.frame.util.JsonUtils
import com.lanlatix.frame.util.ZipUtils
import com.lanlatix.weparty.App
import com.lanlatix.weparty.emotion.datasource.local.EmotionLocalService
import com.lanlatix.weparty.module.emotion.data.EmotionInfo
import com.lanlatix.weparty.module.emotion.data.EmotionLocalEmotionsEmptyError
import com.lanlatix.weparty.module.emotion.data.EmotionLuckyNumber
import com.lanlatix.weparty.module.emotion.data.EmotionPackage
import com.lanlatix.weparty.module.emotion.data.EmotionType
import com.lanlatix.weparty.module.emotion.data.EmotionUnzipFailed
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.room.chat.data.MessageType
import com.lanlatix.weparty.room.chat.manager.getChatMessageManager
import com.lanlatix.weparty.module.room.data.RoomNotInRoomError
import com.lanlatix.weparty.module.room.data.SendEmotionScene
import com.lanlatix.weparty.storage.file.FilePath
import com.google.gson.reflect.TypeToken
import platform.ApiResult
import platform.ServerError
import remote.EmotionHttpService
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toCollection
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import java.io.File

/**
 * Made once through getEmotionManager; construction subscribes both push listeners, and neither
 * clear nor reset unsubscribes them.
 */
class EmotionManager : BaseFrame<EmotionPackageCallback>(),
    EmotionService {

    /**
     * Packages in the order they were added; listeners receive them only as copies made by
     * getPackageListCopy.
     */
    private val packageList = ArrayList<EmotionPackage>()
    /**
     * Index of packageList by kind; when two packages share a kind, the list keeps both but this
     * map keeps the one added last.
     */
    private val packageByKind = HashMap<Int, EmotionPackage>()
    /**
     * Every known emotion by id, filled from packages and from single lookups in getEmotion; its
     * ids and versions go out with each package and lucky-number request. Only clear() empties it,
     * and the member updateEmotionPackages leaves it as it is.
     */
    private val emotionInfoMap = HashMap<Int, EmotionInfo>()
    /**
     * Language code to package list, the in-memory form of the JSON kept in
     * EmotionLocalService.emotionPackagesMap; each local load replaces it wholesale.
     */
    private var localPackageMap = HashMap<String, ArrayList<EmotionPackage>>()
    /**
     * Resolved from the network service on first use, not at construction.
     */
    private val emotionHttpService: EmotionHttpService by lazy {
        App.instance.networkService.getService(EmotionHttpService::class.java)
    }

    /**
     * Time of the last successful package fetch, 0 when none has been made since start-up or since
     * refreshEmotions; getEmotionPackages asks the server while it is 0.
     */
    private var lastRequestTime = 0L

    /**
     * Room emotion broadcasts; accept drops null payloads before onEvent sees them.
     */
    private val emotionBroadcastListener = object : PushListener<ServerSendEmotionNotify> {
        override fun getEventKey(): String = "EMOTION_BROADCAST"

        // The current room id is held as a string; when it is null or not a number, toLongOrNull
        // gives null, which never equals data.roomId, so the event is dropped.
        override fun onEvent(data: ServerSendEmotionNotify) {
            // Only notifications for the room the user is currently in are handled
            if (RoomModule.getRoomId()?.toLongOrNull() == data.roomId) {
                handleSendEmotionNotify(data, false)
            }
        }

        override fun accept(data: ServerSendEmotionNotify?): Boolean {
            return data != null
        }
    }

    /**
     * Lucky-number broadcasts are handled with no room check, and their notifies start out handled
     * and visible (see handleSendEmotionNotify).
     */
    private val luckyEmotionListener = object : PushListener<ServerSendEmotionNotify> {
        override fun getEventKey(): String = "LUCKY_EMOTION_BROADCAST"

        override fun onEvent(data: ServerSendEmotionNotify) {
            handleSendEmotionNotify(data, true)
        }

        override fun accept(data: ServerSendEmotionNotify?): Boolean {
            return data != null
        }
    }

    /**
     * Because subscription happens here, listening starts with the first getEmotionManager() call.
     */
    init {
        App.instance.networkService.subscribe(emotionBroadcastListener)
        App.instance.networkService.subscribe(luckyEmotionListener)
    }

    /**
     * Names the animation file inside an unpacked package. SVGA and both slot-machine types share
     * emotion.svga and WEBP uses emotion.webp. Any other type gives an empty name, so the built
     * path ends at the package directory.
     */
    private fun getAnimationFileName(type: Int): String {
        return when (EmotionType.fromType(type)) {
            EmotionType.SVGA, EmotionType.SLOT_MACHINE, EmotionType.SLOT_MACHINE2 -> "emotion.svga"
            EmotionType.WEBP -> "emotion.webp"
            else -> ""
        }
    }

    /**
     * Path is <emotionDir><id>/<urlToFileName(packageUrl)>/<animation file>; for id 12 and an SVGA
     * type that is <emotionDir>12/<name>/emotion.svga. Returned only if it exists, otherwise the
     * path is logged and null returned.
     */
    override fun getEmotionAnimationResPath(emotionInfo: EmotionInfo): String? {
        val filePath = FilePath.getEmotionDir() + emotionInfo.id + File.separator + JsonUtils.urlToFileName(emotionInfo.packageUrl) +
            File.separator + getAnimationFileName(emotionInfo.type)
        return if (FileUtils.exists(filePath)) filePath else {
            AppLogger.logErrorText("tag_emotion", "getEmotionAnimationResPath, no exist, filePath:$filePath")
            null
        }
    }

    /**
     * Builds the same path as the EmotionInfo overload from the notify's emotionInfo.
     */
    override fun getEmotionAnimationResPath(emotionNotify: SendEmotionNotify): String? {
        val emotionInfo = emotionNotify.emotionInfo
        val filePath = FilePath.getEmotionDir() + emotionInfo.id + File.separator + JsonUtils.urlToFileName(emotionInfo.packageUrl) +
            File.separator + getAnimationFileName(emotionInfo.type)
        return if (FileUtils.exists(filePath)) filePath else {
            AppLogger.logErrorText("tag_emotion", "getEmotionAnimationResPath, no exist, filePath:$filePath")
            null
        }
    }

    /**
     * Appends to packageList, indexes the package by kind and each of its emotions by id; a
     * repeated emotion id overwrites the earlier map entry.
     */
    private fun addEmotionPackage(emotionPackage: EmotionPackage) {
        packageList.add(emotionPackage)
        packageByKind[emotionPackage.kind] = emotionPackage
        for (emotionInfo in emotionPackage.emotionList) {
            emotionInfoMap[emotionInfo.id] = emotionInfo
        }
    }

    /**
     * The directory a zip is unpacked into; its existence is what marks an emotion as downloaded
     * in addDownloadEmotionResTask, unzipEmotion and suspendDownloadEmotion.
     */
    private fun getEmotionPackageDir(emotionId: Int, packageUrl: String): String {
        return FilePath.getEmotionDir() + emotionId + File.separator + JsonUtils.urlToFileName(packageUrl)
    }

    /**
     * Stores the list under the current language and writes the whole map back, so other
     * languages' lists survive; a null toJson result is written as an empty string.
     */
    private fun saveLocalEmotionPackages(packages: ArrayList<EmotionPackage>) {
        localPackageMap[App.instance.languageManager.languageCode] = packages
        EmotionLocalService.emotionPackagesMap = localPackageMap.toJson() ?: ""
    }

    /**
     * Sends the id and version of every cached emotion with the language code, then replaces the
     * in-memory and stored packages with the reply.
     */
    private suspend fun getRemoteEmotionPackages(): ApiResult<List<EmotionPackage>> {
        return withContext(coroutineContext) {
            val request = EmotionPackagesRequest(
                emotionInfoMap.map { EmotionVersion(it.value.id, it.value.version) },
                App.instance.languageManager.languageCode
            )
            when (val packagesRet = emotionHttpService.fetchEmotionPackages(request)) {
                is ApiResult.Success -> {
                    // Set on any success, even when the reply then has no data, so
                    // getEmotionPackages won't fetch again without forceRefresh or
                    // refreshEmotions.
                    lastRequestTime = System.currentTimeMillis()
                    val packages = packagesRet.value.data
                        ?: return@withContext ApiResult.Failure(NetworkResDataNullError())
                    // Kotlin prefers this class's private member over the same-named extension, so
                    // this clears packageList and packageByKind and re-adds the reply.
                    updateEmotionPackages(packages)
                    ApiResult.Success(packages)
                }
                is ApiResult.Failure -> packagesRet
            }
        }
    }

    /**
     * Calls onSuccess with the package directory, either at once when it already exists or after
     * the zip downloads to getZipPath and unpacks; download and unzip errors go to onFailure.
     */
    private fun addDownloadEmotionResTask(emotionInfo: EmotionInfo, onSuccess: ((String) -> Unit)?, onFailure: ((ServerError) -> Unit)?) {
        val filePath = getEmotionPackageDir(emotionInfo.id, emotionInfo.packageUrl)
        if (FileUtils.exists(filePath)) {
            onSuccess?.invoke(filePath)
            return
        }

        val resName = JsonUtils.urlToFileName(emotionInfo.packageUrl)
        val fileName = getZipPath(emotionInfo.id)
        val task = Task(resName, emotionInfo.packageUrl, fileName)

        task.listeners.add(object: TaskListener {
            override fun onComplete(task: Task) {
                super.onComplete(task)
                // Unpacking runs inside the download listener callback, and the zip at fileName is
                // deleted whatever the outcome.
                val unzipResult = unzipEmotion(emotionInfo, fileName)
                if (unzipResult is ApiResult.Success) {
                    onSuccess?.invoke(unzipResult.value)
                } else if (unzipResult is ApiResult.Failure) {
                    onFailure?.invoke(unzipResult.error)
                }
            }

            override fun onError(task: Task, error: ServerError) {
                super.onError(task, error)
                onFailure?.invoke(error)
                AppLogger.logErrorText("tag_emotion_download", "addDownloadEmotionResTask, task:$task, error:$error")
            }
        })
        App.instance.downloadService.addTask(task)
    }

    /**
     * Supported means EmotionType.fromType recognizes the type code.
     */
    private fun isSupportEmotionType(emotionInfo: EmotionInfo): Boolean {
        return EmotionType.fromType(emotionInfo.type) != null
    }

    /**
     * Runs in its own coroutine in this order: cache-first lookup, type check, download, then a
     * chat row for room-chat scenes and onSuccess for every scene. Any failure is only logged, and
     * listeners hear nothing.
     */
    private fun handleSendEmotionNotify(sendEmotionNotify: ServerSendEmotionNotify, isLuckyNumberEmotion: Boolean) {
        launch {
            // false keeps the cache first, so a known emotion costs no request.
            when (val emotionRet = getEmotion(sendEmotionNotify.emotionId, false)) {
                is ApiResult.Success -> {
                    val emotionInfo = emotionRet.value
                    if (!isSupportEmotionType(emotionInfo)) {
                        AppLogger.logErrorText("tag_emotion", "handleSendEmotionNotify, no support type")
                        return@launch
                    }
                    // Suspends until the package directory exists, downloading and unzipping first
                    // when needed.
                    when (val downloadResult = suspendDownloadEmotion(emotionInfo)) {
                        is ApiResult.Success -> {
                            val emotionNotify = SendEmotionNotify(
                                sendEmotionNotify.roomId,
                                sendEmotionNotify.fromUid,
                                sendEmotionNotify.resultIndex,
                                emotionInfo,
                                sendEmotionNotify.scene,
                                sendEmotionNotify.roomUserInfo,
                            ).apply {
                                // Lucky-number emotions are created already marked handled and
                                // visible: their chat row offers the plus until a newer one of
                                // the same emotion comes.
                                this.handled = isLuckyNumberEmotion
                                this.visible = isLuckyNumberEmotion
                            }
                            // Only room-chat sends add a chat message, but listeners are told in
                            // every scene.
                            if (sendEmotionNotify.scene == SendEmotionScene.ROOM_CHAT.scene) {
                                getChatMessageManager().addMessage(
                                    ChatMessage.create(
                                        MessageType.EMOTION,
                                        EmotionMessage(emotionNotify)
                                    )
                                )
                            }

                            notifyListeners { it.onSuccess(emotionNotify) }
                        }
                        else -> {
                            AppLogger.logPayloadTrace("tag_emotion", "handleSendEmotionNotify, download emotionId:${sendEmotionNotify.emotionId}", downloadResult)
                        }
                    }
                }
                is ApiResult.Failure -> {
                    AppLogger.logPayloadTrace("tag_emotion", "handleSendEmotionNotify, getEmotion, emotionId:${sendEmotionNotify.emotionId}", emotionRet)
                }
            }
        }
    }

    /**
     * Puts each emotion into emotionInfoMap by id and always returns true; as a member, it is what
     * calls inside this class resolve to rather than the extension of the same name.
     */
    private suspend fun updateEmotions(emotions: List<EmotionInfo>): Boolean {
        return withContext(coroutineContext) {
            emotions.forEach { emotionInfoMap[it.id] = it }
            true
        }
    }

    private fun notifyEmotionPackages(packages: List<EmotionPackage>) {
        notifyListeners { it.onPackagesLoaded(packages) }
    }

    /**
     * Parses the stored JSON into the language map, falling back to an empty map when parsing
     * throws or gives null. Fails with EmotionLocalEmotionsEmptyError when the current language
     * has no packages.
     */
    private suspend fun loadLocalEmotionPackages(): ApiResult<List<EmotionPackage>> {
        return withContext(coroutineContext) {
            val json = EmotionLocalService.emotionPackagesMap
            val localMap: HashMap<String, ArrayList<EmotionPackage>>? = try {
                gson.fromJson(json, object : TypeToken<HashMap<String, ArrayList<EmotionPackage>>>() {}.type)
            } catch (e: Exception) {
                Log.e("tag_gson", "froJsonErrorNull, e:$e")
                null
            }
            localPackageMap = localMap ?: HashMap()
            val packages = localPackageMap[App.instance.languageManager.languageCode]
            if (packages.isNullOrEmpty()) {
                return@withContext ApiResult.Failure(EmotionLocalEmotionsEmptyError())
            }
            // Stored packages load only into an empty catalogue, so packages already in memory,
            // such as an earlier server reply, win over the stored ones.
            if (packageList.isEmpty()) {
                packages.forEach { addEmotionPackage(it) }
            }
            // Returns the live packageList; getEmotionPackages copies it before notifying.
            ApiResult.Success(packageList)
        }
    }

    /**
     * Replaces the packages, so kinds missing from the new list vanish from packageByKind, while
     * emotionInfoMap keeps every emotion seen before. The saved ArrayList is a separate list from
     * the argument.
     */
    private suspend fun updateEmotionPackages(packages: List<EmotionPackage>) {
        withContext(coroutineContext) {
            packageList.clear()
            packageByKind.clear()
            packages.forEach { addEmotionPackage(it) }
            saveLocalEmotionPackages(ArrayList(packages))
        }
    }

    /**
     * Download target for the zip, e.g. <emotionDir>12.zip for id 12, beside the per-emotion
     * directories.
     */
    private fun getZipPath(emotionId: Int): String {
        return FilePath.getEmotionDir() + emotionId + ".zip"
    }

    /**
     * Shallow copy: later clears or updates don't change the list listeners hold, but the package
     * objects inside are shared.
     */
    private fun getPackageListCopy(): MutableList<EmotionPackage> {
        return mutableListOf<EmotionPackage>().apply { addAll(packageList) }
    }

    override fun notifyEmotionAnimationPlayComplete(emotionNotify: SendEmotionNotify) {
        notifyListeners { it.onFailure(emotionNotify) }
    }

    /**
     * Empties the three in-memory maps in a launched coroutine, so they may still be full just
     * after clear() returns. lastRequestTime, localPackageMap and the files on disk are left as
     * they are.
     */
    override fun clear() {
        launch {
            packageList.clear()
            packageByKind.clear()
            emotionInfoMap.clear()
        }
    }

    override fun reset() {
        clear()
    }

    /**
     * A cache hit returns at once without switching context; a miss asks the server and caches the
     * answer by id.
     */
    override suspend fun getEmotion(emotionId: Int, forceRemote: Boolean): ApiResult<EmotionInfo> {
        val value = if (!forceRemote) emotionInfoMap[emotionId] else null
        if (value != null) {
            return ApiResult.Success(value)
        }

        return withContext(coroutineContext) {
            emotionInfoMap[emotionId]?.let {
                return@withContext ApiResult.Success(it)
            }
            val emotionInfo = when (val emotionResult = emotionHttpService.fetchEmotionInfo(emotionId)) {
                is ApiResult.Success -> emotionResult.value.data
                    ?: return@withContext ApiResult.Failure(NetworkResDataNullError())
                is ApiResult.Failure -> return@withContext emotionResult
            }
            updateEmotions(arrayListOf(emotionInfo))

            return@withContext ApiResult.Success(emotionInfo)
        }.also {
            // Every result produced inside withContext is logged, success or failure; the early
            // cache hit returns before reaching this.
            AppLogger.logPayloadTrace("tag_emotion", "getEmotion, emotionId:$emotionId", it)
        }
    }

    /**
     * Looks the ids up one at a time in the set's iteration order and drops any that fail, so the
     * result is always Success. For {1, 2, 3} where 2 fails, the list holds emotions 1 and 3.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getEmotion(emotionIds: Set<Int>, forceRemote: Boolean): ApiResult<List<EmotionInfo>> {
        val emotions = ArrayList<EmotionInfo?>()
        emotionIds.asFlow().map {
            (getEmotion(it, forceRemote) as? ApiResult.Success<EmotionInfo>)?.value
        }.filter {
            it != null
        }.toCollection(emotions)
        return ApiResult.Success(emotions as List<EmotionInfo>)
    }

    /**
     * Path of result<type>.png in the emotion's package directory, e.g. result3.png for type 3;
     * null, with a log line, when the file is absent.
     */
    override fun getEmotionAnimationResultPath(emotionInfo: EmotionInfo, type: Int): String? {
        val filePath = FilePath.getEmotionDir() + emotionInfo.id + File.separator + JsonUtils.urlToFileName(emotionInfo.packageUrl) +
            File.separator + "result" + type + ".png"
        return if (FileUtils.exists(filePath)) filePath else {
            AppLogger.logErrorText("tag_emotion", "getEmotionAnimationResultPath, no exist, filePath:$filePath")
            null
        }
    }

    /**
     * Same as the overload above, with the notify's resultIndex as the number.
     */
    override fun getEmotionAnimationResultPath(emotionNotify: SendEmotionNotify): String? {
        val emotionInfo = emotionNotify.emotionInfo
        val filePath = FilePath.getEmotionDir() + emotionInfo.id + File.separator + JsonUtils.urlToFileName(emotionInfo.packageUrl) +
            File.separator + "result" + emotionNotify.resultIndex + ".png"
        return if (FileUtils.exists(filePath)) filePath else {
            AppLogger.logErrorText("tag_emotion", "getEmotionAnimationResultPath, no exist, filePath:$filePath")
            null
        }
    }

    /**
     * Listeners can be told twice: once from stored packages, then again after a server fetch. The
     * fetch runs when forceRefresh is set or no fetch has succeeded since start-up or
     * refreshEmotions.
     */
    override fun getEmotionPackages(forceRefresh: Boolean) {
        launch {
            if (loadLocalEmotionPackages() is ApiResult.Success) {
                notifyEmotionPackages(getPackageListCopy())
            }
            if (forceRefresh || lastRequestTime == 0L) {
                if (getRemoteEmotionPackages() is ApiResult.Success) {
                    notifyEmotionPackages(getPackageListCopy())
                }
            }
        }
    }

    /**
     * Sends to the current room, whose string id must parse to a Long; otherwise it fails with
     * RoomNotInRoomError and makes no request. Server failures are toasted with their message and
     * returned.
     */
    override suspend fun sendEmotion(emotionId: Int, resultIndex: Int): ApiResult<Boolean> {
        val toUid = RoomModule.getRoomId()?.toLongOrNull() ?: return ApiResult.Failure(RoomNotInRoomError())
        val sendRequest = EmotionSendRequest(emotionId, toUid, resultIndex = resultIndex)
        return when (val sendRet = emotionHttpService.sendEmotion(sendRequest)) {
            is ApiResult.Success -> {
                ApiResult.Success(true)
            }

            is ApiResult.Failure -> {
                ToastHelper.showToastText(sendRet.error.msg)
                sendRet
            }
        }
    }

    /**
     * Takes the room, targets and scene from the caller instead of RoomModule; failures are
     * toasted through showFailureToast and returned.
     */
    override suspend fun sendEmotion(
        roomId: Long,
        emotionId: Int,
        resultIndex: Int,
        targetUid: Long?,
        targetUids: List<Long>?,
        scene: Int
    ): ApiResult<Boolean> {
        val sendRequest = EmotionSendRequest(
            emotionId,
            roomId,
            resultIndex = resultIndex,
            targetUid = targetUid,
            targetUids = targetUids,
            scene = scene
        )
        return when (val sendRet = emotionHttpService.sendEmotion(sendRequest)) {
            is ApiResult.Success -> {
                ApiResult.Success(true)
            }

            is ApiResult.Failure -> {
                ToastHelper.showFailureToast(sendRet)
                sendRet
            }
        }
    }

    override fun refreshEmotions() {
        // Only clears the fetch mark, so the next getEmotionPackages call also asks the server.
        lastRequestTime = 0
    }

    /**
     * Sends the same id-and-version list as a package fetch, built from emotionInfoMap.
     */
    override suspend fun getLuckyNumber(): ApiResult<EmotionLuckyNumber> {
        val packages = EmotionPackagesRequest(
            emotionInfoMap.values.map { EmotionVersion(it.id, it.version) },
            App.instance.languageManager.languageCode
        )
        // Any failure, and a reply without data, is replaced by a plain ServerError, so the caller
        // never sees the original error.
        return when(val retLocal = emotionHttpService.fetchLuckyNumber(packages)) {
            is ApiResult.Success -> retLocal.value.data?.let { ApiResult.Success(it) } ?: ApiResult.Failure(ServerError())
            is ApiResult.Failure -> ApiResult.Failure(ServerError())
        }
    }

    /**
     * An existing directory counts as already unpacked. On failure the partial directory is
     * deleted too, so the existence checks won't take it for a finished download.
     */
    private fun unzipEmotion(emotionInfo: EmotionInfo, fileName: String): ApiResult<String> {
        val unzipDir = getEmotionPackageDir(emotionInfo.id, emotionInfo.packageUrl)
        if (FileUtils.exists(unzipDir)) {
            return ApiResult.Success(unzipDir)
        }
        return if (ZipUtils.unzip(File(fileName), File(unzipDir))) {
            FileUtils.delete(fileName)
            ApiResult.Success(unzipDir)
        } else {
            AppLogger.logErrorText("tag_emotion_unzip", "unzipEmotion fail, emotionId:${emotionInfo.id}")
            FileUtils.delete(fileName)
            FileUtils.delete(unzipDir)
            ApiResult.Failure(EmotionUnzipFailed())
        }
    }

    /**
     * Turns the callback-based download into a suspend call, resumed by whichever callback fires;
     * an existing directory returns without suspending.
     */
    override suspend fun suspendDownloadEmotion(emotionInfo: EmotionInfo): ApiResult<String> {
        val packageDir = getEmotionPackageDir(emotionInfo.id, emotionInfo.packageUrl)
        if (FileUtils.exists(packageDir)) {
            return ApiResult.Success(packageDir)
        }

        return suspendCancellableCoroutine { continuation ->
            addDownloadEmotionResTask(
                emotionInfo,
                { continuation.resume(ApiResult.Success(it)) },
                { continuation.resume(ApiResult.Failure(it)) }
            )
        }
    }

}

/**
 * Kotlin's default lazy is synchronized, so a single EmotionManager is created, on the first
 * getEmotionManager() call.
 */
private val emotionManager: Lazy<EmotionService> = lazy { EmotionManager() }

fun getEmotionManager(): EmotionService = emotionManager.value
