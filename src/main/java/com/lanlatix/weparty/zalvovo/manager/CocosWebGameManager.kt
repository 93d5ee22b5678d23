package com.lanlatix.weparty.zalvovo.manager

import app.bridge.BridgeHandler
import app.bridge.KvStorageGetHandler
import app.bridge.KvStorageSetHandler
import app.bridge.LogHandler
import app.bridge.StatHandler
import app.dialog.DialogActionHandler
import app.dialog.event.DialogEvent
import app.zalvovo.model.GameRoster
import com.lanlatix.weparty.module.weldadex.ludo.data.GameResultDialogData as LudoResultDialogData
import com.lanlatix.weparty.zalvovo.data.Game
import app.family.batch.FamilyMemberBatch
import app.game.bridge.GameCallback
import app.zalvovo.model.GameOpPayload
import app.zalvovo.model.GameSession
import app.zalvovo.model.GameStartData
import app.zalvovo.model.GameToNativeInfo
import app.zalvovo.model.GameToNativeOp
import app.zalvovo.model.InitGameData
import app.zalvovo.model.NativeToGameOpData
import app.zalvovo.model.OnNodeVisibleChangedData
import app.zalvovo.model.StartGameData
import com.lanlatix.frame.game.GameDataSource
import com.lanlatix.weparty.storage.file.FilePath
import com.lanlatix.weparty.zalvovo.data.GamePlayerInfo
import com.lanlatix.weparty.zalvovo.data.GameRecoverFailData
import com.lanlatix.weparty.zalvovo.data.NativeToGameOp
import com.lanlatix.weparty.zalvovo.viewmodel.BaseCocosWebGameViewModel
import com.lanlatix.weparty.zalvovo.web.ZalvoVoWebView
import jsbridge.JsCallback
import java.io.File

/**
 * The app's side of a cocos web game: it loads the game's installed page into the web view, calls
 * the game (init, attach the started game, ready, reset, ops) through the web view's bridge, and
 * hands what the game calls back with to [callback]. The game itself runs in the page; its engine
 * is not part of the app.
 */
