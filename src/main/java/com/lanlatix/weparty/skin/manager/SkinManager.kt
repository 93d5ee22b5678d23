/*
 * Tracks which skin is applied, fetches it from the server, downloads and unpacks its archive, and
 * publishes each skin resource both to observers and to local storage. Requests come in through
 * getCurrentSkin or useSkin. These record localSkin and persist it, then either clear everything
 * or go through downloadSkinAndApply, addDownloadSkinTask and resolveSkinPath. When the folder is
 * ready, notifySkinResourceReady builds the resource map for the skin that is still current, and
 * notifySkinChanged writes each entity to SkinLocalService, posts it to its observable and informs
 * listeners. skinInfo is kept apart from localSkin: it holds the region result read by the goods
 * queries and defaultSkin, while localSkin is what actually gets applied.
 */
package com.lanlatix.weparty.skin.manager

import android.util.Log
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.data.json.gson
import com.lanlatix.frame.data.json.toJson
import com.lanlatix.frame.download.task.Task
import com.lanlatix.frame.download.task.TaskPriority
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.network.data.NetworkResDataNullError
import com.lanlatix.frame.util.FileUtils
import com.lanlatix.frame.util.ZipUtils
import com.lanlatix.frame.util.getFileName
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.skin.data.SkinColorStyle
import com.lanlatix.weparty.module.skin.data.SkinGoodInfo
import com.lanlatix.weparty.module.skin.data.SkinResourceType
import com.lanlatix.weparty.module.skin.data.SkinUseStatus
import com.lanlatix.weparty.skin.data.SkinUnzipError
import com.lanlatix.weparty.skin.datasource.local.SkinLocalService
import com.lanlatix.weparty.storage.file.FilePath
import com.lanlatix.weparty.widget.skin.SkinEntity
import com.lanlatix.weparty.widget.skin.SkinStyleEvent
import com.lanlatix.weparty.widget.skin.appHomeBgSkin
import com.lanlatix.weparty.widget.skin.appOtherBgSkin
import com.lanlatix.weparty.widget.skin.feedbackIconSkin
import com.lanlatix.weparty.widget.skin.homeTabBgSkin
import com.lanlatix.weparty.widget.skin.languageIconSkin
import com.lanlatix.weparty.widget.skin.meTabSkin
import com.lanlatix.weparty.widget.skin.messageTabSkin
import com.lanlatix.weparty.widget.skin.momentTabSkin
import com.lanlatix.weparty.widget.skin.roomTabSkin
import com.lanlatix.weparty.widget.skin.settingIconSkin
import com.lanlatix.weparty.widget.skin.signInIconSkin
import com.lanlatix.weparty.widget.skin.signInTopBgSkin
import com.lanlatix.weparty.widget.skin.skinStyleObserveData
import com.lanlatix.weparty.widget.skin.squareTabSkin
import com.google.gson.reflect.TypeToken
import app.download.listener.TaskListener
import platform.ApiResult
import platform.ServerError
import skindata.DefaultSkin
import skindata.SkinCompare
import skindata.SkinInfo
import skindata.SkinItem
import skin.SkinResource
import app.skin.SkinChangeListener
import java.io.File
import java.util.EnumMap
import kotlin.math.max
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SkinManager : BaseFrame<SkinChangeListener>(), SkinService {


    /**
     * The skin being applied. useSkin persists it as JSON, and notifySkinResourceReady drops a
     * finished download unless it still matches this value.
     */
    private var localSkin: SkinInfo? = null

    /**
     * Resources of the applied skin, keyed by type. It is null after clearSkin and an empty map
     * for a default skin, so either way every type resolves to a null resource.
     */
    private var skinResources: EnumMap<SkinResourceType, SkinResource>? = null

    /**
     * Result of the last forced region fetch in getCurrentSkin, or null if that fetch failed. The
     * goods queries and defaultSkin read it, but it is never passed to useSkin.
     */
    private var skinInfo: SkinInfo? = null

    /**
     * Carried into each SkinStyleEvent by notifySkinChanged; clearSkin resets it to null.
     */
    private var colorStyle: SkinColorStyle? = null

    /**
     * Resets all applied state and empties the persisted skin info before publishing, so every
     * resource type is written and posted with a null resource.
     */
    private fun clearSkin() {
        localSkin = null
        colorStyle = null
        skinResources = null
        SkinLocalService.setLocalSkinInfo("")
        notifySkinChanged()
    }

    /**
     * Stores localSkin as JSON, or an empty string when serialization gives null, which is the
     * same value clearSkin writes.
     */
    private suspend fun saveLocalSkinInfo() = withContext(coroutineContext){
        SkinLocalService.setLocalSkinInfo(localSkin.toJson() ?: "")
    }

    /**
     * Unwraps the response envelope. A successful call whose inner data is null becomes a Failure
     * with NetworkResDataNullError, so a Success always carries a non-null skin. The result is
     * logged in every case.
     */
    private suspend fun getRemoteSkin(): ApiResult<SkinInfo> {
        val result: ApiResult<SkinInfo> = withContext(coroutineContext) {
            when (val response = skinHttpService.fetchRemoteSkin()) {
                is ApiResult.Success -> {
                    val data = response.data.data
                    if (data == null) {
                        ApiResult.Failure(NetworkResDataNullError())
                    } else {
                        ApiResult.Success(data)
                    }
                }

                is ApiResult.Failure -> response
            }
        }
        AppLogger.logPayloadTrace("tag_skin", "getRemoteSkin", result)
        return result
    }

    /**
     * Built on first use, which is the first region or remote fetch.
     */
    private val skinHttpService by lazy {
        createSkinHttpService()
    }

    /** The skin is switched on (the home page's start, a skin put on from the backpack): the user's skin is fetched and put on. */
    override fun setSkinLoaded(skinIsLoaded: Boolean) {
        // false is ignored; true runs both network fetches in getCurrentSkin.
        if (skinIsLoaded) getCurrentSkin(forceNet = true)
    }

    override fun setCurrentSkin(skin: SkinItem?) = useSkin(skin)

    /**
     * -1 is the id the goods methods below report and match for the default skin.
     */
    override fun isDefaultSkin(goodsId: Long?): Boolean = goodsId == -1L

    companion object {
        /**
         * The archive and folder names share id and version. For example, resId 12 and resVersion
         * 3 give skinRoot + "12_3.zip" and skinRoot + "12_3", so a new version never reuses an old
         * folder.
         */
        fun getZipPath(id: Long, version: Long) = FilePath.skinRoot() + "${id}_$version.zip"

        fun getSkinDirPath(id: Long, version: Long) = FilePath.skinRoot() + "${id}_$version"
    }

    /**
     * Delivers the unpacked folder path to success, or an error to failed. A zip already on disk
     * skips downloading; otherwise a low-priority download task is queued, and its completion runs
     * the same unpack step.
     */
    private fun addDownloadSkinTask(
        skinInfo: SkinInfo,
        success: ((String) -> Unit)?,
        failed: ((ServerError) -> Unit)?
    ) {
        val savePath = getZipPath(skinInfo.resId, skinInfo.resVersion)
        if (FileUtils.isExists(savePath)) {
            // Unpacking is file work, so it runs on the IO dispatcher, and the callbacks are
            // invoked from that coroutine.
            launch(Dispatcher.io) {
                when (val resolveResult = resolveSkinPath(skinInfo, savePath)) {
                    is ApiResult.Success -> {
                        success?.invoke(resolveResult.data)
                    }

                    is ApiResult.Failure -> {
                        failed?.invoke(resolveResult.error)
                    }
                }
            }
            return
        }
        val name = skinInfo.url.getFileName()
        // Named after the file part of the URL and saved at the zip path derived above, so the
        // existence check above finds it on a later call.
        val mTask = Task(name, skinInfo.url, savePath, TaskPriority.orderKey(TaskPriority.LOW))
        mTask.listeners.add(object : TaskListener {
            override fun onStart(task: Task) {
                super.onStart(task)
            }

            override fun onComplete(task: Task) {
                super.onComplete(task)
                launch(Dispatcher.io) {
                    when (val resolveResult = resolveSkinPath(skinInfo, savePath)) {
                        is ApiResult.Success -> {
                            success?.invoke(resolveResult.data)
                        }

                        is ApiResult.Failure -> {
                            failed?.invoke(resolveResult.error)
                        }
                    }
                }
            }

            // A download failure passes the download error itself, not a SkinUnzipError, and the
            // callback runs directly from the listener rather than in a launched coroutine.
            override fun onError(task: Task, error: ServerError) {
                super.onError(task, error)
                failed?.invoke(error)
                AppLogger.logWarnText(
                    "tag_skin_download",
                    "addDownloadSkinTask, task:" + task + ", error:" + error
                )
            }

            override fun onProgress(
                task: Task,
                percent: Int?,
                speed: Long,
                totalDownload: Long
            ) {
                super.onProgress(task, percent, speed, totalDownload)
            }
        })
        // The task goes to the app-wide download service only after its listener is attached.
        App.instance.downloadService.download(mTask)
    }

    /**
     * An existing folder counts as already unpacked, without looking at the zip. A failed unzip
     * deletes both the zip and any partial folder, so the next attempt downloads again instead of
     * reusing the same archive.
     */
    private fun resolveSkinPath(skinInfo: SkinInfo, savePath: String): ApiResult<String> {
        val filePath = getSkinDirPath(skinInfo.resId, skinInfo.resVersion)
        if (FileUtils.isExists(filePath)) {
            return ApiResult.Success(filePath)
        }
        val unzipSuccess = ZipUtils.unzip(File(savePath), File(filePath))
        return if (unzipSuccess) {
            ApiResult.Success(filePath)
        } else {
            FileUtils.delete(savePath)
            FileUtils.delete(filePath)
            ApiResult.Failure(SkinUnzipError())
        }
    }

    /**
     * Runs in a launched coroutine. The colour style event goes out first. Then, for each resource
     * type, the entity is persisted before its observable is set, so getSkinResource's stored
     * fallback agrees with observers. Listeners get onSkinRefresh only after the loop.
     */
    private fun notifySkinChanged() {
        launch {
            skinStyleObserveData.value = SkinStyleEvent(colorStyle)
            SkinResourceType.values().forEach {
                // A type missing from skinResources, or a null map, yields an entity whose
                // resource is null.
                val entity = SkinEntity(it, skinResources?.get(it))
                when (it) {
                    SkinResourceType.AppHomeBg -> {
                        SkinLocalService.setAppHomeBg(entity.toJson() ?: "")
                        appHomeBgSkin.value = entity
                    }
                    SkinResourceType.AppOtherBg -> {
                        SkinLocalService.setAppOtherBg(entity.toJson() ?: "")
                        appOtherBgSkin.value = entity
                    }
                    SkinResourceType.AppHomeTabBg -> {
                        SkinLocalService.setAppHomeTabBg(entity.toJson() ?: "")
                        homeTabBgSkin.value = entity
                    }
                    // The home tab icon is posted to roomTabSkin.
                    SkinResourceType.AppHomeTabHomeIc -> {
                        SkinLocalService.setAppHomeTabHomeIc(entity.toJson() ?: "")
                        roomTabSkin.value = entity
                    }
                    SkinResourceType.AppHomeTabSquareIc -> {
                        SkinLocalService.setAppHomeTabSquareIc(entity.toJson() ?: "")
                        squareTabSkin.value = entity
                    }
                    SkinResourceType.AppHomeTabMomentIc -> {
                        SkinLocalService.setAppHomeTabMomentIc(entity.toJson() ?: "")
                        momentTabSkin.value = entity
                    }
                    SkinResourceType.AppHomeTabMessageIc -> {
                        SkinLocalService.setAppHomeTabMessageIc(entity.toJson() ?: "")
                        messageTabSkin.value = entity
                    }
                    SkinResourceType.AppHomeTabMeIc -> {
                        SkinLocalService.setAppHomeTabMeIc(entity.toJson() ?: "")
                        meTabSkin.value = entity
                    }
                    SkinResourceType.SettingIc -> {
                        SkinLocalService.setSettingIc(entity.toJson() ?: "")
                        settingIconSkin.value = entity
                    }
                    SkinResourceType.FeedBackIc -> {
                        SkinLocalService.setFeedbackIc(entity.toJson() ?: "")
                        feedbackIconSkin.value = entity
                    }
                    SkinResourceType.LanguageIc -> {
                        SkinLocalService.setLanguageIc(entity.toJson() ?: "")
                        languageIconSkin.value = entity
                    }
                    SkinResourceType.SignInEntry -> {
                        SkinLocalService.setSignInEntry(entity.toJson() ?: "")
                        signInIconSkin.value = entity
                    }
                    SkinResourceType.SignInTopBg -> {
                        SkinLocalService.setSignInTopBg(entity.toJson() ?: "")
                        signInTopBgSkin.value = entity
                    }
                    else -> {}
                }
            }
            notifyListeners { it.onSkinRefresh() }
        }
    }

    /**
     * Called once the skin's folder is ready, or at once for a default skin. A download can finish
     * after another skin was chosen, so the result is dropped unless localSkin is still the same
     * skin according to SkinCompare. A null localSkin also drops it.
     */
    private fun notifySkinResourceReady(skinInfo: SkinInfo) {
        launch {
            val current = localSkin
            if (current == null || !SkinCompare.isSameSkin(current, skinInfo)) {
                return@launch
            }
            // Starts empty. For resId -1 it stays empty, so that skin publishes null resources for
            // every type.
            val map = EnumMap<SkinResourceType, SkinResource>(SkinResourceType::class.java)
            if (skinInfo.resId != -1L) {
                // 不是默认皮肤
                val path = getSkinDirPath(skinInfo.resId, skinInfo.resVersion)
                val file = File(path)
                // A missing path, or a path that is a plain file, also leaves the map empty rather
                // than failing.
                if (FileUtils.isExists(path) && file.isDirectory) {
                    val files = file.listFiles() ?: arrayOf()
                    // The directory is listed here, then its files and the map are passed to the
                    // two-argument overload on the IO dispatcher. skinResources takes the map only
                    // after that call returns.
                    withContext(Dispatcher.io) {
                        notifySkinResourceReady(files, map)
                    }
                }
            }
            skinResources = map
            notifySkinChanged()
        }
    }

    /**
     * Same unwrapping and logging as getRemoteSkin, but against the region endpoint.
     */
    private suspend fun getRegionSkin(): ApiResult<SkinInfo> {
        val result: ApiResult<SkinInfo> = withContext(coroutineContext) {
            when (val response = skinHttpService.fetchRegionSkin()) {
                is ApiResult.Success -> {
                    val data = response.data.data
                    if (data == null) {
                        ApiResult.Failure(NetworkResDataNullError())
                    } else {
                        ApiResult.Success(data)
                    }
                }

                is ApiResult.Failure -> response
            }
        }
        AppLogger.logPayloadTrace("tag_skin", "getRegionSkin", result)
        return result
    }

    /**
     * Records and persists the choice before applying it, so a later getCurrentSkin(false) sees it
     * even while a download is still running. Null clears all skin state.
     */
    fun useSkin(skinInfo: SkinInfo?) {
        launch {
            localSkin = skinInfo
            saveLocalSkinInfo()
            if (skinInfo == null) {
                clearSkin()
            } else {
                downloadSkinAndApply(skinInfo)
            }
        }
    }

    /**
     * Default skins have nothing to download. For others, no failure callback is passed, so a
     * failed download or unzip leaves the previously published resources in place.
     */
    private fun downloadSkinAndApply(skinInfo: SkinInfo) {
        launch {
            if (skinInfo.isDefault) {
                notifySkinResourceReady(skinInfo)
                return@launch
            }
            addDownloadSkinTask(skinInfo, {
                notifySkinResourceReady(skinInfo)
            }, null)
        }
    }


    /**
     * Reports id -1 with the given status when there is no region skin or it is a default one.
     * Otherwise the duration is endTime minus startTime, floored at zero: start 500 and end 200
     * give 0, while start 200 and end 500 give 300. skinName fills two arguments.
     */
    override fun getGoodInfoByStatus(useStatus: SkinUseStatus): SkinGoodInfo {
        val bean = skinInfo
        return if (bean == null) {
            SkinGoodInfo(-1L, useStatus.status)
        } else {
            if (bean.isDefault) {
                SkinGoodInfo(-1L, useStatus.status)
            } else {
                SkinGoodInfo(
                    bean.resId,
                    useStatus.status,
                    bean.skinName,
                    bean.skinName,
                    bean.url,
                    max(0L, bean.endTime - bean.startTime),
                    bean.resVersion,
                    bean.sizeInfo
                )
            }
        }
    }

    /**
     * A null id is never in use. Without a region skin, or with a default one, only -1 matches;
     * otherwise the id must equal resId.
     */
    override fun isGoodsInUse(goodsId: Long?): Boolean {
        return if (goodsId != null) {
            val bean = skinInfo
            if (bean != null) {
                if (bean.isDefault) {
                    goodsId == -1L
                } else {
                    goodsId == bean.resId
                }
            } else {
                goodsId == -1L
            }
        } else {
            false
        }
    }

    /**
     * The in-memory map wins. Otherwise the entity persisted by notifySkinChanged is parsed for its
     * resource, and unreadable JSON gives null rather than an exception.
     */
    override fun getSkinResource(type: SkinResourceType): SkinResource? {
        val skinResource = skinResources?.get(type)
        if (skinResource != null) {
            return skinResource
        }
        // Each branch reads the entity string persisted for its type by notifySkinChanged. This
        // when is used as a value and has no else, so it must cover every SkinResourceType.
        return when (type) {
            SkinResourceType.AppHomeBg -> {
                val data = SkinLocalService.getAppHomeBg()
                try {
                    // If the JSON parses to null or has no resource, the safe call yields null, as
                    // a parse exception does below.
                    gson.fromJson<SkinEntity>(data, object : TypeToken<SkinEntity>() {}.type)?.resource
                } catch (e: Exception) {
                    Log.e("tag_gson", "froJsonErrorNull, e:$e")
                    null
                }
            }
            SkinResourceType.AppOtherBg -> {
                val data = SkinLocalService.getAppOtherBg()
                try {
                    gson.fromJson<SkinEntity>(data, object : TypeToken<SkinEntity>() {}.type)?.resource
                } catch (e: Exception) {
                    Log.e("tag_gson", "froJsonErrorNull, e:$e")
                    null
                }
            }
            SkinResourceType.AppHomeTabBg -> {
                val data = SkinLocalService.getAppHomeTabBg()
                try {
                    gson.fromJson<SkinEntity>(data, object : TypeToken<SkinEntity>() {}.type)?.resource
                } catch (e: Exception) {
                    Log.e("tag_gson", "froJsonErrorNull, e:$e")
                    null
                }
            }
            SkinResourceType.AppHomeTabHomeIc -> {
                val data = SkinLocalService.getAppHomeTabHomeIc()
                try {
                    gson.fromJson<SkinEntity>(data, object : TypeToken<SkinEntity>() {}.type)?.resource
                } catch (e: Exception) {
                    Log.e("tag_gson", "froJsonErrorNull, e:$e")
                    null
                }
            }
            SkinResourceType.AppHomeTabSquareIc -> {
                val data = SkinLocalService.getAppHomeTabSquareIc()
                try {
                    gson.fromJson<SkinEntity>(data, object : TypeToken<SkinEntity>() {}.type)?.resource
                } catch (e: Exception) {
                    Log.e("tag_gson", "froJsonErrorNull, e:$e")
                    null
                }
            }
            SkinResourceType.AppHomeTabMomentIc -> {
                val data = SkinLocalService.getAppHomeTabMomentIc()
                try {
                    gson.fromJson<SkinEntity>(data, object : TypeToken<SkinEntity>() {}.type)?.resource
                } catch (e: Exception) {
                    Log.e("tag_gson", "froJsonErrorNull, e:$e")
                    null
                }
            }
            SkinResourceType.AppHomeTabMessageIc -> {
                val data = SkinLocalService.getAppHomeTabMessageIc()
                try {
                    gson.fromJson<SkinEntity>(data, object : TypeToken<SkinEntity>() {}.type)?.resource
                } catch (e: Exception) {
                    Log.e("tag_gson", "froJsonErrorNull, e:$e")
                    null
                }
            }
            SkinResourceType.AppHomeTabMeIc -> {
                val data = SkinLocalService.getAppHomeTabMeIc()
                try {
                    gson.fromJson<SkinEntity>(data, object : TypeToken<SkinEntity>() {}.type)?.resource
                } catch (e: Exception) {
                    Log.e("tag_gson", "froJsonErrorNull, e:$e")
                    null
                }
            }
            SkinResourceType.SettingIc -> {
                val data = SkinLocalService.getSettingIc()
                try {
                    gson.fromJson<SkinEntity>(data, object : TypeToken<SkinEntity>() {}.type)?.resource
                } catch (e: Exception) {
                    Log.e("tag_gson", "froJsonErrorNull, e:$e")
                    null
                }
            }
            SkinResourceType.FeedBackIc -> {
                val data = SkinLocalService.getFeedbackIc()
                try {
                    gson.fromJson<SkinEntity>(data, object : TypeToken<SkinEntity>() {}.type)?.resource
                } catch (e: Exception) {
                    Log.e("tag_gson", "froJsonErrorNull, e:$e")
                    null
                }
            }
            SkinResourceType.LanguageIc -> {
                val data = SkinLocalService.getLanguageIc()
                try {
                    gson.fromJson<SkinEntity>(data, object : TypeToken<SkinEntity>() {}.type)?.resource
                } catch (e: Exception) {
                    Log.e("tag_gson", "froJsonErrorNull, e:$e")
                    null
                }
            }
            SkinResourceType.SignInEntry -> {
                val data = SkinLocalService.getSignInEntry()
                try {
                    gson.fromJson<SkinEntity>(data, object : TypeToken<SkinEntity>() {}.type)?.resource
                } catch (e: Exception) {
                    Log.e("tag_gson", "froJsonErrorNull, e:$e")
                    null
                }
            }
            SkinResourceType.SignInTopBg -> {
                val data = SkinLocalService.getSignInTopBg()
                try {
                    gson.fromJson<SkinEntity>(data, object : TypeToken<SkinEntity>() {}.type)?.resource
                } catch (e: Exception) {
                    Log.e("tag_gson", "froJsonErrorNull, e:$e")
                    null
                }
            }
        }
    }

    /**
     * With forceNet true, the region skin is fetched into skinInfo (null on failure), then the
     * user's remote skin is fetched and applied. A failed remote fetch applies null, which clears
     * the skin. With forceNet false, the in-memory localSkin is reapplied without any request.
     */
    fun getCurrentSkin(forceNet: Boolean) {
        launch {
            if (forceNet) {
                // Runs before the remote fetch in the same coroutine, so skinInfo is already
                // updated when useSkin is launched.
                skinInfo = when (val result = getRegionSkin()) {
                    is ApiResult.Success -> result.data
                    is ApiResult.Failure -> null
                }
            }
            if (!forceNet) {
                // After a fresh start with localSkin still null, this clears the skin rather than
                // restoring a stored one.
                useSkin(localSkin)
            } else {
                useSkin(
                    when (val result = getRemoteSkin()) {
                        is ApiResult.Success -> result.data
                        is ApiResult.Failure -> null
                    }
                )
            }
        }
    }

    /**
     * Only clears state and publishes null resources; nothing is fetched again here.
     */
    override fun reloadSkin() {
        clearSkin()
    }

    /**
     * Falls back to DefaultSkin.get() when there is no region skin or it is marked default;
     * otherwise it returns the region skin itself.
     */
    override val defaultSkin: SkinItem get() {
        val bean = skinInfo ?: return DefaultSkin.get()
        return if (bean.isDefault) {
            DefaultSkin.get()
        } else {
            bean
        }
    }

}
