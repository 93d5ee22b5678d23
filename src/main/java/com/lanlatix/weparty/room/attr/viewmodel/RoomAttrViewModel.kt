/*
 * Bridges the room service's info provider and channel host to UI observers through LiveData. The
 * init block registers this instance as a listener on both, and onViewCleared removes it. Listener
 * callbacks push room type, mic mode, extra config and room info into private LiveData holders,
 * and the screen reads them through the getters. Each room edit (cover, name, notice, password,
 * unlock) first fetches the owner uid, uses it as the roomId of a RoomUpdateReq, and posts the
 * outcome to a fresh ObservableLiveData created for that call. The welcome message is kept in a
 * one-entry cache keyed by room id, and the dynamic cover config is parsed from JSON into
 * RoomUsedCoin.
 */
package com.lanlatix.weparty.room.attr.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing.room.RoomHttpService
import platform.ApiResult as Resource
import app.network.response.BaseResponse
import app.room.api.RoomInfoProvider as RoomAttrProvider
import app.room.host.RoomInfoProvider
import app.room.host.RoomChannelHost
import app.room.notify.RoomUsedCoin
import app.ui.utils.isGif
import com.lanlatix.frame.data.json.getGson
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.frame.oss.data.UploadFile
import com.lanlatix.weparty.App
import com.lanlatix.weparty.config.GlobalConfigListener
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.config.getGlobalConfigManager
import com.lanlatix.weparty.imageselect.util.compressImage
import com.lanlatix.weparty.module.operation.OperationModule
import com.lanlatix.weparty.module.room.data.WPRoomInfo
import com.lanlatix.weparty.module.room.sdk.data.RoomType
import com.lanlatix.weparty.room.data.CpRoomInfo
import com.lanlatix.weparty.room.data.RoomOnMicMode
import com.lanlatix.weparty.room.data.RoomState
import com.lanlatix.weparty.room.sdk.service.getRoomService
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import room.listener.RoomSettingListener
import room.listener.RoomStateListener
import room.protocol.RoomConfigInfo
import room.protocol.RoomConfigMsgReq
import room.protocol.RoomUpdateReq
import room.protocol.FlowStateInfo as RoomFlowStateInfo
import kotlin.Pair
import kotlin.collections.firstOrNull
import kotlin.lazy

/**
 * 房间属性
 */
