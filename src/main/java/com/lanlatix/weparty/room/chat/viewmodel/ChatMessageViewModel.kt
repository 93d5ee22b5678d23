/*
 * Backs a room's public chat screen. It mirrors a shared chat message manager into LiveData
 * streams and sends text, emotion and image messages, plus room and user mute operations, through
 * the room HTTP and socket services. Construction registers the view model with the network notify
 * bus, the message manager and the global config manager, and onCleared removes all three
 * registrations. Most network calls first fetch the owner uid through the channel host and put it
 * in the request. Results go both to a shared stream and to a fresh ObservableLiveData returned to
 * the caller. The say-hi config arrives asynchronously through onConfigGet, and sayHi uses
 * whatever is cached when it runs.
 */
package com.lanlatix.weparty.room.chat.viewmodel

import android.text.Editable
import android.text.SpannableStringBuilder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing.room.RoomHttpService
import app.billing.room.RoomService
import app.chat.ui.ChatInputView
import app.chat.ui.EmotionPanelApi
import app.network.response.BaseResponse
import app.room.host.RoomChannelHost
import app.room.notify.AtMeMessage
import platform.ApiResult
import platform.ApiResult.Success
import chat.content.ChatMessage
import chat.content.ChatMessageBinding
import chat.content.ChatOperateRes
import chat.content.ChatStatusNotify
import chat.content.EnterNotificationMessage
import chat.content.LazyFactory
import chat.content.SayHiConfig
import chat.content.SayHiData
import chat.content.TextContent
import errors.ErrorConverter
import room.protocol.SendPublicMessageReq
import room.listener.RoomStateListener
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.data.json.fromJson
import com.lanlatix.frame.data.json.toJson
import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.mvvm.livedata.ObservableData
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.frame.network.EventListener
import com.lanlatix.frame.oss.data.UploadFile
import com.lanlatix.weparty.App
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.commonui.text.DataBindingSpanHelper
import com.lanlatix.weparty.commonui.text.span.AtUserDataBindingSpan
import com.lanlatix.weparty.config.GlobalConfigListener
import com.lanlatix.weparty.config.GlobalConfigType
import com.lanlatix.weparty.config.globalConfigManager
import com.lanlatix.weparty.module.gift.GiftModule
import com.lanlatix.weparty.module.operation.OperationModule
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.room.chat.data.ChatOperate
import com.lanlatix.weparty.module.room.chat.data.MessageType
import com.lanlatix.weparty.room.chat.data.MessageContentCompetitiveWordsError
import com.lanlatix.weparty.room.chat.data.MessageContentInvalidError
import com.lanlatix.weparty.room.chat.manager.chatMessageManager
import com.lanlatix.weparty.room.sdk.service.roomService
import kotlinx.coroutines.launch

/**
 * Acts as the emotion panel API, the chat input view model and a global config listener at once,
 * so the manager's callbacks and the config callback land in the overrides below.
 */
