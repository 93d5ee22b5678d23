/*
 * Routes store and gift requests to a StoreApi client and manages the local skin, game-resource
 * and prank-emotion folders on disk. Every suspend method passes its arguments to one StoreApi
 * call and returns that ApiResult unchanged, with no caching or retry. The StoreApi client is
 * taken from App.instance.networkService on the first request. Bundled zips are unpacked in the
 * background on Dispatcher.io(). getLudoSkinPath builds paths into the skin folder that
 * downloadGameGoodResource fills, so the files exist only once that unzip has finished.
 */
package com.lanlatix.weparty.store.manager

import app.goods.BuyGoodIdReq
import app.goods.GiftGoodReq
import app.goods.UserGoodIdInfoRes
import app.goods.UserGoodsListRes
import app.network.response.BaseResponse
import app.store.api.StoreApi
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.frame.util.FileUtils
import com.lanlatix.frame.util.toDirName
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.store.data.GiftGoodsInfo
import com.lanlatix.weparty.module.profile.data.GoodIdInfo
import com.lanlatix.weparty.module.store.data.LudoSkinGoodType
import com.lanlatix.weparty.module.store.data.StoreGoodType
import com.lanlatix.weparty.module.store.data.StoreGoodsInfo
import com.lanlatix.weparty.module.store.data.StoreType
import com.lanlatix.weparty.module.store.data.UserGoodOpType
import com.lanlatix.weparty.storage.file.FilePath
import java.io.File
import kotlinx.coroutines.launch
import platform.ApiResult
import zip.ZipUtils

class StoreManager : BaseFrame<BaseListener>(), StoreService {

    /**
     * Built on first use rather than at construction, so App.instance.networkService only has to
     * be ready by the first request.
     */
    private val storeHttpService: Lazy<StoreApi> = lazy {
        App.instance.networkService.getService(StoreApi::class.java)
    }

    /**
     * Every read goes through the lazy, so all requests share one StoreApi instance.
     */
    private val httpService: StoreApi
        get() = storeHttpService.value

    override suspend fun queryGoodsByFilter(request: BuyGoodIdReq): ApiResult<BaseResponse<Any>> {
        return httpService.buyGoodId(request)
    }

    override suspend fun fetchGoodDetail(goodId: Long): ApiResult<BaseResponse<UserGoodIdInfoRes>> {
        return httpService.getUserGoodIdInfo(goodId)
    }

    /**
     * Joins the skin root with the folder name from getLudoSkinFolder, with no separator added
     * here. For example, LUDO_CHESS with suffix "_red" gives the skin root followed by
     * "chess_red". Any other goodType gives null.
     */
    override fun getLudoSkinPath(url: String, assetName: String, goodType: LudoSkinGoodType, chessColorSuffix: String): String? {
        when (goodType) {
            LudoSkinGoodType.LUDO_DICE,
            LudoSkinGoodType.LUDO_THEME,
            LudoSkinGoodType.LUDO_CHESS -> {
                return getSkinSubDir("").plus(getLudoSkinFolder(goodType, chessColorSuffix))
            }
            else -> {
                return null
            }
        }
    }

    override suspend fun fetchUserGoods(userId: Long): ApiResult<BaseResponse<Any>> {
        return httpService.buyGoods(userId)
    }

    /**
     * Rebuilt on every read, and FileUtils.ensureDir is called on the path each time before it is
     * returned.
     */
    private val skinRootDir: String
        get() {
            return FilePath.skinDir().toString().apply {
                FileUtils.ensureDir(this)
            }
        }

    override suspend fun fetchStoreGoods(
        goodType: StoreGoodType,
        storeType: StoreType,
        page: Int?
    ): ApiResult<BaseResponse<List<StoreGoodsInfo>>> {
        return httpService.getGoodsList(goodType.type, storeType.type, newCpVersion = page)
    }

    override suspend fun fetchAllStoreGoods(): ApiResult<BaseResponse<List<StoreGoodsInfo>>> {
        return httpService.getRingGoodsList()
    }

    override suspend fun fetchGoodsSummary(id: Long?): ApiResult<BaseResponse<UserGoodsListRes>> {
        return httpService.getUserGoodsList(id)
    }

    override suspend fun fetchGoodIdInfo(goodId: Long): ApiResult<BaseResponse<GoodIdInfo>> {
        return httpService.getGoodIdInfo(goodId)
    }

    // An empty subDir means the skin root itself; otherwise a folder named after subDir under the game resource dir.
    private fun getSkinSubDir(subDir: String): String {
        if (subDir.isEmpty()) {
            return skinRootDir
        } else {
            return gameResourceDir + subDir.toDirName() + File.separator
        }
    }

    override suspend fun fetchGoodsByRequest(request: GiftGoodReq): ApiResult<BaseResponse<Any>> {
        return httpService.giftGoods(request)
    }

    private val prankRootDir: String
        get() {
            return FilePath.prankEmotionDir().toString().apply {
                FileUtils.ensureDir(this)
            }
        }

    /**
     * Returns at once because the unzip runs in a launched coroutine, so the prank files may still
     * be missing right after the call. Each call starts another unzip into the same folder.
     */
    override fun preparePrankEmtion() {
        launch(Dispatcher.io()) {
            ZipUtils.unzipAsset(prankRootDir, "prank_emotion.zip")
        }
    }

    /**
     * The else branch gives an empty folder name. getLudoSkinPath only calls this for DICE, THEME
     * and CHESS, so it never reaches that branch.
     */
    private fun getLudoSkinFolder(goodType: LudoSkinGoodType, chessColorSuffix: String): String {
        return when (goodType) {
            LudoSkinGoodType.LUDO_DICE -> "dice"
            LudoSkinGoodType.LUDO_THEME -> "theme"
            LudoSkinGoodType.LUDO_CHESS -> "chess" + chessColorSuffix
            else -> ""
        }
    }

    /**
     * Works the same way as skinRootDir, and getSkinSubDir uses it only for non-empty names.
     */
    private val gameResourceDir: String
        get() {
            return FilePath.gameResourceDir().toString().apply {
                FileUtils.ensureDir(this)
            }
        }

    /**
     * opType is sent to useGoods as its type value.
     */
    override suspend fun updateUserGood(goodId: Long, opType: UserGoodOpType): ApiResult<BaseResponse<Any>> {
        return httpService.useGoods(goodId, opType.type)
    }

    /**
     * Unpacks the bundled skin.zip asset into the skin root in the background. Nothing is fetched
     * over the network here, and the caller gets no signal when it finishes.
     */
    override fun downloadGameGoodResource() {
        launch(Dispatcher.io()) {
            ZipUtils.unzipAsset(skinRootDir, "skin.zip")
        }
    }

    override suspend fun fetchGiftGoods(userId: Long): ApiResult<BaseResponse<List<GiftGoodsInfo>>> {
        return httpService.getGiftGoods(userId)
    }

    override suspend fun getGiftGoodsInWindow(fromId: Long, toId: Long, count: Int): ApiResult<BaseResponse<Map<String, List<GiftGoodsInfo>>>> {
        return httpService.getGiftGoodsInWindow(fromId, toId, count)
    }
}
