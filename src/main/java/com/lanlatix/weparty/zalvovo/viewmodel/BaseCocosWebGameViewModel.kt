/*
 * Connects a Cocos game running in a web view to native Android UI. Game callbacks arrive through
 * the onGame* and onNative* methods. Each one is either handled here (vibration, sound) or pushed
 * into an event LiveData field that the screen observes. bindGameView must run first: it stores
 * the web view and board view, then hands the web view to CocosWebGameManager and starts the game.
 * When the game asks for its view, onGetGameView measures the web view and then the board view,
 * waiting for a layout pass if either is still zero-sized, and answers with a GameSession.
 * onCleared drops both views and unregisters from WebModule.
 */
package com.lanlatix.weparty.zalvovo.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.os.Vibrator
import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.CallSuper
import androidx.lifecycle.LiveData
import com.lanlatix.frame.ext.GlobalLayoutObserver
import com.lanlatix.frame.ext.addGlobalLayoutListener
import com.lanlatix.frame.ext.removeGlobalLayoutListener
import com.lanlatix.frame.game.GameDataSource
import com.lanlatix.frame.locale.language.currentLanguage
import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.frame.util.getLocationOnScreenCompat
import com.lanlatix.frame.util.runOnUiThread
import com.lanlatix.weparty.App
import app.cocos.data.CocosPosition
import app.cocos.data.CocosViewSize
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.zalvovo.data.GamePlayerInfo
import com.lanlatix.weparty.zalvovo.data.GameRecoverFailData
import com.lanlatix.weparty.zalvovo.data.GameToNativeInfoData
import com.lanlatix.weparty.zalvovo.data.GameToNativeOpData
import com.lanlatix.weparty.zalvovo.data.NativeToGameOp
import com.lanlatix.weparty.zalvovo.data.NodeViewType
import com.lanlatix.weparty.zalvovo.data.PlaySoundOpData
import com.lanlatix.weparty.zalvovo.data.StopSoundOpData
import com.lanlatix.weparty.zalvovo.data.SwitchSoundOpData
import com.lanlatix.weparty.zalvovo.data.SwitchVibrateOpData
import com.lanlatix.weparty.zalvovo.data.VibrateOpData
import com.lanlatix.weparty.zalvovo.data.VibrateType
import com.lanlatix.weparty.zalvovo.manager.CocosWebGameManager
import com.lanlatix.weparty.zalvovo.web.ZalvoVoWebView
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.webview.WebModule
import com.lanlatix.weparty.network.HostConfig
import com.lanlatix.weparty.sound.manager.soundManager
import com.lanlatix.weparty.storage.file.FilePath
import app.game.bridge.GameCallback
import app.zalvovo.model.CocosWindowSafeArea
import app.zalvovo.model.GameOpPayload
import app.zalvovo.model.GameRoster
import app.zalvovo.model.GameSession
import app.zalvovo.model.GameStartData
import app.zalvovo.model.InitGameData
import gamemodel.LevelConfig
import gamemodel.NodeData
import model.BubbleAnchor
import app.zalvovo.model.OnNodeVisibleChangedData
import app.cocos.sound.soundPath
import platform.AppConfigs
import platform.ApiResult
import platform.ServerError
import app.family.batch.FamilyMemberBatch
import app.family.stars.FamilyStarsModel

/**
 * The view model holds View references (gameWebView, boardView); onCleared clears them so they do
 * not outlive the screen.
 */
