/*
 * Receives audience-enter push events, stamps each entry with uid, room and a sort key, and sends
 * it to registered frame listeners. While no listener is registered, entries are held in a map
 * until a screen drains it. startListening subscribes the push listener once, and
 * drainPendingEffects hands over and empties the held entries. Effect files are cached on disk
 * under a name derived from the URL. downloadResource wraps the callback-based download service in
 * a suspend call that returns the cached path or the download error.
 */
package com.lanlatix.weparty.entereffect.manager

import notify.RankItem
import notify.RoomUserEnterNotify
import listener.FrameListener
import android.util.Log
import app.download.listener.TaskListener
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.data.json.gson
import com.lanlatix.frame.download.task.Task
import com.lanlatix.frame.download.task.TaskPriority
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.network.EventListener as PushListener
import com.lanlatix.frame.util.FileUtils
import com.lanlatix.frame.util.JsonUtils
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.storage.file.FilePath
import com.google.gson.reflect.TypeToken
import decor.model.RankTopUser
import decor.model.RoomGiftLevelUpSpeedUp
import java.io.File
import java.util.Random
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import platform.ServerError

class EnterEffectManager : BaseFrame<FrameListener>(), EnterEffectManagerApi {

    /**
     * Guards startListening so the push listener is subscribed at most once per instance.
     */
    private var started = false

    /** No screen listens yet: what comes waits for the first one ([drainPendingEffects]). */
    override fun isReady() = listeners.isEmpty()
    /**
     * Keyed by uid, so a later event for the same user replaces that user's held entry.
     */
    private val pendingEffects = hashMapOf<Long, RankItem>()

    override fun startListening() {
        if (started) return
        started = true
        App.instance.networkService.subscribe(roomEnterListener)
    }

    override fun drainPendingEffects(): Map<Long, RankItem> {
        // Copies, then clears, so each held entry is handed over once and the caller's map is
        // unaffected by later events.
        val empty = hashMapOf<Long, RankItem>()
        empty.putAll(pendingEffects)
        pendingEffects.clear()
        return empty
    }

    override suspend fun downloadResource(url: String, priority: TaskPriority): platform.ApiResult<String>? {
        // An empty URL fails at once without touching the disk or the downloader.
        if (url.isEmpty()) {
            return platform.ApiResult.Failure(CommonDataNullError())
        }
        val filePath = buildResourcePath(url)
        if (FileUtils.isFileExists(filePath)) {
            return platform.ApiResult.Success(filePath)
        }

        // Suspends until the task reports back; the isActive checks skip resuming once the
        // caller's coroutine is no longer active.
        return suspendCancellableCoroutine { continuation ->
            downloadWithCallback(
                resourceUrl = url,
                priority = priority,
                onSuccess = {
                    if (continuation.isActive) {
                        continuation.resume(platform.ApiResult.Success(it))
                    }
                },
                onFailure = {
                    if (continuation.isActive) {
                        continuation.resume(platform.ApiResult.Failure(it))
                    }
                }
            )
        }
    }


    private val roomEnterListener = object : PushListener<RoomUserEnterNotify> {
        // Only events under this key arrive, and accept drops null payloads before onEvent runs.
        override fun getEventKey(): String = "AUDIENCE_ENTER_ROOM_NOTIFY"

        override fun accept(data: RoomUserEnterNotify?) =
            data != null

        override fun onEvent(data: RoomUserEnterNotify) {
            handleRoomUserEnterNotify(data)
        }
    }

    /**
     * The file name is the URL's key plus the text after the last dot of the last path segment,
     * e.g. ".../fx/enter.svga" gives "<key>.svga"; a segment without a dot is used whole as the
     * extension.
     */
    private fun buildResourcePath(url: String): String =
            getResourceDir() + JsonUtils.toKey(url) + "." + url.substringAfterLast("/").substringAfterLast(".")


    private fun handleRoomUserEnterNotify(data: RoomUserEnterNotify) {
        // Runs in a coroutine on this frame's scope, so the push callback returns at once.
        launch {
            // A null items map ends handling with nothing held or sent.
            val items = data.items ?: return@launch

            items.forEach { (key, item) ->
                item.uid = key
                item.roomId = data.roomId
                // Adds nanoTime, the uid and a random 0–9999, e.g. 5000 + 42 + 7 = 5049, so
                // entries from one event rarely share a key.
                item.sortKey = System.nanoTime() + item.uid + Random().nextInt(10000)

                // With no listener, the entry is held and skipped, including any top-user notice
                // below.
                if (isReady()) {
                    pendingEffects[item.uid] = item
                    return@forEach
                }

                // Only the current user's own entry with a payload produces a RankTopUser notice,
                // sent before the entry itself.
                if (item.uid == ProfileModule.getCurrentUid() && !data.payload.isNullOrEmpty()) {
                    // A payload that fails to parse still sends the notice, with a null speed-up.
                    val speedUp: RoomGiftLevelUpSpeedUp? = try {
                        gson.fromJson(data.payload, object : TypeToken<RoomGiftLevelUpSpeedUp>() {}.type)
                    } catch (e: Exception) {
                        Log.e("tag_gson", "froJsonErrorNull, e:$e")
                        null
                    }
                    notifyListeners { it.onRankTopUser(RankTopUser(speedUp, data.sourceUid)) }
                }

                notifyListeners { it.onRankItem(item) }
            }
        }
    }

    /**
     * Repeats the cache check, then queues a Task keyed by the URL's key, with its callback
     * attached before the task is queued.
     */
    private fun downloadWithCallback(
        resourceUrl: String,
        priority: TaskPriority,
        onSuccess: ((String) -> Unit)?,
        onFailure: ((ServerError) -> Unit)?
    ) {
        val fileUri = buildResourcePath(resourceUrl)
        if (FileUtils.isFileExists(fileUri)) {
            onSuccess?.invoke(fileUri)
            return
        }

        val task = Task(
            JsonUtils.toKey(resourceUrl),
            resourceUrl,
            fileUri,
            TaskPriority.orderKey(priority)
        )
        task.listeners.add(DownloadCallback(onSuccess, fileUri, onFailure))
        App.instance.downloadService.addTask(task)
    }

    /**
     * Reports the precomputed path on completion and passes the error on failure, with either
     * lambda allowed to be null.
     */
    private class DownloadCallback(
        private val onSuccess: ((String) -> Unit)?,
        private val path: String,
        private val onFailure: ((ServerError) -> Unit)?
    ) : TaskListener {
        override fun onComplete(task: Task) {
            super.onComplete(task)
            onSuccess?.invoke(path)
        }

        override fun onError(task: Task, error: ServerError) {
            super.onError(task, error)
            // The failure reaches the caller before it is logged.
            onFailure?.invoke(error)
            AppLogger.logErrorText("tag_enter_effect_download", "addDownloadGiftEffectTask, task:$task, error:$error")
        }
    }

    /**
     * Ensures the effect directory exists on each call; the trailing separator lets callers append
     * the file name directly.
     */
    private fun getResourceDir(): String {
        val path: String = FilePath.enterEffectDir() + File.separator
        FileUtils.ensureDir(path)
        return path
    }
}