class ChatMessageViewModel :
    BaseViewModel(),
    EmotionPanelApi,
    ChatInputView,
    GlobalConfigListener {

    /**
     * Holds the full message list; it is only written through emit from onMessagesChanged and read
     * through messagesDataValue.
     */
    private val messagesData: LiveData<List<ChatMessage>> = MutableLiveData()
    /**
     * One-shot events carrying the position and new content of a message the manager reports as
     * updated.
     */
    private val indexedMessages = EventLiveData<Pair<Int, ChatMessage>>()

    /**
     * One-shot events carrying each batch the manager reports as added, so observers can append
     * rather than rebind the whole list.
     */
    override val newMessages: ObservableData<List<ChatMessage>> = EventLiveData()
    private val atMeMessageData = EventLiveData<AtMeMessage>()
    private val inputTextData = MutableLiveData<Editable>()
    /**
     * Shared by every send, so one observer sees the outcome of text, emotion and say-hi sends
     * alike, including local validation failures.
     */
    private val sendResultData: LiveData<ApiResult<BaseResponse<Any>>> = MutableLiveData()
    /**
     * Holds the server's textSwitchValue after a status fetch, or the requested op code after a
     * successful roomChatOperate.
     */
    private val chatOperateCodeData: LiveData<ApiResult<Int>> = MutableLiveData()
    private val roomChatStatusData: LiveData<ApiResult<ChatOperateRes>> = MutableLiveData()

    // 幸运号码状态
    private var luckNumberStateData: LiveData<String> = MutableLiveData()

    /**
     * Resolved on first use, which happens in init; its roomId filters notifications and its
     * fetchOwnerUid feeds every chat request.
     */
    private val joinController: RoomChannelHost<RoomStateListener> by lazy {
        roomService.channelHost
    }
    /**
     * Socket-backed service, used here only for sending public text messages; HTTP requests go
     * through roomHttpService below.
     */
    private val roomSocketService: RoomService by lazy {
        App.instance.networkService.getServiceFit(RoomService::class.java)
    }
    private val roomHttpService: RoomHttpService by lazy {
        App.instance.networkService.getService(RoomHttpService::class.java)
    }

    /**
     * accept drops null notifications and those whose roomId differs from the joined room, so only
     * this room's text-manage events reach onEvent.
     */
    private val notifyListener = object : EventListener<ChatStatusNotify> {
        override fun getEventKey(): String = "TEXT_MANAGE_NOTIFY"

        override fun accept(data: ChatStatusNotify?): Boolean {
            return data != null && data.roomId == joinController.roomId
        }

        override fun onEvent(data: ChatStatusNotify) {
            // EMPTY
        }
    }

    private var sayHiConfig: SayHiConfig? = null

    /**
     * Each call builds a new LiveData that receives the manager's list once; later changes arrive
     * through messagesDataValue instead.
     */
    override fun getMessages(): LiveData<List<ChatMessage>> {
        return ObservableLiveData<List<ChatMessage>>().apply {
            viewModelScope.launch {
                emit(this@apply, chatMessageManager.getMessages())
            }
        }
    }

    fun getSayHiConfig(): SayHiConfig? {
        return sayHiConfig
    }

    /**
     * Read from the manager on every access rather than cached here.
     */
    val roomState: AtMeMessage?
        get() = chatMessageManager.getAtMeMessage()

    /**
     * The manager is told which room was entered before this view model registers as its listener;
     * onCleared reverses each registration.
     */
    init {
        App.instance.networkService.subscribe(notifyListener)
        chatMessageManager.onRoomIn(joinController.roomId)
        chatMessageManager.addListener(this)
        globalConfigManager.addConfigListener(GlobalConfigType.GLOBAL_WELCOME_NEW_SAY_HI, this)
    }

    /**
     * 获取房间内聊天权限状态
     */
    override fun getRoomChatStatus() {
        // If the owner uid cannot be fetched this returns without emitting, so observers keep
        // their previous values; on success both the full status and its textSwitchValue are
        // published.
        viewModelScope.launch {
            val ownerUid = joinController.fetchOwnerUid()

            if (ownerUid is ApiResult.Failure) {
                return@launch
            }

            val req = LazyFactory(
                (ownerUid as Success).value,
                ChatOperate.GET_STATUS.op
            )

            when (val response = roomHttpService.chatOperate(req)) {
                is Success -> {
                    val data = response.value.data!!
                    emit(roomChatStatusData, Success(data))
                    emit(chatOperateCodeData, Success(data.textSwitchValue))
                }

                is ApiResult.Failure -> {
                    emit(roomChatStatusData, response)
                    emit(chatOperateCodeData, response)
                }
            }
        }
    }

    /**
     * On failure only the status stream and the returned LiveData get the error;
     * chatOperateCodeData keeps its last value, so the code shown stays in step with the last
     * successful operation.
     */
    override fun roomChatOperate(op: ChatOperate): LiveData<ApiResult<ChatOperate>> {
        return ObservableLiveData<ApiResult<ChatOperate>>().apply {
            viewModelScope.launch {
                val ownerUid = joinController.fetchOwnerUid()

                if (ownerUid is ApiResult.Failure) {
                    emit(this@apply, ownerUid)
                    return@launch
                }
                val req = LazyFactory(
                    (ownerUid as ApiResult.Success).value,
                    op.op
                )
                when (val response = roomHttpService.chatOperate(req)) {
                    is Success -> {
                        emit(roomChatStatusData, Success(response.value.data!!))
                        emit(chatOperateCodeData, Success(op.op))
                        emit(this@apply, Success(op))
                    }

                    is ApiResult.Failure -> {
                        emit(roomChatStatusData, response)
                        emit(this@apply, response)
                    }
                }
            }
        }
    }

    /**
     * Runs local validation, owner lookup, then a socket send; every outcome is emitted to both
     * sendResultData and the returned LiveData, so callers may observe either.
     */
    override fun sendChatMessage(message: ChatMessage): LiveData<ApiResult<Any>> {
        return ObservableLiveData<ApiResult<Any>>().apply {
            viewModelScope.launch {
                if (!message.isValid()) {
                    ApiResult.Failure(
                        MessageContentInvalidError()
                    ).also {
                        emit(sendResultData, it)
                        emit(this@apply, it)
                    }
                    return@launch
                }

                val ownerUid = joinController.fetchOwnerUid()

                if (ownerUid is ApiResult.Failure) {
                    emit(sendResultData, ownerUid)
                    emit(this@apply, ownerUid)
                    return@launch
                }

                // The message's roomId is overwritten with the fetched owner uid before the
                // request is built from it.
                message.roomId = (ownerUid as Success).value

                // The content is serialized to JSON, and a null serialization is sent as an empty
                // string.
                val req = SendPublicMessageReq(
                    message.header.type,
                    message.roomId,
                    message.ts,
                    message.content.toJson().orEmpty()
                )

                when (val response = roomSocketService.sendTextMessage(req)) {
                    is ApiResult.Failure -> {
                        // The raw error is converted once, and both streams get the converted
                        // error, not the original one.
                        val err = ErrorConverter.convert(response.error)
                        when (err) {
                            is MessageContentCompetitiveWordsError -> {
                                // 这里当消息无法发送时 要塞到消息列表里去 自己看到
                                message.senderUid = ProfileModule.getCurrentUid()
                                // A message rejected for competitive words is still inserted
                                // locally under the current user's uid, so only the sender sees it
                                // in the list.
                                addMessages(listOf(message))
                            }
                            else -> {}
                        }
                        emit(sendResultData, ApiResult.Failure(err))
                        emit(this@apply, ApiResult.Failure(err))
                    }
                    is Success -> {
                        emit(sendResultData, response)
                        emit(this@apply, response)
                    }
                }
            }
        }
    }

    fun setLuckNumberState(luckNumberState: String) {
        emit(luckNumberStateData, luckNumberState)
    }

    override fun setInputText(editable: Editable?) {
        emit(inputTextData, editable)
    }

    /**
     * Runs in a coroutine, so the insertion happens after this returns; changes reach observers
     * through the manager's listener callbacks.
     */
    override fun addMessages(messages: List<ChatMessage>) {
        viewModelScope.launch {
            chatMessageManager.addMessageInner(messages)
        }
    }

    override fun onMessagesChanged(messages: List<ChatMessage>) {
        emit(messagesData, messages)
    }

    override fun onMessageUpdated(index: Int, message: ChatMessage) {
        postLiveData(indexedMessages, Pair(index, message), false)
    }

    override fun onMessagesAdded(msgList: List<ChatMessage>) {
        postLiveData(newMessages, msgList, false)
    }

    override fun onCleared() {
        super.onCleared()
        App.instance.networkService.unSubscribe(notifyListener)
        chatMessageManager.removeListener(this)
        globalConfigManager.removeConfigListener(GlobalConfigType.GLOBAL_WELCOME_NEW_SAY_HI, this)
    }

    /**
     * The room id is parsed as a number; a missing or non-numeric id ends the call with no
     * emission. The first tag value wins, for example a result of ["7", "3"] under the
     * lucky-number key gives "7", while an empty list, a missing key or a failed fetch gives "0".
     */
    fun loadLuckNumberConfig() {
        viewModelScope.launch {
            val uid = RoomModule.getRoomId()?.toLongOrNull() ?: return@launch
            // 默认拿 0
            when (val result = OperationModule.fetchUserTags(uid, listOf(GlobalConfigType.GLOBAL_ROOM_LUCKY_NUMBER.value))) {
                is ApiResult.Success -> {
                    val sid = if (result.value[GlobalConfigType.GLOBAL_ROOM_LUCKY_NUMBER.value]?.isNotEmpty() == true) {
                        result.value[GlobalConfigType.GLOBAL_ROOM_LUCKY_NUMBER.value]?.get(0)
                    } else {
                        "0"
                    }
                    emit(luckNumberStateData, sid ?: "0")
                }
                is ApiResult.Failure -> emit(luckNumberStateData, "0")
            }
        }
    }

    /**
     * The result is not returned here; it reaches onConfigGet because init registered this view
     * model for the say-hi config type.
     */
    fun loadSayHiConfig(forceNet: Boolean) {
        viewModelScope.launch {
            globalConfigManager.requestConfig(forceNet, GlobalConfigType.GLOBAL_WELCOME_NEW_SAY_HI)
        }
    }

    /**
     * Only the first entry is parsed. A null or empty first entry leaves any previously cached
     * sayHiConfig in place.
     */
    override fun onConfigGet(configType: GlobalConfigType, config: List<String>) {
        if (configType == GlobalConfigType.GLOBAL_WELCOME_NEW_SAY_HI) {
            val value = config.firstOrNull()
            if (value.isNullOrEmpty()) {
                return
            }
            sayHiConfig = value.fromJson()
        }
    }

    /**
     * The enter notification is marked shown and pushed to the manager even when toUid is 0; a
     * zero uid then stops before anything is sent.
     */
    fun sayHi(toUid: Long, message: ChatMessage) {
        val notify = (message.content as? EnterNotificationMessage)?.apply {
            setShown(true)
        }
        if (notify != null) {
            chatMessageManager.updateMessage(message)
        }
        if (toUid == 0L) {
            return
        }

        // Nothing is sent if the target's profile cannot be fetched. The text is an at-mention
        // span for the target followed by the config's text in the current language, or the
        // bundled say-hi string when the config or its text is missing.
        viewModelScope.launch {
            val userInfo =
                (ProfileModule.getUserInfoByUid(toUid) as? Success)?.value ?: return@launch
            val sayHi = sayHiConfig
            val sb = SpannableStringBuilder()
            sb.append(
                DataBindingSpanHelper.toSpannable(
                    AtUserDataBindingSpan(toUid, userInfo.name)
                )
            )
            sb.append(
                sayHi?.getText(App.instance.languageManager.getCurrentLanguage())
                    ?: ResourceUtils.getString(R.string.room_chat_message_say_hi)
            )
            val translate = TextContent(sb.toString())

            // An empty region gives no gift, and so does a region missing from regionGiftMap or
            // mapped to no gifts. Otherwise one gift id is picked at random, so repeated greetings
            // can differ.
            val sayHiGiftId = userInfo.region.orEmpty().run {
                if (isEmpty()) {
                    null
                } else {
                    sayHi?.regionGiftMap.orEmpty()[userInfo.region]?.run {
                        sayHi?.let {
                            randomOrNull()
                        }
                    }
                }
            } ?: run {
                translate.appendTo(sb)
                sendChatMessage(ChatMessage.create(MessageType.TEXT, translate))
                return@launch
            }

            // A failed gift lookup still sends the greeting, just without SayHiData attached; the
            // LiveData sendChatMessage returns is ignored, so outcomes surface only through
            // sendResultData.
            val sayHiGift =
                (GiftModule.fetchGiftInfo(sayHiGiftId) as? ApiResult.Success)?.value

            if (sayHiGift != null) {
                translate.setSayHiData(
                    listOf(
                        SayHiData(
                            toUid,
                            sayHiGiftId,
                            sayHiGift.iconUrl
                        )
                    )
                )
            }

            translate.appendTo(sb)
            sendChatMessage(ChatMessage.create(MessageType.TEXT, translate))
        }
    }

    override fun onAtMeMessageChanged(message: AtMeMessage?) {
        emit(atMeMessageData, message)
    }

    /**
     * Uploads the image compressed, then asks the server to check the uploaded URL; the caller
     * gets the URL only when both steps succeed, otherwise the first failure.
     */
    override fun uploadAndCheckChatImage(imagePath: String): LiveData<ApiResult<String>> {
        return ObservableLiveData<ApiResult<String>>().apply {
            viewModelScope.launch {
                val uploader = UploadFile.LocalFile(
                    imagePath,
                    UploadFile.FileType.ROOM_CHAT_IMAGE,
                    needCompress = true,
                    bigPhoto = false
                )

                val url = when (val uploadResult = App.instance.ossService.upload(uploader)) {
                    is Success -> uploadResult.value
                    is ApiResult.Failure -> {
                        emit(this@apply, uploadResult)
                        return@launch
                    }
                }

                when (val result =
                    roomHttpService.checkImage(ChatMessageBinding(url))) {
                    is Success -> emit(this@apply, Success(url))
                    is ApiResult.Failure -> emit(this@apply, result)
                }
            }
        }
    }

    /**
     * open true requests unmute and false requests mute. The emitted Boolean is the negation of
     * the server's textMuteStatus, so true means the user may chat. Results go only to the
     * caller-supplied LiveData.
     */
    fun userChatOperate(
        liveData: LiveData<ApiResult<Boolean>>,
        open: Boolean
    ) {
        viewModelScope.launch {
            when (val ownerUid = joinController.fetchOwnerUid()) {
                is ApiResult.Failure -> {
                    emit(liveData, ownerUid)
                }
                is Success -> {
                    val req = LazyFactory(
                        ownerUid.value,
                        if (open) {
                            ChatOperate.USER_UN_MUTE.op
                        } else {
                            ChatOperate.USER_MUTE.op
                        }
                    )

                    when (val response = roomHttpService.chatOperate(req)) {
                        is Success -> {
                            emit(liveData, Success(!response.value.data!!.textMuteStatus))
                        }
                        is ApiResult.Failure -> {
                            emit(liveData, response)
                        }
                    }
                }
            }
        }
    }

    /**
     * Same GET_STATUS request as getRoomChatStatus but with the target uid as a third argument. It
     * reports true when that user is not muted, into the caller's LiveData only.
     */
    fun getUserChatStatus(
        liveData: LiveData<ApiResult<Boolean>>,
        uid: Long
    ) {
        viewModelScope.launch {
            when (val ownerUid = joinController.fetchOwnerUid()) {
                is ApiResult.Failure -> {
                    emit(liveData, ownerUid)
                }
                is Success -> {
                    val req = LazyFactory(
                        ownerUid.value,
                        ChatOperate.GET_STATUS.op,
                        uid
                    )

                    when (val response = roomHttpService.chatOperate(req)) {
                        is Success -> {
                            emit(liveData, Success(!response.value.data!!.textMuteStatus))
                        }
                        is ApiResult.Failure -> {
                            emit(liveData, response)
                        }
                    }
                }
            }
        }
    }

    /**
     * Read-only views of the private streams, so observers cannot write to them.
     */
    val atMeMessageDataValue: EventLiveData<AtMeMessage>
        get() = atMeMessageData

    override val sendResultDataValue: LiveData<ApiResult<BaseResponse<Any>>>
        get() = sendResultData

    val indexedMessagesValue: EventLiveData<Pair<Int, ChatMessage>>
        get() = indexedMessages

    override val chatOperateCodeDataValue: LiveData<ApiResult<Int>>
        get() = chatOperateCodeData

    override val roomChatStatusDataValue: LiveData<ApiResult<ChatOperateRes>>
        get() = roomChatStatusData

    override val messagesDataValue: LiveData<List<ChatMessage>>
        get() = messagesData

    val luckNumberStateDataValue: LiveData<String>
        get() = luckNumberStateData

    /**
     * Suspends and reads the manager directly, unlike getMessages, which wraps the same call in a
     * LiveData.
     */
    override suspend fun fetchMessages(): List<ChatMessage> {
        return chatMessageManager.getMessages()
    }

    /**
     * Emotions go through the same validation, owner lookup and socket send as text messages.
     */
    override fun sendEmotion(message: ChatMessage) = sendChatMessage(message)

    override fun submitEmotionList(list: List<ChatMessage>) = addMessages(list)

    /**
     * Single-message form of addMessages, also run asynchronously in the view model scope.
     */
    override fun addMessage(message: ChatMessage) {
        viewModelScope.launch {
            chatMessageManager.addMessage(message)
        }
    }
}