@SuppressLint("StaticFieldLeak")
abstract class BaseCocosWebGameViewModel<GameType, GameMode, MagicMode, PlayerCount> :
    BaseViewModel(),
    ZalvoVoViewModelContract<GameType, GameMode, MagicMode, PlayerCount>,
    GameCallback,
    FamilyStarsModel {

    /**
     * Every field below is an EventLiveData. The four type parameters fix only the value types of
     * the game type, mode, magic mode and player count fields.
     */
    open val gameTypeData: ObservableData<GameType> = EventLiveData()
    override val gameModeData: ObservableData<GameMode> = EventLiveData()
    override val magicModeData: ObservableData<MagicMode> = EventLiveData()
    open val playerCountData: ObservableData<PlayerCount> = EventLiveData()

    open val gameInitData: ObservableData<Unit> = EventLiveData()
    open val gameOpData: ObservableData<GameToNativeOpData> = EventLiveData()

    open val gameMessageData: ObservableData<GameRoster> = EventLiveData()

    open val uidData: ObservableData<Long> = EventLiveData()

    val emotionBtnData: ObservableData<NodeData> = EventLiveData()

    open val emotionVisibleData: ObservableData<Boolean> = EventLiveData()
    val messageBtnData: ObservableData<NodeData> = EventLiveData()

    open val messageVisibleData: ObservableData<Boolean> = EventLiveData()

    open val vibrateEnabledData: ObservableData<Boolean> = EventLiveData()
    open val rankBtnData: ObservableData<NodeData> = EventLiveData()
    open val settingBtnData: ObservableData<NodeData> = EventLiveData()
    open val topBarAreaData: ObservableData<NodeData> = EventLiveData()
    open val bottomBarAreaData: ObservableData<NodeData> = EventLiveData()
    open val bottomBtnsAreaData: ObservableData<NodeData> = EventLiveData()

    open val gameInfoData: ObservableData<GameRecoverFailData> = EventLiveData()
    override val nativeInfoData: ObservableData<GameToNativeInfoData> = EventLiveData()

    /**
     * Read through to the manager on every access, so the map reflects the manager's current state
     * rather than a copy held here.
     */
    open val playerInfoMap: Map<Long, GamePlayerInfo>
        get() = zalvoVoManager.getPlayerInfoMap()

    abstract val game: Game

    /**
     * Built on first use with this view model passed for both constructor parameters. The same
     * instance then serves gameManager and every call in this class.
     */
    val zalvoVoManager by lazy {
        CocosWebGameManager(this, this)
    }

    /**
     * Alias of zalvoVoManager, so both names refer to one object.
     */
    val gameManager: CocosWebGameManager get() = zalvoVoManager

    /**
     * Registered for the view model's whole life; onCleared must stay the matching removeListener
     * call, or WebModule keeps a reference to this instance.
     */
    init {
        WebModule.addListener(this)
    }

    /**
     * Resolved once, on first use. It stays null when the service lookup returns null, and
     * vibrateDevice then does nothing.
     */
    val vibrator: Vibrator? by lazy {
        AppUtil.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
    }

    /**
     * Set by bindGameView and cleared in onCleared. requestGameViewSize does nothing while it is
     * null.
     */
    var gameWebView: ZalvoVoWebView? = null

    /**
     * Set by bindGameView. Its measured size and screen position become the safe area sent to the
     * game.
     */
    var boardView: View? = null

    /**
     * Empty hook for subclasses. Nothing in this class calls it.
     */
    open fun onGameViewReady() {
    }

    override fun onGameInit() {
        gameInitData.emit(Unit)
    }

    override fun onGameExit() {

    }

    /**
     * The game-over roster is published on gameMessageData.
     */
    override fun onGameOver(data: GameRoster) {
        updateLiveData(gameMessageData, data, false)
    }

    /**
     * The time value is published on uidData as it stands.
     */
    override fun onTimeUpdate(time: Long) {
        updateLiveData(uidData, time, false)
    }

    override fun onNativeInfo(data: GameToNativeInfoData) {
        nativeInfoData.emit(data)
    }

    /**
     * A start-data entry without a node is dropped. Otherwise the node's type picks which layout
     * field receives it, and any type not matched below is ignored.
     */
    override fun onGameStartData(data: GameStartData) {
        val nodeData = data.node ?: return
        when (data.type) {
            NodeViewType.EMOTION_BTN -> {
                updateLiveData(emotionBtnData, nodeData, false)
            }

            NodeViewType.MESSAGE_BTN -> {
                updateLiveData(messageBtnData, nodeData, false)
            }

            NodeViewType.RANK_BTN -> {
                updateLiveData(rankBtnData, nodeData, false)
            }

            NodeViewType.SETTING_BTN -> {
                updateLiveData(settingBtnData, nodeData, false)
            }

            NodeViewType.BOTTOM_BTNS_AREA -> {
                updateLiveData(bottomBtnsAreaData, nodeData, false)
            }

            NodeViewType.TOP_BAR_AREA -> {
                updateLiveData(topBarAreaData, nodeData, false)
            }

            NodeViewType.BOTTOM_BAR_AREA -> {
                updateLiveData(bottomBarAreaData, nodeData, false)
            }

            else -> {

            }
        }
    }

    /**
     * Sends one MIC_STATUS op per seat, in the order RoomModule returns them. This gives the game
     * each seat's microphone state as soon as play begins.
     */
    override fun onGameStart() {
        RoomModule.getSeatMicStatusList().forEach {
            sendNativeOp(
                NativeToGameOp.MIC_STATUS, LevelConfig(
                    uid = it.uid,
                    micStatus = it.micStatus.status
                )
            )
        }
    }

    /**
     * Matches the raw type value against each enum constant's type field, unlike onGameStartData,
     * which matches the enum itself. Only the emotion and message button visibilities are tracked;
     * other nodes are ignored.
     */
    override fun onGameView(data: OnNodeVisibleChangedData) {
        when (data.type) {
            NodeViewType.EMOTION_BTN.type -> {
                updateLiveData(emotionVisibleData, data.isVisible(), false)
            }
            NodeViewType.MESSAGE_BTN.type -> {
                updateLiveData(messageVisibleData, data.isVisible(), false)
            }
        }
    }

    override fun onGameDataLoaded(data: GameRecoverFailData) {
        gameInfoData.emit(data)
    }

    /**
     * Moves to the UI thread because Android views may only be measured and given layout listeners
     * there.
     */
    override fun onGetGameView(callback: GameDataSource<GameSession>) {
        runOnUiThread {
            requestGameViewSize(this@BaseCocosWebGameViewModel, callback)
        }
    }

    /**
     * Vibration and sound ops are handled on the device. Sound files are located from the game
     * plus the op's sound name and path. Every other op type is forwarded unchanged on gameOpData.
     */
    override fun onNativeOp(data: GameToNativeOpData) {
        when (data) {
            is VibrateOpData -> {
                vibrateDevice(data)
            }
            is PlaySoundOpData -> {
                App.instance.soundPlayer.playWithPlayerType(soundPath(game, data.soundName, data.path))
            }
            is StopSoundOpData -> {
                App.instance.soundPlayer.unload(soundPath(game, data.soundName, data.path))
            }
            is SwitchSoundOpData -> {
                soundManager.toggleSound()
            }
            is SwitchVibrateOpData -> {
                soundManager.toggleVibration()
            }
            else -> {
                updateLiveData(gameOpData, data, false)
            }
        }
    }

    /**
     * Does nothing when vibration is switched off in soundManager or the device has no vibrator.
     * Otherwise fromDuration picks the pattern: LONG vibrates for 500 ms, SHORT for 200 ms, CUSTOM
     * for the op's own duration, and any other type does nothing.
     */
    fun vibrateDevice(data: VibrateOpData) {
        if (!soundManager.isVibrationOn) return
        val deviceVibrator: Vibrator? = vibrator
        if (deviceVibrator != null && deviceVibrator.hasVibrator()) {
            try {
                when (VibrateType.fromDuration(data.duration)) {
                    VibrateType.LONG -> {
                        vibrator?.vibrate(500)
                    }

                    VibrateType.SHORT -> {
                        vibrator?.vibrate(200)
                    }

                    VibrateType.CUSTOM -> {
                        vibrator?.vibrate(data.duration)
                    }

                    else -> {
                    }
                }
            } catch (e: Exception) {
                // vibration is best-effort
            }
        }
    }

    /**
     * The size parameter is the web view size already measured. If the board has a positive size
     * now, its on-screen location and size form the safe area: a 1080×1500 board at (0, 300) gives
     * position (0, 300) and size (1080, 1500). A zero width or height means layout has not
     * happened yet, so the work waits for the next layout pass. With no board view bound, the
     * callback is never answered.
     */
    fun onGameContainerSizeGet(
        size: CocosViewSize,
        callback: GameDataSource<GameSession>
    ) {
        val boardView = boardView ?: return
        val width = boardView.measuredWidth
        val height = boardView.measuredHeight
        if (width > 0 && height > 0) {
            val location = boardView.getLocationOnScreenCompat()
            deliverGameParams(
                size,
                CocosWindowSafeArea(
                    CocosPosition(location[0], location[1]),
                    CocosViewSize(width, height)
                ), callback
            )
        } else {
            // The listener detaches itself on its first layout pass, so it runs at most once per
            // request.
            val wrapper = GlobalLayoutObserver(boardView)
            val listener = BoardLayoutListener(
                wrapper,
                boardView,
                boardView,
                this@BaseCocosWebGameViewModel,
                size,
                callback
            )
            wrapper.attach(
                { it.addGlobalLayoutListener(listener) },
                { it.removeGlobalLayoutListener(listener) }
            )
        }
    }

    /**
     * The only place a GameSession is produced. The callback always gets onSuccess from here and
     * never onError.
     */
    fun deliverGameParams(
        size: CocosViewSize,
        area: CocosWindowSafeArea,
        callback: GameDataSource<GameSession>
    ) {
        // The bundle location is the local zalvoVo directory as a file URL.
        val asbPath = "file://" + FilePath.zalvoVoDir()

        val landscape = Game.isLandscape(game)
        val wsUrl = if (AppConfigs.isHttpsEnabled()) {
            "wss://${HostConfig.gatewayHost}/api/gamewebsocket"
        } else {
            "ws://${HostConfig.gatewayHost}/api/gamewebsocket"
        }
        val resolvedWsUrl = App.instance.urlConfig.resolveUrl(wsUrl)
        val soundEnabled = soundManager.isSoundOpen
        val vibrateEnabled = soundManager.isVibrationOn
        // Falls back to "en" when no current language code is available.
        val language = currentLanguage()?.languageCode ?: "en"
        val userToken = AccountModule.getToken()
        val baseUrl = App.instance.urlConfig.resolveUrl(App.instance.urlConfig.webBaseUrl())
        callback.onSuccess(
            GameSession(
                soundEnabled = soundEnabled,
                vibrateEnabled = vibrateEnabled,
                language = language,
                size = size,
                area = area,
                bundle = asbPath,
                token = userToken,
                baseUrl = baseUrl,
                gameUrl = resolvedWsUrl,
                landscape = landscape,
            )
        )
    }

    /**
     * Open so subclasses can intercept or add to ops sent to the game. The third argument to the
     * manager is always null here.
     */
    open fun sendNativeOp(op: NativeToGameOp, data: GameOpPayload) {
        zalvoVoManager.sendToGame(op, data, null)
    }

    /**
     * Each call returns a new LiveData that emits once, when the manager answers. An error code is
     * wrapped in ServerError inside ApiResult.Failure.
     */
    fun loadPlayerDetail(uid: Long): LiveData<ApiResult<NodeData>> {
        return ObservableLiveData<ApiResult<NodeData>>().also { liveData ->
            zalvoVoManager.getPlayerInfo(uid, object : GameDataSource<NodeData> {

                override fun onSuccess(data: NodeData) {
                    liveData.emit(ApiResult.Success(data))
                }

                override fun onError(code: Int) {
                    liveData.emit(ApiResult.Failure(ServerError(code = code)))
                }
            })
        }
    }

    /**
     * Built from this instance's hashCode as a decimal string.
     */
    override val senderId: String
        get() = hashCode().toString()

    /**
     * Bubble anchors follow the emotion button's node data reported at game start.
     */
    override val anchorUpdates: LiveData<NodeData> get() = emotionBtnData

    /** Asks the game where it shows [uid]'s avatar; the LiveData emits once, like [loadPlayerDetail]. */
    override fun anchorOf(uid: Long): LiveData<ApiResult<BubbleAnchor>> {
        return ObservableLiveData<ApiResult<BubbleAnchor>>().also { liveData ->
            zalvoVoManager.getPlayerInfo(uid, object : GameDataSource<BubbleAnchor> {
                override fun onSuccess(data: BubbleAnchor) {
                    liveData.emit(ApiResult.Success(data))
                }

                override fun onError(code: Int) {
                    liveData.emit(ApiResult.Failure(ServerError(code = code)))
                }
            })
        }
    }

    /**
     * Subclasses overriding this must call super, otherwise the views stay referenced and the
     * WebModule listener stays registered.
     */
    @CallSuper
    override fun onCleared() {
        super.onCleared()
        gameWebView = null
        boardView = null
        WebModule.removeListener(this)
    }

    /**
     * The views are stored before the manager is touched, so they are already available if the
     * game asks for its view size. bindWebView must come before initGame so the game starts in the
     * bound web view.
     */
    @CallSuper
    open fun bindGameView(gameContainer: ZalvoVoWebView, boardView: View, data: InitGameData) {
        this.gameWebView = gameContainer
        this.boardView = boardView
        // 初始化 WebView
        zalvoVoManager.bindWebView(gameContainer)
        zalvoVoManager.initGame(data)
    }

    /**
     * Empty hook for subclasses. Nothing in this class calls it.
     */
    open fun onGameExitHook() {

    }

    companion object {

        /**
         * Static entry used by WebViewLayoutListener once the web view has been laid out. It
         * continues with the board measurement.
         */
        fun dispatchViewSize(
            viewModel: BaseCocosWebGameViewModel<*, *, *, *>,
            size: CocosViewSize,
            callback: GameDataSource<GameSession>
        ) {
            viewModel.onGameContainerSizeGet(size, callback)
        }

        /**
         * Static entry used by BoardLayoutListener to finish with the session parameters once the
         * board has been laid out.
         */
        fun dispatchBoardSize(
            viewModel: BaseCocosWebGameViewModel<*, *, *, *>,
            size: CocosViewSize,
            area: CocosWindowSafeArea,
            callback: GameDataSource<GameSession>
        ) {
            viewModel.deliverGameParams(size, area, callback)
        }

        /**
         * Starts the size chain: web view size, then board area, then GameSession. If no web view
         * is bound it returns without ever answering the callback.
         */
        fun requestGameViewSize(
            viewModel: BaseCocosWebGameViewModel<*, *, *, *>,
            callback: GameDataSource<GameSession>
        ) {
            val webView = viewModel.gameWebView ?: return
            val width = webView.measuredWidth
            val height = webView.measuredHeight
            if (width > 0 && height > 0) {
                viewModel.onGameContainerSizeGet(
                    CocosViewSize(
                        width = width,
                        height = height
                    ), callback
                )
            } else {
                val wrapper = GlobalLayoutObserver(webView)
                val listener = WebViewLayoutListener(
                    wrapper,
                    webView,
                    viewModel,
                    webView,
                    callback
                )
                wrapper.attach(
                    { it.addGlobalLayoutListener(listener) },
                    { it.removeGlobalLayoutListener(listener) }
                )
            }
        }
    }

    /**
     * One-shot listener. It detaches before dispatching so later layout passes do not send the
     * game a second session, and it reads the web view's size at the moment layout completes.
     */
    class WebViewLayoutListener(
        private val wrapper: GlobalLayoutObserver,
        private val view: View,
        private val viewModel: BaseCocosWebGameViewModel<*, *, *, *>,
        private val webView: ZalvoVoWebView,
        private val callback: GameDataSource<GameSession>
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            wrapper.detach()
            dispatchViewSize(
                viewModel,
                CocosViewSize(
                    webView.measuredWidth,
                    webView.measuredHeight
                ),
                callback
            )
        }
    }

    /**
     * One-shot listener for the board. It keeps the web view size captured earlier and reads the
     * board's screen location and measured size only after layout, when they are final.
     */
    class BoardLayoutListener(
        private val wrapper: GlobalLayoutObserver,
        private val view: View,
        private val boardView: View,
        private val viewModel: BaseCocosWebGameViewModel<*, *, *, *>,
        private val size: CocosViewSize,
        private val callback: GameDataSource<GameSession>
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            wrapper.detach()
            val location = boardView.getLocationOnScreenCompat()
            dispatchBoardSize(
                viewModel,
                size,
                CocosWindowSafeArea(
                    CocosPosition(location[0], location[1]),
                    CocosViewSize(boardView.measuredWidth, boardView.measuredHeight)
                ),
                callback
            )
        }
    }

    /**
     * Web broadcasts reach this view model because init registered it with WebModule. Only the
     * payload is passed on to the game through the manager.
     */
    override fun onWebBroadcast(data: FamilyMemberBatch) {
        zalvoVoManager.dispatchWebData(data.payload)
    }

    /**
     * Sends native data out through WebModule's event dispatch rather than through the game
     * manager.
     */
    fun sendToWeb(data: FamilyMemberBatch) {
        WebModule.dispatchEvent(data)
    }
}
