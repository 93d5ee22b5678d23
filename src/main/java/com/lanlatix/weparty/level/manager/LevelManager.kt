/*
 * Keeps a user's VIP, SVIP and game level data and shows level-up dialogs, headlines and daily
 * experience requests. Construction subscribes six server-push listeners and seeds local tables,
 * so lookups return entries before any network reply arrives. Each push is dropped if null, then
 * handled on a coroutine, most of them on the main dispatcher, because they show dialogs or float
 * views. Three maps hold configuration: levelConfigs holds medal entries, while vipLevelConfigs
 * and defaultLevelConfigs hold SVIP configs, with the server map preferred once it has any entry.
 * Birthday-bag handling downloads a video into a cache path built from the URL's hash before gifts
 * are added.
 */
package com.lanlatix.weparty.level.manager

import android.os.Bundle
import android.text.format.DateUtils
import androidx.fragment.app.FragmentActivity
import http.LevelHttpService
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.download.manager.getDownloadRepository
import com.lanlatix.frame.download.task.Task
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.network.EventListener
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.FileUtils
import com.lanlatix.frame.util.JsonUtils
import com.lanlatix.weparty.App
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.dialogqueue.data.Priority
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.commonui.widget.floatview.WindowManagerProxy
import com.lanlatix.weparty.commonui.widget.floatview.view.BaseFloatView
import com.lanlatix.weparty.level.GameLevelUpgradeDialog
import com.lanlatix.weparty.level.R
import com.lanlatix.weparty.level.data.AddLevelExpType
import com.lanlatix.weparty.level.data.FamilyLevelChangeNotify
import com.lanlatix.weparty.level.datasource.local.LevelLocalService
import com.lanlatix.weparty.level.floatview.LevelHeadlineItem
import com.lanlatix.weparty.level.floatview.LevelUpgradeHeadlineFloatView
import com.lanlatix.weparty.module.level.data.GameAwCompensateNotify
import com.lanlatix.weparty.module.level.data.GameLevelChangeNotify
import com.lanlatix.weparty.module.level.data.GiftItemData
import com.lanlatix.weparty.module.level.data.LevelUpgradeNotify
import com.lanlatix.weparty.module.level.data.SVIPLevelChangeNotify
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.storage.file.FilePath
import level.detail.*
import com.lanlatix.frame.router.Router
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.level.CongratulateUserLevelUpNotify
import app.level.LevelData
import app.level.ServerLevelUpgradeNotify
import app.level.VipConfig
import app.level.VipLevelEntry
import app.level.listener.LevelChangeListener
import platform.ApiResult
import platform.ServerError
import com.lanlatix.frame.base.createLazy
import app.network.response.BaseResponse
import app.selectable.TypedItem
import floatview.BaseViewModel
import java.io.File
import kotlin.coroutines.resume

class LevelManager : BaseFrame<LevelChangeListener>(), LevelProvider {

    /**
     * Medal and border entries keyed by level, seeded for levels 1 to 6 at construction and
     * overwritten per level by pullVipConfigs.
     */
    private val levelConfigs = hashMapOf<Int, VipLevelEntry>()

    /** The level-up headline on screen, null when none is. */
    private var headlineView: BaseFloatView? = null

    /**
     * Created on first use, only when a level-up headline must be built.
     */
    private val floatViewFactory: BaseViewModel by createLazy {
        BaseViewModel()
    }

    /**
     * Every listener in this class returns false from accept for a null notification, so onEvent
     * only ever receives a non-null value.
     */
    private val levelUpNotifyListener = object : EventListener<ServerLevelUpgradeNotify> {
        override fun getEventKey(): String = "URI_LEVEL_UP_NOTIFY"

        override fun onEvent(data: ServerLevelUpgradeNotify) {
            handleLevelUpgradeNotify(data)
        }

        override fun accept(notify: ServerLevelUpgradeNotify?): Boolean {
            return notify != null
        }
    }

    private val congratulateLevelUpdateNotify = object : EventListener<CongratulateUserLevelUpNotify> {

        override fun getEventKey() = "URI_CONGRATULATE_LEVEL_UP_NOTIFY"

        override fun onEvent(data: CongratulateUserLevelUpNotify) {
            launch { showLevelUpgradeHeadline(data) }
        }

        override fun accept(notify: CongratulateUserLevelUpNotify?): Boolean {
            return notify != null
        }
    }