class RoomAttrViewModel : BaseViewModel(),
    RoomAttrProvider,
    RoomStateListener,
    RoomSettingListener,
    GlobalConfigListener {
    private val roomTypeLiveData = MutableLiveData<RoomType>()
    private val roomInfoLiveData = MutableLiveData<Resource<WPRoomInfo>>()
    private val myRoomInfoLiveData = MutableLiveData<WPRoomInfo>()
    private val roomListLiveData = MutableLiveData<Resource<List<WPRoomInfo>>>()
    /**
     * Holds the parsed dynamic cover config; onConfigGet writes it and getDynamicCoverLiveData
     * exposes it.
     */
    private val dynamicCoverLiveData = MutableLiveData<RoomUsedCoin>()
    private val relationShipRoomLiveData: MutableLiveData<Resource<CpRoomInfo>> = MutableLiveData()
    /**
     * The lazy delays the getRoomService() lookup, but init reads both this provider and the
     * channel host, so both are resolved when the view model is constructed.
     */
    private val attrControllerLazy = lazy {
        getRoomService().roomInfoProvider
    }

    private val joinControllerLazy = lazy {
        getRoomService().roomChannelHost
    }

    /**
     * Unlike the two room lazies, this one is only resolved when setWelcomeMsg first runs.
     */
    private val roomHttpServiceLazy = lazy {
        App.instance.networkService.getService(RoomHttpService::class.java)
    }

    private val welcomeMsgLiveData = MutableLiveData<Pair<Long, String?>>()
    private val onMicModeLiveData = MutableLiveData<RoomOnMicMode>()

    /**
     * Each access returns the same instance cached by joinControllerLazy, so the listener added in
     * init and removed in onViewCleared is registered on one object.
     */
    private val joinController: RoomChannelHost<RoomStateListener>
        get() = joinControllerLazy.value

    private val roomRepository: RoomInfoProvider<RoomSettingListener>
        get() = attrControllerLazy.value

    private val roomHttpService: RoomHttpService
        get() = roomHttpServiceLazy.value

    /**
     * Cache of (room id, welcome message) for one room only. A null message is a valid cached
     * value, so a room with no message is not fetched again unless forceNet is set.
     */
    private var lastWelcomeMsgPair: Pair<Long, String?>? = null

    /**
     * Pairs a config type with its new value, as delivered by onRoomExtraChanged.
     */
    private val configLiveData: MutableLiveData<Pair<Int, String>> = MutableLiveData()

    /**
     * Both registrations must be matched by the removeListener calls in onViewCleared. If the
     * global config manager already holds the dynamic cover list, it is replayed through
     * onConfigGet right away; a null list leaves dynamicCoverLiveData empty.
     */
    init {
        joinController.addListener(this)
        roomRepository.addListener(this)
        getGlobalConfigManager().getConfigList(GlobalConfigType.GLOBAL_DYNAMIC_ROOM_COVER)
            ?.let {
                onConfigGet(GlobalConfigType.GLOBAL_DYNAMIC_ROOM_COVER, it)
            }
    }

    fun getConfigLiveData(): LiveData<Pair<Int, String>> {
        return configLiveData
    }

    fun getRoomTypeLiveData(): LiveData<RoomType> {
        return roomTypeLiveData
    }

    fun getRoomInfoLiveData(): LiveData<Resource<WPRoomInfo>> {
        return roomInfoLiveData
    }

    fun getMyRoomInfoLiveData(): LiveData<WPRoomInfo> {
        return myRoomInfoLiveData
    }

    fun getDynamicCoverLiveData(): LiveData<RoomUsedCoin> {
        return dynamicCoverLiveData
    }

    fun getRelationShipRoomLiveData(): LiveData<Resource<CpRoomInfo>> {
        return relationShipRoomLiveData
    }

    override fun onRoomTypeChanged(roomType: RoomType) {
        roomTypeLiveData.setLiveDataValue(roomType)
    }

    override fun onRoomOnMicModeChanged(onMicMode: RoomOnMicMode) {
        onMicModeLiveData.setLiveDataValue(onMicMode)
    }

    fun getOnMicModeLiveData(): LiveData<RoomOnMicMode> = onMicModeLiveData

    override fun onRoomExtraChanged(configType: Int, configValue: String) {
        configLiveData.setLiveDataValue(configType to configValue, false)
    }

    override fun onRoomInfoUpdated(roomInfo: WPRoomInfo) {
        super.onRoomInfoUpdated(roomInfo)
        myRoomInfoLiveData.setLiveDataValue(roomInfo)
    }

    /**
     * Reads the joined room straight from the channel host rather than from myRoomInfoLiveData.
     */
    fun getCurrentRoomInfo(): WPRoomInfo? {
        return joinController.roomInfo
    }

    override fun isRoomConfigOn(configType: Int, forceRefresh: Boolean): Boolean {
        return roomRepository.isRoomTagEnabled(configType, forceRefresh)
    }

    fun getOnMicMode(): RoomOnMicMode {
        return roomRepository.getRoomOnMicMode()
    }

    fun getRoomType(): RoomType {
        return roomRepository.getRoomType()
    }

    /**
     * A Success result is re-wrapped with the same data. A Failure is posted unchanged. Any result
     * that is neither posts nothing, so observers keep their previous value.
     */
    fun getRoomInfo(roomIds: List<Long>) {
        viewModelScope.launch {
            val result = roomRepository.getRoomInfo(roomIds)
            if (result is Resource.Success) {
                roomListLiveData.setLiveDataValue(Resource.Success(result.data))
            } else if (result is Resource.Failure) {
                roomListLiveData.setLiveDataValue(result)
            }
        }
    }

    /**
     * All calls share roomInfoLiveData. If two room ids are requested at once, the coroutine that
     * finishes last sets the value observers keep.
     */
    fun getRoomInfo(roomId: Long) {
        viewModelScope.launch {
            val result = roomRepository.fetchRoomInfo(roomId)
            if (result is Resource.Success) {
                roomInfoLiveData.setLiveDataValue(Resource.Success(result.data))
            } else if (result is Resource.Failure) {
                roomInfoLiveData.setLiveDataValue(result)
            }
        }
    }

    /**
     * Unlike getRoomInfo(roomId), each call gets its own LiveData, and the fetch result is posted
     * as-is, whatever its variant.
     */
    override fun getRoomInfoBy(roomId: Long): LiveData<Resource<WPRoomInfo>> {
        val liveData: ObservableLiveData<Resource<WPRoomInfo>> = ObservableLiveData()
        viewModelScope.launch {
            val result = roomRepository.fetchRoomInfo(roomId)
            liveData.setLiveDataValue(result)
        }
        return liveData
    }

    /**
     * The loaded info goes only to the returned LiveData; myRoomInfoLiveData is not touched.
     */
    override fun getMyRoomInfo(forceNet: Boolean): LiveData<Resource<WPRoomInfo>> {
        val liveData: ObservableLiveData<Resource<WPRoomInfo>> = ObservableLiveData()
        viewModelScope.launch {
            val result = roomRepository.loadRoomInfo(forceNet)
            liveData.setLiveDataValue(result)
        }
        return liveData
    }

    /**
     * Returns the shared LiveData right away, and the value arrives later from the coroutine. When
     * isShow is false, Success(null) is posted without a repository call, which clears what
     * observers see.
     */
    override fun getRelationShipRoom(isShow: Boolean): LiveData<Resource<CpRoomInfo>> {
        viewModelScope.launch {
            if (!isShow) {
                relationShipRoomLiveData.setLiveDataValue(Resource.Success(null))
            } else {
                val result = roomRepository.getCpRoomInfo()
                relationShipRoomLiveData.setLiveDataValue(result)
            }
        }
        return relationShipRoomLiveData
    }

    /**
     * Runs in order: owner uid, then compression unless the file is a GIF, then upload, then an
     * update that sets picUrl. Each failure posts its Failure and stops, and the later steps do
     * not run.
     */
    fun updateRoomCover(roomCoverPath: String): LiveData<Resource<String>> {
        return ObservableLiveData<Resource<String>>().also { liveData ->
            viewModelScope.launch {
                val uidResult = joinController.fetchOwnerUid()
                if (uidResult is Resource.Failure) {
                    liveData.setLiveDataValue(uidResult)
                    return@launch
                }

                uidResult as Resource.Success
                // 压缩封面
                val filePath = if (roomCoverPath.isGif()) {
                    roomCoverPath
                } else {
                    val compressResult = compressImage(roomCoverPath, 360,360,100,50)
                    if (compressResult is Resource.Failure) {
                        AppLogger.logError("tag_room_attr",
                            "updateRoomCover, compress failed, filePath:$roomCoverPath",
                            compressResult
                        )
                        liveData.setLiveDataValue(compressResult)
                        return@launch
                    }
                    compressResult as Resource.Success
                    compressResult.data.path
                }
                // 上传到oss
                val uploadFileRequest = UploadFile.LocalFile(
                    filePath,
                    if (filePath.isGif()) UploadFile.FileType.GIF else UploadFile.FileType.IMAGE,
                    isPublic = false,
                    isTempFile = roomCoverPath != filePath
                )
                val uploadResult = App.instance.ossService.upload(uploadFileRequest)
                // An upload result that is neither Success nor Failure ends the coroutine without
                // posting anything.
                if (uploadResult !is Resource.Success) {
                    if (uploadResult is Resource.Failure) {
                        liveData.setLiveDataValue(uploadResult)
                    }
                    return@launch
                }
                uploadResult as Resource.Success
                val url = uploadResult.data
                // 更新
                val updateResult = roomRepository.updateRoomInfo(
                    RoomUpdateReq(
                        roomId = uidResult.data,
                        picUrl = url
                    )
                )
                // On success, observers receive the uploaded URL, not the update response.
                if (updateResult is Resource.Success) {
                    liveData.setLiveDataValue(Resource.Success(url))
                } else if (updateResult is Resource.Failure) {
                    liveData.setLiveDataValue(updateResult)
                }
            }
        }
    }

    fun updateRoomName(name: String): LiveData<Resource<BaseResponse<Any>>> {
        return ObservableLiveData<Resource<BaseResponse<Any>>>().also { liveData ->
            viewModelScope.launch {
                val uidResult = joinController.fetchOwnerUid()
                if (uidResult is Resource.Failure) {
                    liveData.setLiveDataValue(uidResult)
                    return@launch
                }
                uidResult as Resource.Success
                val result = roomRepository.updateRoomInfo(RoomUpdateReq(roomId = uidResult.data, name = name))
                liveData.setLiveDataValue(result)
            }
        }
    }

    /**
     * The uid check is inverted here: every non-Success uid result goes to the else branch and is
     * posted.
     */
    fun updateRoomNotice(notice: String): LiveData<Resource<BaseResponse<Any>>> {
        return ObservableLiveData<Resource<BaseResponse<Any>>>().also { liveData ->
            viewModelScope.launch {
                val uidResult = joinController.fetchOwnerUid()
                if (uidResult is Resource.Success) {
                    val result =
                        roomRepository.updateRoomInfo(RoomUpdateReq(roomId = uidResult.data, notice = notice))
                    if (result is Resource.Success) {
                        // After a successful update, the cached room info is patched in place and
                        // re-posted, so myRoomInfoLiveData observers see the new notice without a
                        // refetch. If nothing was cached yet, null is posted.
                        val info = myRoomInfoLiveData.value
                        info?.roomNotice = notice
                        myRoomInfoLiveData.setLiveDataValue(info)
                    }
                    liveData.setLiveDataValue(result)
                } else {
                    liveData.setLiveDataValue(uidResult)
                }
            }
        }
    }

    fun setRoomPassword(password: String): LiveData<Resource<BaseResponse<Any>>> {
        return ObservableLiveData<Resource<BaseResponse<Any>>>().also { liveData ->
            viewModelScope.launch {
                val uidResult = joinController.fetchOwnerUid()
                if (uidResult is Resource.Failure) {
                    liveData.setLiveDataValue(uidResult)
                    return@launch
                }
                uidResult as Resource.Success
                val result = roomRepository.updateRoomInfo(RoomUpdateReq(roomId = uidResult.data, password = password))
                liveData.setLiveDataValue(result)
            }
        }
    }

    /**
     * Sends the same update as setRoomPassword, with an empty password.
     */
    fun unlockRoom(): LiveData<Resource<BaseResponse<Any>>> {
        return ObservableLiveData<Resource<BaseResponse<Any>>>().also { liveData ->
            viewModelScope.launch {
                val uidResult = joinController.fetchOwnerUid()
                if (uidResult is Resource.Failure) {
                    liveData.setLiveDataValue(uidResult)
                    return@launch
                }
                uidResult as Resource.Success
                val result =
                    roomRepository.updateRoomInfo(RoomUpdateReq(roomId = uidResult.data, password = ""))
                liveData.setLiveDataValue(result)
            }
        }
    }

    /**
     * Unlike the other edits, this one skips the owner uid lookup and posts the repository result
     * directly.
     */
    fun updateRoomConfig(configType: Int, configValue: String): LiveData<Resource<Any>> {
        return ObservableLiveData<Resource<Any>>().also { liveData ->
            viewModelScope.launch {
                val result = roomRepository.modifyRoomTag(configType, configValue)
                liveData.setLiveDataValue(result)
            }
        }
    }

    /**
     * Example: with the cache at (5, "hi"), getWelcomeMsg(5, false) posts "hi" without a request,
     * while getWelcomeMsg(6, false) fetches. If that fetch fails, null is posted and the cache
     * stays (5, "hi").
     */
    fun getWelcomeMsg(roomId: Long, forceNet: Boolean): LiveData<String> {
        return ObservableLiveData<String>().also { liveData ->
            viewModelScope.launch {

                if (forceNet || lastWelcomeMsgPair?.first != roomId) {
                    val key = GlobalConfigType.GLOBAL_ROOM_WELCOME_MSG.value
                    val result = OperationModule.fetchUserTags(roomId, listOf(key))
                    if (result is Resource.Success) {
                        // The first tag stored under the welcome-message key is used. A missing
                        // key gives null, which is still cached for this room.
                        val welcomeMsg = result.data[key]?.firstOrNull()
                        setLastWelcomeMsg(roomId, welcomeMsg)
                        liveData.setLiveDataValue(welcomeMsg)
                    } else {
                        liveData.setLiveDataValue(null)
                    }
                } else {
                    liveData.setLiveDataValue(lastWelcomeMsgPair?.second)
                }
            }
        }
    }

    fun getRoomListLiveData(): LiveData<Resource<List<WPRoomInfo>>> {
        return roomListLiveData
    }

    /**
     * The explicit qualifier selects RoomStateListener's implementation; nothing else is done on
     * state changes.
     */
    override fun onRoomStateChanged(state: RoomState, oldState: RoomState, info: RoomFlowStateInfo) {
        super<RoomStateListener>.onRoomStateChanged(state, oldState, info)
    }

    /**
     * The config argument is ignored, and the list is read again from the global config manager.
     * Each entry that parses is posted in order, so the last valid entry is the value that
     * remains.
     */
    override fun onConfigGet(configType: GlobalConfigType, config: List<String>) {
        if (configType == GlobalConfigType.GLOBAL_DYNAMIC_ROOM_COVER) {
            getGlobalConfigManager().getConfigList(GlobalConfigType.GLOBAL_DYNAMIC_ROOM_COVER)?.let { value ->
                value.forEach {
                    // Unparsable entries are logged and skipped
                    val gson: RoomUsedCoin? = try {
                        getGson().fromJson<RoomUsedCoin>(it, object : TypeToken<RoomUsedCoin>() {}.type)
                    } catch (e: Exception) {
                        Log.e("tag_gson", "froJsonErrorNull, e:$e")
                        null
                    }
                    if (gson != null) {
                        dynamicCoverLiveData.setLiveDataValue(gson)
                    }

                }
            }
        }
    }

    /**
     * `apply` makes setLiveDataValue target the new LiveData. A successful save also refreshes the
     * cache, so a later getWelcomeMsg for this room returns msg without a fetch.
     */
    fun setWelcomeMsg(roomId: Long, msg: String): LiveData<Resource<BaseResponse<Any>>> {
        return ObservableLiveData<Resource<BaseResponse<Any>>>().apply {
            viewModelScope.launch {
                val result = roomHttpService.setRoomConfig(
                    RoomConfigMsgReq(roomId, RoomConfigInfo(configValue = msg))
                )
                if (result is Resource.Success) {
                    setLastWelcomeMsg(roomId, msg)
                }
                setLiveDataValue(result)
            }
        }
    }

    /**
     * Updates the cache and publishes the same pair to welcomeMsgLiveData. Being public, it lets
     * callers seed the cache directly.
     */
    fun setLastWelcomeMsg(roomId: Long, welcomeMsg: String?) {
        val pair = roomId to welcomeMsg
        lastWelcomeMsgPair = pair
        welcomeMsgLiveData.setLiveDataValue(pair)
    }

    /**
     * Unlike the other getters, this returns the mutable type.
     */
    fun getWelcomeMsgLiveData(): MutableLiveData<Pair<Long, String?>> = welcomeMsgLiveData

    /**
     * Undoes the two listener registrations made in init.
     */
    override fun onViewCleared() {
        super.onViewCleared()
        joinController.removeListener(this)
        roomRepository.removeListener(this)
    }

    /**
     * Reads only the cache: it returns the message only when the cached entry belongs to roomId,
     * and otherwise null, with no fetch.
     */
    fun getWelcomeMsgByRoomId(roomId: Long): String? {
        return lastWelcomeMsgPair?.takeIf { it.first == roomId }?.second
    }
}