class CocosWebGameManager(
    private val callback: GameCallback,
    private val viewModel: BaseCocosWebGameViewModel<*, *, *, *>,
) {
    private var webView: ZalvoVoWebView? = null
    private var avatarSizePx = 0
    private var playerMap: Map<Long, GamePlayerInfo> = emptyMap()
    /** The class of the game's result roster, where it is not the one that [DialogEvent] reads by default. */
    private var resultRoster: Class<out GameRoster>? = null
    /** Whether the page that [initGame] loaded has told that its game is initialised. */
    private var ready = false

    fun getPlayerInfoMap(): Map<Long, GamePlayerInfo> = playerMap

    fun avatarSize(): Int = avatarSizePx

    fun isReady(): Boolean = webView != null && ready

    /** Keeps [webView] and makes the game's calls to the app callable in its page. */
    fun bindWebView(webView: ZalvoVoWebView) {
        this.webView = webView
        val bridge = webView.jsBridge
        listOf(LogHandler(), StatHandler(), KvStorageGetHandler(), KvStorageSetHandler()).forEach { bridge.registerMethod(it) }
        val dialogs = DialogActionHandler(callback) { playerMap }
        bridge.registerMethod(object : BridgeHandler<String, Any> {
            override fun getAction() = dialogs.getAction()
            // a result's roster is read as the result of the game that this page plays
            override fun handle(req: String, callback: JsCallback<Any>?) = dialogs.handle(DialogEvent.read(req, resultRoster), callback)
        })
        bridge.registerMethod(object : BridgeHandler<Any, Any> {
            override fun getAction() = "onGameInit"
            override fun handle(req: Any, callback: JsCallback<Any>?) {
                ready = true
                this@CocosWebGameManager.callback.onGameInit()
            }
        })
        bridge.registerMethod(object : BridgeHandler<Any, GameSession> {
            override fun getAction() = "getGameView"
            override fun handle(req: Any, callback: JsCallback<GameSession>?) =
                this@CocosWebGameManager.callback.onGetGameView(object : GameDataSource<GameSession> {
                    override fun onSuccess(data: GameSession) { callback?.resolve(data) }
                    override fun onError(code: Int) { callback?.reject(code, null) }
                })
        })
        bridge.registerMethod(object : BridgeHandler<Any, Any> {
            override fun getAction() = "onGameStart"
            override fun handle(req: Any, callback: JsCallback<Any>?) = this@CocosWebGameManager.callback.onGameStart()
        })
        bridge.registerMethod(object : BridgeHandler<GameStartData, Any> {
            override fun getAction() = "onNodeUpdated"
            override fun handle(req: GameStartData, callback: JsCallback<Any>?) = this@CocosWebGameManager.callback.onGameStartData(req)
        })
        bridge.registerMethod(object : BridgeHandler<OnNodeVisibleChangedData, Any> {
            override fun getAction() = "onNodeVisibleChanged"
            override fun handle(req: OnNodeVisibleChangedData, callback: JsCallback<Any>?) = this@CocosWebGameManager.callback.onGameView(req)
        })
        bridge.registerMethod(object : BridgeHandler<GameToNativeOp, Any> {
            override fun getAction() = "gameToNativeOp"
            override fun handle(req: GameToNativeOp, callback: JsCallback<Any>?) {
                req.data?.let { this@CocosWebGameManager.callback.onNativeOp(it) }
            }
        })
        bridge.registerMethod(object : BridgeHandler<GameToNativeInfo, Any> {
            override fun getAction() = "gameToNativeInfo"
            override fun handle(req: GameToNativeInfo, callback: JsCallback<Any>?) {
                req.data?.let { this@CocosWebGameManager.callback.onNativeInfo(it) }
            }
        })
        bridge.registerMethod(object : BridgeHandler<Long, Any> {
            override fun getAction() = "onTimeUpdate"
            override fun handle(req: Long, callback: JsCallback<Any>?) = this@CocosWebGameManager.callback.onTimeUpdate(req)
        })
        bridge.registerMethod(object : BridgeHandler<GameRecoverFailData, Any> {
            override fun getAction() = "onGameRecoverFail"
            override fun handle(req: GameRecoverFailData, callback: JsCallback<Any>?) = this@CocosWebGameManager.callback.onGameDataLoaded(req)
        })
        bridge.registerMethod(object : BridgeHandler<Any, Any> {
            override fun getAction() = "onGameExit"
            override fun handle(req: Any, callback: JsCallback<Any>?) = this@CocosWebGameManager.callback.onGameExit()
        })
        bridge.registerMethod(object : BridgeHandler<String, Any> {
            override fun getAction() = "sendToWeb"
            override fun handle(req: String, callback: JsCallback<Any>?) = viewModel.sendToWeb(FamilyMemberBatch(viewModel.senderId, req))
        })
    }

    /** Loads the game's page from its installed package (the game hub's folder of [data]'s game). */
    fun initGame(data: InitGameData) {
        avatarSizePx = data.avatarSizePx
        ready = false
        resultRoster = if (data.game == Game.LUDO) LudoResultDialogData::class.java else null
        webView?.loadUrl("file://" + File(File(FilePath.getGameDir(), data.game.code), "index.html").path)
    }

    /** Hands the started game to the page: its players, with their avatars' local files. */
    fun attachGame(data: StartGameData) {
        playerMap = data.playerMap.orEmpty()
        callGame("attachGame", data)
    }

    fun sendGameReady(data: GameOpPayload) = callGame("gameReady", data)

    fun resetGameState() {
        playerMap = emptyMap()
        callGame("resetGame", emptyMap<String, Any>())
    }

    fun sendToGame(op: NativeToGameOp, data: GameOpPayload, callback: GameDataSource<Any>?) =
        callGame("nativeToGameOp", NativeToGameOpData(op.op, data), callback)

    /** Where the game shows player [uid]'s avatar. */
    @Suppress("UNCHECKED_CAST")
    fun getPlayerInfo(uid: Long, callback: GameDataSource<*>) =
        callGame("getPlayerInfo", mapOf("uid" to uid), callback as GameDataSource<Any>)

    /** A broadcast of the web pages, for the game. */
    fun dispatchWebData(content: String) {
        webView?.jsBridge?.sendBroadcast(content)
    }

    private fun callGame(method: String, data: Any, callback: GameDataSource<Any>? = null) {
        val bridge = webView?.jsBridge
        if (bridge == null) {
            callback?.onError(com.lanlatix.frame.game.GameErrorCode.CALLBACK_DATA_NULL.code)
            return
        }
        bridge.callGame(method, data, callback)
    }
}