    private val levelHttpService: LevelHttpService by lazy {
        App.instance.networkService.getService(LevelHttpService::class.java)
    }

    /**
     * SVIP configs from the server, keyed by level; getSVipConfigs fills it, and while it is empty
     * getLevelConfigs falls back to the defaults.
     */
    private val vipLevelConfigs = hashMapOf<Int, VipConfig>()

    /**
     * Fallback SVIP configs holding only a level number, filled once at construction for levels 1
     * to 5.
     */
    private val defaultLevelConfigs = hashMapOf<Int, VipConfig>()

    private val svipChangeListener = object : EventListener<SVIPLevelChangeNotify> {
        override fun getEventKey(): String = "SVIP_CHANGE_NOTIFY"

        override fun onEvent(data: SVIPLevelChangeNotify) {
            handleSVIPLevelChangedMessage(data)
        }

        override fun accept(notify: SVIPLevelChangeNotify?): Boolean {
            return notify != null
        }
    }

    private val gameAwCompensateListener = object : EventListener<GameAwCompensateNotify> {
        override fun getEventKey(): String = "GAME_AW_COMPENSATE_NOTIFY"

        override fun onEvent(data: GameAwCompensateNotify) {
            handleGameAwCompensateNotify(data)
        }

        override fun accept(notify: GameAwCompensateNotify?): Boolean {
            return notify != null
        }
    }

    private val gameLevelChangeListener = object : EventListener<GameLevelChangeNotify> {
        override fun getEventKey(): String = "GAME_LEVEL_CHANGE_NOTIFY"

        override fun onEvent(data: GameLevelChangeNotify) {
            handleGameLevelUpgradeNotify(data)
        }

        override fun accept(notify: GameLevelChangeNotify?): Boolean {
            return notify != null
        }
    }

    private val familyLevelChangeNotify = object : EventListener<FamilyLevelChangeNotify> {
        override fun getEventKey(): String = "FAMILY_LEVEL_CHANGE_NOTIFY"

        override fun onEvent(data: FamilyLevelChangeNotify) {
            launch(Dispatcher.main()) { showFamilyLevelUpgradeDialog(data) }
        }

        override fun accept(notify: FamilyLevelChangeNotify?): Boolean {
            return notify != null
        }
    }

    /**
     * Subscriptions come first; the config tables are then seeded so getLevelConfig and
     * getLevelReward have entries before any reply.
     */
    init {
        App.instance.networkService.subscribe(levelUpNotifyListener)
        App.instance.networkService.subscribe(congratulateLevelUpdateNotify)
        App.instance.networkService.subscribe(svipChangeListener)
        App.instance.networkService.subscribe(gameAwCompensateListener)
        App.instance.networkService.subscribe(gameLevelChangeListener)
        App.instance.networkService.subscribe(familyLevelChangeNotify)
        initLevelConfigs()
        initDefaultLevelConfigs()
    }

    private fun handleLevelUpgradeNotify(notify: ServerLevelUpgradeNotify) {
        launch { notifyLevelUpgraded(notify) }
    }

