/*
 * Keeps the room theme list and the current room's theme in step with the server and socket
 * pushes, and reports changes to ThemeRoomListener observers through dispatch. The list comes from
 * getRemoteThemes, is filtered by updateThemes into the themes field, and observers get a copy of
 * it. A room theme arrives from updateRoomTheme or a socket push. Both paths build a
 * ThemeResource, download an MP4 dynamic resource to a file named by the URL's MD5, and then
 * notify. Global config pushes fill cachedThemes and ThemeLocalService, which getLoadedThemes and
 * getThemeExpireTime read; the init block subscribes all listeners, so the single lazy instance
 * starts listening on first access.
 */
package com.lanlatix.weparty.theme.manager

import listener.ThemeRoomListener
import platform.ApiResult as Outcome
import platform.ServerError as OutcomeError
import android.util.Log
import app.download.listener.TaskListener
import app.room.api2.RoomThemeApi
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.data.json.gson
import com.lanlatix.frame.data.json.toJson
import com.lanlatix.frame.download.task.Task
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.image.getImageService as imageManager
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.network.EventListener
import com.lanlatix.frame.network.data.NetworkResDataNullError
import com.lanlatix.frame.util.FileUtils
import com.lanlatix.frame.util.JsonUtils
import com.lanlatix.weparty.App
import com.lanlatix.weparty.config.GlobalConfigListener
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.config.globalConfigManager
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.room.data.WPRoomInfo
import com.lanlatix.weparty.storage.file.FilePath
import com.lanlatix.weparty.theme.data.DynamicThemeResourceType
import com.lanlatix.weparty.theme.data.ThemeInfo
import com.lanlatix.weparty.theme.data.ThemePreFetchType
import com.lanlatix.weparty.theme.data.ThemeResource
import com.lanlatix.weparty.theme.data.ThemeStatus
import com.lanlatix.weparty.theme.data.ThemeType
import com.lanlatix.weparty.theme.datasource.local.ThemeLocalService
import protocol.RemoteTheme
import protocol.RoomExpireNotify
import protocol.RoomThemeNotify
import protocol.ThemeConfig
import request.ThemeRequest
import request.ThemeStatusRequest
import protocol.mapThemeError
import com.google.gson.reflect.TypeToken
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class ThemeManager : BaseFrame<ThemeRoomListener>(), IThemeManager, GlobalConfigListener {
    /**
     * Handles theme expiry pushes, but only for the room the user is in now; the push's uid field
     * is compared with the current room id.
     */
    inner class RoomThemeExpireListener : EventListener<RoomExpireNotify> {
        override fun getEventKey(): String = "URI_ROOM_THEME_EXPIRE"

        /**
         * Rejects null payloads here, so onEvent can take a non-null RoomExpireNotify.
         */
        override fun accept(data: RoomExpireNotify?): Boolean {
            return data != null
        }

        override fun onEvent(data: RoomExpireNotify) {
            val roomId = data.uid
            // If there is no current room id, or it is not numeric text, toLongOrNull gives null
            // and the push is dropped. For example, a room id of "1234" matches only data.uid
            // 1234.
            val uid = RoomModule.getRoomId()?.toLongOrNull()
            if (uid == null || roomId != uid) {
                return
            }
            // Observers are told to show themeDataSource, the empty ThemeResource.
            handleThemeExpireNotify(data)
        }
    }

    /** The socket's word that the room shows another theme, handed to registerThemeObserver. */
    inner class RoomThemeChangeListener : EventListener<RoomThemeNotify> {
        override fun getEventKey(): String = "URI_ROOM_THEME_UPDATE"

        override fun onEvent(data: RoomThemeNotify) {
            // Passes the push on unchanged; registerThemeObserver does the room check, the
            // download and the notify.
            registerThemeObserver(data)
        }
    }

    // 远端主题列表
    private var cachedThemes: List<RemoteTheme>? = null
    // 资源下载的任务回调
    class DownloadTaskCallback(
        val onSuccess: ((String) -> Unit)?,
        val path: String,
        val onError: ((OutcomeError) -> Unit)?
    ) : TaskListener {

        override fun onComplete(task: Task) {
            super.onComplete(task)
            onSuccess?.invoke(path)
        }

        override fun onError(task: Task, error: OutcomeError) {
            super.onError(task, error)
            // The caller's error callback runs before the failure is logged.
            onError?.invoke(error)
            AppLogger.logErrorText("tag_theme_download", "addDownloadThemeTask, task:$task, error:$error")
        }
    }

    /**
     * Lazy, so the network service is asked for the API only on the first theme request.
     */
    private val themeHttpService: RoomThemeApi by lazy {
        App.instance.networkService.getService(RoomThemeApi::class.java)
    }

    /**
     * Replaced as a whole by updateThemes rather than edited in place; getCurrentTheme and
     * preFetchThemeImages read it directly.
     */
    private var themes: ArrayList<ThemeInfo> = arrayListOf()

    /**
     * Sent to observers when the current room's theme expires.
     */
    private val themeDataSource = ThemeResource.EMPTY

    private val roomThemeExpireListener: EventListener<RoomExpireNotify> = RoomThemeExpireListener()

    /**
     * Constructing the manager subscribes to both socket events and registers for the custom theme
     * config, so the themeManagerLazy below keeps this to a single registration.
     */
    init {
        App.instance.networkService.subscribe(roomThemeExpireListener)
        App.instance.networkService.subscribe(RoomThemeChangeListener())
        globalConfigManager.addConfigListener(
            GlobalConfigType.GLOBAL_CUSTOM_THEME_CONFIG,
            this
        )
    }

    /**
     * 远端返回的主题数据更新
     * @param newThemeList List<ThemeInfo>
     */
    private suspend fun updateThemes(newThemeList: List<ThemeInfo>) = withContext(coroutineContext) {
        // Drops a theme only when both tests hold: its status is UNABLE and its type is none of
        // FREE, ACTIVITY, PAY or DECORATION. An UNABLE theme of type PAY is kept, and so is a
        // theme of any type whose status is not UNABLE.
        themes = arrayListOf<ThemeInfo>().apply {
            newThemeList.forEach {
                if (it.status == ThemeStatus.UNABLE.status && !it.isDisplayableTheme()) {
                    return@forEach
                }

                add(it)
            }
        }

        // Observers get their own ArrayList, not the field itself.
        notifyThemes(copyThemes())
    }

    /**
     * 下载主题资源
     *
     * @param url 下载链接，其 MD5 用作任务 ID 和文件名
     * @param type 下载资源的保存后缀
     * @param onSuccess ((String) -> Unit)?
     * @param onError ((OutcomeError) -> Unit)?
     */
    private fun downloadThemeResource(
        url: String,
        type: DynamicThemeResourceType,
        onSuccess: ((String) -> Unit)?,
        onError: ((OutcomeError) -> Unit)?
    ) {
        // Uses the same path rule as suspendDownloadTheme; if the file is already on disk,
        // onSuccess runs at once and no task is queued.
        val path = getThemeFilePath(url, type)
        if (FileUtils.isFileExists(path)) {
            onSuccess?.invoke(path)
            return
        }

        // The task id is the same MD5 that names the file, so one URL always maps to one task id
        // and one path.
        val taskId = JsonUtils.md5(url)
        val task = Task(taskId, url, path)
        task.listeners.add(
            DownloadTaskCallback(
                onSuccess,
                path,
                onError
            )
        )
        App.instance.downloadService.enqueue(task)
    }

    /**
     * 增加自定义主题
     */
    override suspend fun addTheme(image: String, dynamicResource: String, isDynamic: Boolean?): Outcome<List<ThemeInfo>> {
        // Only an explicit true sends resourcesType = 1; both false and null leave it at the
        // request's default.
        val result = if (isDynamic == true) {
            getThemeApi().addRoomTheme(ThemeRequest(image = image, dynamicResoures = dynamicResource, resourcesType = 1))

        } else {
            getThemeApi().addRoomTheme(ThemeRequest(image = image, dynamicResoures = dynamicResource))

        }
        // A success whose body carries no data becomes a CommonDataNullError failure, so a Success
        // here always holds a non-null list.
        return when (result) {
            is Outcome.Success -> {
                val data = result.data.data
                if (data == null) {
                    Outcome.Failure(CommonDataNullError())
                } else {
                    Outcome.Success(data)
                }
            }
            is Outcome.Failure -> result
        }
    }

    /**
     * 获取远程主题
     */
    private suspend fun getRemoteThemes(): Outcome<List<ThemeInfo>> {
        // On success with data, updateThemes replaces the list and notifies observers before
        // returning it. Null data gives NetworkResDataNullError and leaves themes untouched, and a
        // failure passes through as it is.
        val result: Outcome<List<ThemeInfo>> = withContext(coroutineContext) {
            when (val remoteResult = getThemeApi().getRoomThemes()) {
                is Outcome.Success -> {
                    val themes = remoteResult.data.data
                        ?: return@withContext Outcome.Failure(NetworkResDataNullError())
                    updateThemes(themes)
                    Outcome.Success(themes)
                }
                is Outcome.Failure -> remoteResult
            }
        }
        AppLogger.logPayloadTrace("tag_theme", "getRemoteThemes", result)
        return result
    }

    /**
     * Does the same work as registerThemeObserver, fed from a WPRoomInfo. It returns at once for
     * null info, a null roomId, or a room other than the current one.
     */
    override fun updateRoomTheme(info: WPRoomInfo?) {
        val roomId = info?.roomId ?: return
        val uid = RoomModule.getRoomId()?.toLongOrNull()
        if (uid == null || roomId != uid) return


        launch {
            val themeResource = ThemeResource(
                staticResourceUrl = info.themeImg,
                dynamicResourceUrl = info.themeDynamicResource,
                themeExtraConfigInfo = info.themeExtraConfigInfo
            )
            // A null dynamic URL skips this block and notifies with the static image only. An
            // empty URL or a non-MP4 type notifies at once without downloading. An MP4 is
            // downloaded first, and savePath is set only if the download succeeds. A failed
            // download still notifies, with savePath left unset.
            info.themeDynamicResource?.also { url ->
                if (url.isEmpty()) {
                    notifyRoomThemeUpdate(themeResource)
                    return@launch
                }
                if (themeResource.getDynamicResourceType() != DynamicThemeResourceType.MP4) {
                    notifyRoomThemeUpdate(themeResource)
                    return@launch
                }
                val downloadResult = suspendDownloadTheme(url, DynamicThemeResourceType.MP4)
                if (downloadResult is Outcome.Success) {
                    themeResource.savePath = downloadResult.data
                }
            }
            notifyRoomThemeUpdate(themeResource)
        }
    }

    /**
     * A snapshot taken on the manager's own coroutine context, so observers can keep it while
     * themes is replaced later.
     */
    private suspend fun copyThemes(): List<ThemeInfo> = withContext(coroutineContext) {
        return@withContext arrayListOf<ThemeInfo>().apply { addAll(themes) }
    }

    private fun ThemeInfo.isDisplayableTheme(): Boolean {
        return type == ThemeType.FREE.type
                || type == ThemeType.ACTIVITY.type
                || type == ThemeType.PAY.type
                || type == ThemeType.DECORATION.type
    }

    /**
     * 删除主题
     */
    override suspend fun deleteTheme(id: Long): Outcome<Any> {
        // The response body is discarded and success is reported as a bare Any(); failures are
        // translated by mapThemeError before they reach the caller.
        val result = getThemeApi().deleteRoomTheme(id)
        return when (result) {
            is Outcome.Success -> {
                Outcome.Success(Any())
            }
            is Outcome.Failure -> {
                Outcome.Failure(mapThemeError(result.error))
            }
        }
    }

    /**
     * 主题文件夹
     */
    private fun getThemeDirectory(): String {
        // The directory is the FilePath root plus a separator, and mkdirs runs on every call,
        // including every getThemeFilePath lookup.
        val path: String = FilePath.getRoot() + File.separator
        FileUtils.mkdirs(path)
        return path
    }

    override suspend fun suspendDownloadTheme(
        url: String,
        type: DynamicThemeResourceType
    ): Outcome<String> {
        val path = getThemeFilePath(url, type)
        // Checking the file first returns a cached resource without suspending at all.
        if (FileUtils.isFileExists(path)) {
            return Outcome.Success(path)
        }

        // Suspends until one of the two callbacks fires. The isActive checks keep a callback from
        // resuming a coroutine that was already cancelled or resumed.
        return suspendCancellableCoroutine { c ->
            downloadThemeResource(url, type, {
                if (c.isActive) {
                    c.resume(Outcome.Success(it))
                }
            }, {
                if (c.isActive) {
                    c.resume(Outcome.Failure(it))
                }
            })
        }
    }

    /**
     * Order matters: the remote fetch refreshes themes before the images are chosen. The second
     * notify sends the current list even when the fetch failed, in which case getRemoteThemes sent
     * nothing. Images are preloaded only when a type is given.
     */
    override fun preFetchTheme(type: ThemePreFetchType?) {
        launch {
            getRemoteThemes()
            notifyThemes(copyThemes())

            type?.also {
                preFetchThemeImages(it)
            }
        }
    }

    /**
     * 获取当前活跃的主题
     */
    override fun getCurrentTheme(): ThemeInfo? {
        // Returns the first theme whose isInUse is true, or null when the list is empty or none is
        // in use; it reads the field directly, not through the coroutine context.
        return themes.filter { it.isInUse() }.firstOrNull()
    }

    /**
     * Handles a room theme push: it is ignored unless its roomId equals the current numeric room
     * id, and it then follows the same download-then-notify steps as updateRoomTheme.
     */
    override fun registerThemeObserver(notify: RoomThemeNotify) {
        val roomId = notify.roomId
        val uid = RoomModule.getRoomId()?.toLongOrNull()
        if (uid == null || roomId != uid) return

        launch {
            val themeResource = ThemeResource(
                staticResourceUrl = notify.themeImg,
                dynamicResourceUrl = notify.dynamicResource,
                themeExtraConfigInfo = notify.themeExtraConfigInfo
            )
            notify.dynamicResource?.also { url ->
                if (url.isEmpty()) {
                    notifyRoomThemeUpdate(themeResource)
                    return@launch
                }
                if (themeResource.getDynamicResourceType() != DynamicThemeResourceType.MP4) {
                    notifyRoomThemeUpdate(themeResource)
                    return@launch
                }
                val downloadResult = suspendDownloadTheme(url, DynamicThemeResourceType.MP4)
                if (downloadResult is Outcome.Success) {
                    themeResource.savePath = downloadResult.data
                }
            }
            notifyRoomThemeUpdate(themeResource)
        }
    }

    /**
     * 通知主题变更
     * @param themes 当前主题列表
     */
    private fun notifyThemes(themes: List<ThemeInfo>) {
        // Each registered ThemeRoomListener receives the same list instance.
        dispatch { it.onThemesChanged(themes) }
    }

    /**
     * 应用主题信息到服务接口
     * @param info ThemeInfo
     * @return Outcome<Boolean>
     */
    override suspend fun updateRoomThemeInfo(info: ThemeInfo): Outcome<Boolean> {
        // Always sends the IN_USE status for the given theme's id and type; the response body is
        // not used, and success is reported as true.
        val result = getThemeApi().updateRoomTheme(
            ThemeStatusRequest(
                roomThemeId = info.id,
                roomThemeStatus = ThemeStatus.IN_USE.status,
                roomThemeType = info.type
            )
        )
        AppLogger.logPayloadTrace("tag_theme", "updateRoomTheme", result)
        return if (result is Outcome.Success) {
            Outcome.Success(true)
        } else {
            // The cast holds because the when expressions here show Outcome as only Success or
            // Failure.
            Outcome.Failure((result as Outcome.Failure).error)
        }
    }

    /**
     * 主题 HTTP 接口
     * @return RoomThemeApi
     */
    private fun getThemeApi() = themeHttpService

    /**
     * 根据链接获取保存本地的地址
     * @param url 资源链接
     * @param type 资源类型，决定文件后缀
     * @return String
     */
    private fun getThemeFilePath(url: String, type: DynamicThemeResourceType): String {
        // Gives <theme directory><MD5 of url>.<type.suffix>, so the same URL with a different
        // resource type maps to a different file.
        return getThemeDirectory() + JsonUtils.md5(url) + "." + type.suffix
    }

    /**
     * ALL preloads every theme. Any other type preloads at most the first four: with 6 themes,
     * items 0 to 3; with 3 themes, all three. subList is a view over the current themes list.
     */
    override fun preFetchThemeImages(type: ThemePreFetchType) {
        launch {
            val data = when (type) {
                ThemePreFetchType.ALL -> themes
                else -> if (themes.size < 4) themes else themes.subList(0, 4)
            }

            data.forEach {
                imageManager().preloadImage(it.themeImage, null)
            }
        }
    }

    /**
     * Returns the stored update cost, 50000 until a config push supplies updateCost.
     */
    override fun getThemeExpireTime(): Long {
        return ThemeLocalService.updateCustomThemeCost
    }


    /**
     * Every expiry push for the current room resets observers to the empty resource; nothing in
     * the push's payload is used.
     */
    private fun handleThemeExpireNotify(notify: RoomExpireNotify) {
        dispatch {
            it.onRoomThemeChanged(themeDataSource)
        }
    }

    private fun notifyRoomThemeUpdate(themeResource: ThemeResource) {
        dispatch {
            it.onRoomThemeChanged(themeResource)
        }
    }

    /**
     * Only GLOBAL_CUSTOM_THEME_CONFIG is handled, and only its first string is parsed as a
     * ThemeConfig. An empty list or a JSON parse failure returns without changing anything.
     */
    override fun onConfigGet(configType: GlobalConfigType, config: List<String>) {
       launch {
           if (configType == GlobalConfigType.GLOBAL_CUSTOM_THEME_CONFIG) {
               val themeConfig = config.firstOrNull() ?: return@launch
               val config = try {
                   gson().fromJson<ThemeConfig>(
                       themeConfig,
                       object : TypeToken<ThemeConfig>() {}.type
                   )
               } catch (e: Exception) {
                   Log.e("tag_gson", "froJsonErrorNull, e:$e")
                   null
               } ?: return@launch
               // The themes are kept in memory and also saved as JSON, so getLoadedThemes can
               // rebuild them after a restart. If toJson returns null, neither copy is updated.
               config.themes?.also {
                   it.toJson()?.let { str ->
                       this@ThemeManager.cachedThemes = it
                       ThemeLocalService.customThemeLevelConfig = str
                   }
               }

               // A missing updateCost leaves the stored cost as it was.
               config.updateCost?.let {
                   ThemeLocalService.updateCustomThemeCost = it
               }

           }
       }
    }

    /**
     * Memory comes first; otherwise the stored JSON is parsed, which is the default level list
     * when nothing was ever saved. A parse error yields an empty list, and that list is cached
     * too, so later calls return it until a config push replaces it.
     */
    override fun getLoadedThemes(): List<RemoteTheme> {
        return cachedThemes ?: run {
            val str = ThemeLocalService.customThemeLevelConfig
            val parsed: List<RemoteTheme>? = try {
                gson().fromJson<List<RemoteTheme>>(
                    str,
                    object : TypeToken<List<RemoteTheme>>() {}.type
                )
            } catch (e: Exception) {
                Log.e("tag_gson", "froJsonErrorNull, e:$e")
                null
            }
            parsed.orEmpty()
        }.also {
            cachedThemes = it
        }
    }

}

/**
 * Kotlin's default lazy is synchronized, so the manager is built only once, on first access.
 */
private val themeManagerLazy = lazy<IThemeManager> { ThemeManager() }
/**
 * Each access reads the same lazily built instance, so the constructor and its subscriptions run
 * on the first access only.
 */
val themeManager: IThemeManager get() = themeManagerLazy.value