    /**
     * Returns true only when the dialog was actually shown: there must be a FragmentActivity in
     * front, the user must be in a room, and they must not be its owner.
     */
    override fun showBreakInvisibleDialog(): Boolean {
        val currentActivity = AppUtil.getCurrentActivity() as? FragmentActivity
        return if (currentActivity != null) {
            val fm = currentActivity.supportFragmentManager
            if (fm != null && !RoomModule.isIAmRoomOwner() && RoomModule.isInRoom()) {
                CommonDialog.CommonDialogBuilder()
                    .message(ResourceUtils.getString(R.string.level_break_invisible_tip))
                    .setNegativeText(ResourceUtils.getString(R.string.level_continue_invisible))
                    .setPositiveText(ResourceUtils.getString(R.string.level_confirm_op))
                    .setOnConfirmListener {
                        launch { checkBreakInvisibleDialog() }
                    }
                    .build().show(fm)
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * The cast throws ClassCastException for any item that is not a LevelHeadlineItem.
     */
    override fun createFloatView(data: TypedItem): BaseFloatView {
        return LevelUpgradeHeadlineFloatView(data as LevelHeadlineItem)
    }

    override fun pullVipConfigs() {
        launch {
            when (val result = levelHttpService.getVipConfigs()) {
                is ApiResult.Success -> {
                    val data = result.value.data
                    data?.vipConfigs?.forEach { config ->
                        levelConfigs[config.level] = config
                        if (config.hasMedalConfig) {
                            // Colours are offset by one level: level 2 gets colorsLevel1, up to
                            // level 5 with colorsLevel4, and every level from 6 up shares
                            // colorsLevel5. Level 1 or lower gets null, matching the seeded table,
                            // where level 1 has no medalConfig.
                            config.medalConfig = when (config.level) {
                                2 -> colorsLevel1
                                3 -> colorsLevel2
                                4 -> colorsLevel3
                                5 -> colorsLevel4
                                in 6..Int.MAX_VALUE -> colorsLevel5
                                else -> null
                            }
                        }
                    }
                }
                is ApiResult.Failure -> AppLogger.logResult("tag_level", "pullVipConfigs", result)
            }
        }
    }

    /**
     * Experience for entering a room is claimed at most once per calendar day. A stored time of 0
     * means never claimed. If the stored time is yesterday, isToday is false and the request goes
     * out. The time is saved only on success, so a failed request is retried on the next entry.
     */
    override fun onEnterRoom()  {
        val shareTime = LevelLocalService.getEnterRoomTime()
        if (shareTime != 0L && DateUtils.isToday(shareTime)) return
        launch {
            val result = addLevelExp(AddLevelExpType.ENTER_ROOM)
            AppLogger.logPayloadTrace("tag_level", "onEnterRoom", result)
            if (result is ApiResult.Success) {
                LevelLocalService.setEnterRoomTime(System.currentTimeMillis())
            }
        }
    }

    /**
     * Same once-a-day rule as onEnterRoom, tracked with its own stored time so sharing and
     * entering are claimed separately.
     */
    override fun onShareRoom() {
        val shareTime = LevelLocalService.getShareTime()
        if (shareTime != 0L && DateUtils.isToday(shareTime)) return
        launch {
            val result = addLevelExp(AddLevelExpType.SHARE_ROOM)
            AppLogger.logPayloadTrace("tag_level", "onShareRoom", result)
            if (result is ApiResult.Success) {
                LevelLocalService.setShareTime(System.currentTimeMillis())
            }
        }
    }

    override fun pullSVipConfigs() {
        launch { getSVipConfigs() }
    }

    /**
     * A cached SVIP entry is returned without a request. Otherwise the server map is fetched and
     * the lookup goes through getLevelConfigs. If the map is still empty afterwards, the result
     * comes from the defaults, which only cover levels 1 to 5.
     */
    override suspend fun getSVipLevelConfig(level: Int): VipConfig? {
        val config = vipLevelConfigs[level]
        if (config != null) return config
        getSVipConfigs()
        return getLevelConfigs()[level]
    }

    override fun showLevelDialog() {
        AppUtil.getCurrentActivity()?.let { Router.build(it, "/levelDetail").start() }
    }

    override fun refreshLevelInfo() {
        pullVipConfigs()
        pullSVipConfigs()
    }

    override fun isFloatViewShowing(): Boolean = headlineView != null

    /** Entering a room earns the day's experience at once, so no timer is left running to stop. */
    override fun startLevelTimer() = onEnterRoom()

    override fun stopLevelTimer() {
    }

    override fun getLevelConfig(level: Int): VipLevelEntry? = levelConfigs[level]

    override fun getLevelReward(level: Int): VipConfig? {
        return getLevelConfigs()[level]
    }

    override suspend fun fetchLevelInfo(targetUid: Long): ApiResult<BaseResponse<LevelData>> =
        levelHttpService.getLevelInfo(targetUid)

    /**
     * Any failure, whether no download root or a failed download, comes back as
     * CommonDataNullError; the download's own error is not passed on.
     */
    override suspend fun resolveLevelUrl(url: String): ApiResult<String> {
        var filePath: String? = null
        FilePath.getDownloadRoot()?.let { root ->
            val repo = getDownloadRepository()
            val result = repo.downloadResource(root, url)
            if (result is ApiResult.Success) {
                filePath = result.value
            }
        }
        return if (filePath != null) {
            ApiResult.Success(filePath!!)
        } else {
            ApiResult.Failure(CommonDataNullError())
        }
    }

    /**
     * Returns the map field itself rather than a copy, and chooses between the two maps by whether
     * the server map has any entry at all, not per level.
     */
    fun getLevelConfigs(): HashMap<Int, VipConfig> {
        return if (vipLevelConfigs.isNotEmpty()) {
            vipLevelConfigs
        } else {
            defaultLevelConfigs
        }
    }

    /**
     * SVIP等级发生变化
     */
    private fun handleSVIPLevelChangedMessage(notify: SVIPLevelChangeNotify) {
        launch(Dispatcher.main()) {
            handleSVipLevelChangedMessage(notify)
        }
    }

    private fun handleGameAwCompensateNotify(notify: GameAwCompensateNotify) {
        launch(Dispatcher.main()) {
            showGameAwCompensateDialog(notify)
        }
    }

    /**
     * 个人-游戏等级变化
     */
    private fun handleGameLevelUpgradeNotify(notify: GameLevelChangeNotify) {
        // If the front activity is not a BaseActivity, nothing happens at all, and listeners are
        // not told of the change either.
        launch(Dispatcher.main()) {
            val currentActivity = AppUtil.getCurrentActivity() as? BaseActivity ?: return@launch
            val fm = currentActivity.supportFragmentManager
            val bundle = Bundle()
            bundle.putParcelable("extra_upgrade_data", notify)
            // Built by reflection, so the dialog class needs a public no-argument constructor.
            val fragment = GameLevelUpgradeDialog::class.java.newInstance() as BaseDialogFragment
            fragment.arguments = bundle
            fragment.show(fm)
            // Listeners are told only after the dialog has been handed to the fragment manager.
            notifyListeners { it.onGameLevelChanged(notify) }
        }
    }

    internal fun showLevelUpgradeDialog(notify: LevelUpgradeNotify) {
        // The dialog goes through the activity's queue at HIGH priority rather than being shown at
        // once. If the router returns no fragment, null is passed to the queue as it is.
        val currentActivity = AppUtil.getCurrentActivity() as? BaseActivity ?: return
        currentActivity.enqueueDialog(
            "showLevelUpgradeDialog",
            Priority.HIGH,
            currentActivity.supportFragmentManager,
            (Router.getFragment("/levelUpgradeDialog") as BaseDialogFragment?)?.apply {
                arguments = Bundle().apply { putParcelable("upgrade_notify", notify) }
            }
        )
    }

    /**
     * Sends the numeric code held by the enum value rather than the enum itself.
     */
    override suspend fun addLevelExp(type: AddLevelExpType): ApiResult<BaseResponse<LevelData>> =
        levelHttpService.addLevelExp(type.type)

    /** The level service under the name the birthday bag's steps call it by. */
    internal fun getSVipApi(): LevelHttpService = levelHttpService

    internal fun showLevelUpgradeHeadline(notify: CongratulateUserLevelUpNotify) {
        launch(Dispatcher.main()){
            // Item type 2 together with the notification is what createFloatView casts back to a
            // LevelHeadlineItem.
            val item = LevelHeadlineItem(2, notify)
            floatViewFactory.createFloatView(item)?.also {
                AppLogger.logInfoText("LevelUpgradeNotify","add LevelUpgradeHeadlineFloatView")
                headlineView = it
                // Clears the field only if it still holds this view, so an older headline removing
                // itself does not hide that a newer one is on screen.
                it.setOnSelfRemovedCallback { if (headlineView === it) headlineView = null }
                WindowManagerProxy.getInstance().addView(it)
            }
        }
    }

    /**
     * Gifts are added only after the birthday video is on disk; if the download fails, the gifts
     * from this message are dropped. The list is copied into an ArrayList before it is passed on.
     */
    fun handleReceiveBirthdayBagMsg(msgId: Long, giftList: List<GiftItemData>) {
        launch {
            // 下载vap
            val result = downloadVap(LevelProvider.birthdayVideoUrl)
            if (result is ApiResult.Success) {
                addBirthdayGifts(msgId, ArrayList(giftList))
            }
        }
    }

    private fun addBirthdayGifts(msgId: Long, giftList: ArrayList<GiftItemData>) {
    }

    /**
     * Turns the callback download into a suspend call that resumes once, with the path or the
     * error. No cancellation handler is registered, so cancelling the caller does not stop the
     * download task.
     */
    private suspend fun downloadVap(url: String): ApiResult<String> = suspendCancellableCoroutine { cont ->
        downloadFile(url, { path ->
            cont.resume(ApiResult.Success(path))
        }, { error ->
            cont.resume(ApiResult.Failure(error))
        })
    }

    private fun downloadFile(
        url: String,
        onSuccess: ((String) -> Unit)?,
        onError: ((ServerError) -> Unit)?
    ) {
        // A file already in the cache counts as a success straight away, with no network request.
        val path = getCachePathForUrl(url)
        if (FileUtils.exists(path)) {
            onSuccess?.invoke(path)
            return
        }

        // The task id is the URL's hash, the same value that names the cached file, so one URL
        // always maps to one id and one path.
        App.instance.downloadService.enqueue(Task(JsonUtils.md5(url), url, path).apply {
            listeners.add(DownloadListener(onSuccess, path, onError))
        })
    }

    /**
     * Seeds level 1 to 6 entries; each higher level adds a field, with borders from level 3 and
     * online backgrounds from level 4. Medal colours are offset by one, as in pullVipConfigs.
     */
    private fun initLevelConfigs() {
        val level1 = VipLevelEntry(
            level = 1,
            medalUrl = medalLevel1Config
        )
        val level2 = VipLevelEntry(
            level = 2,
            medalUrl = medalLevel2Config,
            medalConfig = colorsLevel1
        )
        val level3 = VipLevelEntry(
            level = 3,
            medalUrl = medalLevel3Config,
            medalConfig = colorsLevel2,
            borderUrl = borderVip3Config
        )
        val level4 = VipLevelEntry(
            level = 4,
            medalUrl = medalLevel4Config,
            medalConfig = colorsLevel3,
            borderUrl = borderVip4Config,
            onlineBgUrl = onlineBackgroundVip4
        )
        val level5 = VipLevelEntry(
            level = 5,
            medalUrl = medalLevel5Config,
            medalConfig = colorsLevel4,
            borderUrl = borderVip5Config,
            onlineBgUrl = onlineBackgroundVip5
        )
        val level6 = VipLevelEntry(
            level = 6,
            medalUrl = medalLevel6Config,
            medalConfig = colorsLevel5,
            borderUrl = borderVip6Config,
            onlineBgUrl = onlineBackgroundVip6
        )
        levelConfigs[1] = level1
        levelConfigs[2] = level2
        levelConfigs[3] = level3
        levelConfigs[4] = level4
        levelConfigs[5] = level5
        levelConfigs[6] = level6
    }

    private fun initDefaultLevelConfigs() {
        // The range 1 until 6 stops before 6, so defaults exist only for levels 1 to 5.
        for (index in 1 until 6) {
            defaultLevelConfigs[index] = VipConfig(level = index)
        }
    }

    /**
     * Server entries are merged into the map, and levels missing from a newer reply keep their old
     * value. A failed request or null data leaves the map unchanged, so getLevelConfigs keeps
     * using the defaults.
     */
    private suspend fun getSVipConfigs() {
        val result = levelHttpService.getSvipConfigs()
        AppLogger.logResult("tag_level", "getSVipConfigs", result)
        if (result is ApiResult.Success) {
            result.value.data?.let { data ->
                data.svipConfigMap?.forEach { config ->
                    vipLevelConfigs[config.key] = config.value
                }
            }
        }
    }

    companion object LevelResourcePaths {
        /**
         * The name is the URL's md5 plus the text after the last dot. For a URL ending in
         * "video.mp4" the extension is "mp4". For a URL with a query such as "a.mp4?v=2" it is
         * "mp4?v=2". A URL with no dot at all has the whole URL appended as the extension.
         */
        fun getCachePathForUrl(url: String): String {
            return getCacheDirectory() + JsonUtils.md5(url).plus(".")
                .plus(url.split(".").last())
        }

        /**
         * Creates the directory on every call, so a path from getCachePathForUrl always has its
         * parent folder. A separator is added so the file name can be joined directly.
         */
        fun getCacheDirectory(): String {
            return (FilePath.getCacheRoot() + File.separator).also {
                FileUtils.mkdirs(it)
            }
        }
    }


}
