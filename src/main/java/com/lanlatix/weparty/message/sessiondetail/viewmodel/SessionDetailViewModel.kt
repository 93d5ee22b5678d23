/*
 * Backs a one-to-one chat screen. It keeps the messages for one peer in a key-sorted map, fills
 * that map from the local message database and the message HTTP service, and publishes the map's
 * values as one list through LiveData. A screen first calls loadLocalAndNewMessages, which sets
 * the peer uid that every other call reads. It then pages older messages with loadHistoryMessages
 * and receives pushed updates through onNewMessage, the listener registered in init. Sending
 * compresses and uploads media and posts the outcome to the send-result LiveData; on some failures
 * it inserts local cards built from the error. New-message pulls and sends write the returned
 * messages through the DAO and hand the returned session data to messageManager.updateSession.
 */
package com.lanlatix.weparty.message.sessiondetail.viewmodel

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.data.json.toJson
import com.lanlatix.frame.locale.language.LanguageManagerHolder
import com.lanlatix.frame.log.logErrorText
import com.lanlatix.frame.log.logInfoText
import com.lanlatix.frame.log.logPayloadTrace
import com.lanlatix.frame.log.logResult
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.frame.oss.data.UploadFile
import com.lanlatix.frame.util.FileUtils
import com.lanlatix.weparty.App
import com.lanlatix.weparty.imageselect.util.compressImage
import com.lanlatix.weparty.imageselect.util.compressVideo
import com.lanlatix.weparty.imageselect.util.getVideoThumbnail
import com.lanlatix.weparty.message.constant.MessageSizeLimitedError
import com.lanlatix.weparty.message.datasource.MessageDatabase
import com.lanlatix.weparty.message.datasource.MessageEntityMapper
import com.lanlatix.weparty.message.datasource.dao.MessageOperatorDao
import com.lanlatix.weparty.message.manager.messageManager
import com.lanlatix.weparty.message.sessiondetail.MessageSendReq
import com.lanlatix.weparty.message.sessiondetail.MessageSendRes
import com.lanlatix.weparty.message.sessiondetail.PullMsgHistoryReq
import com.lanlatix.weparty.message.sessiondetail.PullMsgHistoryRes
import com.lanlatix.weparty.message.sessiondetail.PullSessionNewMessageListReq
import com.lanlatix.weparty.message.sessiondetail.PullSessionNewMessageListRes
import com.lanlatix.weparty.message.sessiondetail.toSessionMessage
import com.lanlatix.weparty.module.common.network.data.ServerCode
import com.lanlatix.weparty.module.language.TranslateData
import com.lanlatix.weparty.module.language.TranslateLanguageListData
import com.lanlatix.weparty.module.language.translateManager
import com.lanlatix.weparty.module.message.data.MessageType
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import entity.MessageEntity
import http.MessageHttpService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.cancel
import listener.MessageListener
import message.ImageBody
import message.MessageBody
import message.VideoBody
import platform.ApiResult
import app.im.session.MessageContent
import app.im.session.ProfileMessageContent
import session.SessionInfo
import session.isOfficialSession
import session.shouldPullSession
import java.io.File
import java.util.TreeMap
import kotlin.coroutines.CoroutineContext

/**
 * Acts both as the MessageListener that messageManager calls back and as a CoroutineScope of its
 * own. Every bare `launch` here runs in that scope on the main handler, while viewModelScope is
 * used for parallel fetches, uploads and IO-dispatcher database writes.
 */
class SessionDetailViewModel : BaseViewModel(), MessageListener, CoroutineScope {

    // 对方的uid
    private var peerUid: Long = 0L
    /**
     * Turning this main-thread handler into the dispatcher below makes every coroutine started by
     * this class's own `launch` resume on the main thread. Every caller of putMessage and
     * removeMessage runs in such a coroutine.
     */
    private val handler: Handler = Dispatcher.mainHandler()

    /**
     * SupervisorJob keeps one failed child, such as a push handler, from cancelling the others,
     * such as a running history load. onCleared cancels this whole context.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + handler.asCoroutineDispatcher()

    private val messageDao: MessageOperatorDao by lazy { MessageDatabase.getInstance().messageOperatorDao() }
    /**
     * Both the DAO and the service are resolved on first use. pullMsgHistory,
     * pullSessionNewMessageList and sendMessage all go through this service instance.
     */
    private val httpService: MessageHttpService by lazy { App.instance.networkService.getService(MessageHttpService::class.java) }

    /**
     * 消息列表数据
     */
    private val messagesLiveData: LiveData<List<MessageContent>> = MutableLiveData()

    /**
     * 发送消息结果
     */
    private val sendResult: LiveData<ApiResult<MessageContent>> = MutableLiveData()

    /**
     * 新消息
     */
    private val newMessagesLiveData: LiveData<List<MessageContent>> = MutableLiveData()

    private val translatedLiveData: LiveData<List<MessageContent>> = MutableLiveData()

    /**
     * This is the single store of shown messages, keyed by messageKey. TreeMap orders String keys
     * lexicographically, so iteration runs from oldest to newest while all times have the same
     * digit count. Putting a message under an existing key replaces the earlier entry instead of
     * adding a duplicate.
     */
    private val messageMap = TreeMap<String, MessageContent>()

    init {
        // Registers for pushed session updates as soon as the view model exists. The matching
        // removeListener in onCleared must stay, or messageManager would keep calling a cleared
        // instance.
        messageManager.addListener(this)
    }

    /**
     * 获取与用户相关的标签、房间和用户信息
     */
    private suspend fun getProfileMessage(sessionId: String, peerUid: Long, messageTime: Long): ProfileMessageContent? {

        // Returns null when shouldPullSession rejects the pair, so callers add no profile card.
        // The no-session path passes an empty session id here.
        if (!shouldPullSession(sessionId, peerUid)) return null

        // The card takes the time given by the caller, which is the oldest shown message's time,
        // or the current time when the map is empty.
        val profileMessage = ProfileMessageContent(uid = peerUid, profileMessageTime = messageTime)

        // The three requests start together and are awaited in turn, so the total wait is about
        // the slowest request rather than the sum of all three.
        val userTagsDef = viewModelScope.async { ProfileModule.fetchUserPropList(peerUid) }
        val userInRoomDef = viewModelScope.async { ProfileModule.fetchUserLevels(setOf(peerUid)) }
        val userInfoDef = viewModelScope.async { messageManager.getUserInfo(peerUid) }

        val userTagsResult = userTagsDef.await()
        val userInRoomResult = userInRoomDef.await()
        val userInfoResult = userInfoDef.await()

        // Each field is filled only when its own request succeeds. A failed request leaves that
        // field at its default, and the card is still returned.
        if (userTagsResult is ApiResult.Success) {
            profileMessage.tags = userTagsResult.value
        }

        if (userInRoomResult is ApiResult.Success) {
            // The level lookup returns a map keyed by uid, so a missing entry for peerUid leaves
            // roomId null.
            profileMessage.roomId = userInRoomResult.value[peerUid]
        }

        if (userInfoResult is ApiResult.Success) {
            profileMessage.userInfo = userInfoResult.value
        }

        return profileMessage
    }

    private fun putMessage(sessionId: String?, messageContent: MessageContent) {
        val key = messageKey(sessionId, messageContent)
        // extraInfo keeps the session id the message was filed under. resendMessage can then
        // rebuild the same key, and updateMessage can target the same session.
        messageContent.extraInfo = sessionId
        messageMap[key] = messageContent
    }

    /**
     * Removal uses the recomputed key, so the session id and the message's time and ids must match
     * the values used when the message was put.
     */
    private fun removeMessage(sessionId: String?, messageContent: MessageContent) {
        val key = messageKey(sessionId, messageContent)
        messageMap.remove(key)
    }

    /**
     * Returns the oldest entry by key order, which serves as the timestamp anchor for profile
     * cards.
     */
    private fun firstMessage(): MessageContent? {
        return messageMap.firstEntry()?.value
    }

    /**
     * Walks the map in key order and returns the first non-null value. With an empty map it
     * returns null, and history loading keeps the offsets stored on the session.
     */
    private fun firstValidMessage(): MessageContent? {
        for ((_, value) in messageMap) {
            if (value != null) {
                return value
            }
        }
        return null
    }

    /**
     * Posts a copy of the values in key order, so later map changes do not alter a list already
     * handed to observers.
     */
    private fun publishMessages() {
        messageListLiveData().postMainLiveData(messageMap.values.toList())
    }

    // 按时间、消息id(官方会话再加1v1消息id)生成可排序的key
    private fun messageKey(sessionId: String?, messageContent: MessageContent): String {

        // A negative messageId is clamped to 0, so the zero padding below never produces a minus
        // sign in the key.
        val messageId = if (messageContent.messageId < 0L) 0L else messageContent.messageId

        // Null or empty session ids, such as a profile card for a peer with no session yet, use
        // the plain time_id form.
        return if (!sessionId.isNullOrEmpty()) {
            if (isOfficialSession(sessionId)) {
                val official1v1MessageId =
                    if (messageContent.official1V1MessageId >= 0L) messageContent.official1V1MessageId else 0L
                // "%-13d" left-aligns the time in 13 characters, and the replace turns trailing
                // spaces into zeros. For example, time 1700000000000, messageId 42 and 1v1 id 3
                // give "1700000000000_000042_000003", while a non-official session gives
                // "1700000000000_000042".
                String.format("%-13d", messageContent.messageTime)
                    .replace(" ", "0") + "_" + String.format(
                    "%06d",
                    messageId
                ) + "_" + String.format("%06d", official1v1MessageId)
            } else {
                "${messageContent.messageTime}_${String.format("%06d", messageId)}"
            }
        } else {
            "${messageContent.messageTime}_${String.format("%06d", messageId)}"
        }
    }

    /**
     * Holds the full sorted list of shown messages; every publishMessages call replaces it.
     */
    fun messageListLiveData(): LiveData<List<MessageContent>> = messagesLiveData

    /**
     * 消息发送结果
     */
    fun sendResultLiveData(): LiveData<ApiResult<MessageContent>> = sendResult

    /**
     * Receives only the sorted batch from each onNewMessage pull, separate from the full list.
     */
    fun newMessagesLiveData(): LiveData<List<MessageContent>> = newMessagesLiveData

    fun translatedMessages(): LiveData<List<MessageContent>> = translatedLiveData

    /**
     * Adds an older page to the map and returns only that page's messages. The caller publishes
     * the map afterwards, so profile cards added here reach the screen even when the returned list
     * is empty.
     */
    private suspend fun suspendLoadHistoryMessages(): ApiResult<List<MessageContent>> {

        // 获取会话信息
        val sessionInfo = messageManager.getSessionByUid(peerUid)
        // With no session for the peer there is nothing to page, so at most a profile card is
        // added and an empty success is returned.
        if (sessionInfo == null) {

            // 创建会话的profile消息
            val date = firstMessage()?.messageTime ?: System.currentTimeMillis()
            // The card is filed with a null session id, so its key uses the plain time_id form and
            // its extraInfo is null.
            val profileMessage = getProfileMessage("", peerUid, date)
            if (profileMessage != null) {
                putMessage(null, profileMessage)
            }

            return ApiResult.Success(emptyList())
        }

        // Starts from the read offsets stored on the session; these are replaced below once the
        // map already holds a message.
        val sessionId = sessionInfo.sessionId
        var sessionReadOffsetMessageId = sessionInfo.sessionMessageReadOffset
        var sessionOfficial1V1ReadOffset = sessionInfo.sessionOfficial1V1ReadOffset

        // 校准消息id和1v1官方消息id
        firstValidMessage().let {
            logInfoText("tag_message_detail", "loadHistoryMessages, firstValidMessage:$it")
            if (it != null) {

                // 1v1官方消息
                if (isOfficialSession(sessionId)) {
                    // Offsets are derived from the oldest shown message. In an official session,
                    // messageId 50 and 1v1 id 3 give offsets 50 and 2. With 1v1 id 0 the 1v1
                    // offset would be -1, so the offsets become 49 and Long.MAX_VALUE instead.
                    sessionOfficial1V1ReadOffset = it.official1V1MessageId - 1L
                    if (sessionOfficial1V1ReadOffset >= 0L) {
                        sessionReadOffsetMessageId = it.messageId
                    } else {
                        sessionReadOffsetMessageId = it.messageId - 1L
                        sessionOfficial1V1ReadOffset = Long.MAX_VALUE
                    }
                } else {
                    // In a non-official session, messageId 50 gives offsets 49 and 0.
                    sessionReadOffsetMessageId = it.messageId - 1L
                    sessionOfficial1V1ReadOffset = 0L
                }
            }
        }

        // 从数据库获取消息
        logInfoText(
            "tag_message_detail",
            "loadHistoryMessages, loadMessagesFromLocal, sessionId:$sessionId, sessionReadOffsetMessageId:$sessionReadOffsetMessageId, sessionOfficial1V1ReadOffset:$sessionOfficial1V1ReadOffset"
        )
        // The DAO query runs on the IO dispatcher, and the coroutine resumes on the main handler
        // before the map is touched.
        val localMessages = withContext(Dispatcher.ioDispatcher()) {
            queryLocalMessages(sessionId, sessionReadOffsetMessageId, sessionOfficial1V1ReadOffset)
        }
        val localMessageList = localMessages.map { MessageEntityMapper.toContent(it) }

        // 显示消息
        localMessageList.forEach { putMessage(sessionId, it) }

        // 不少于20条，不需要远程拉取
        if (localMessages.size >= 20) {
            // A full local page of 20, which is the query's default limit, is enough, so no
            // network request is made for this page.
            return ApiResult.Success(localMessageList)
        }

        // 校准消息id和1v1官方消息id
        firstValidMessage().let {
            // The offsets are recomputed after the local rows went into the map. The remote
            // request therefore continues from the oldest message now shown, not from the one
            // before the local query.
            logInfoText("tag_message_detail", "loadHistoryMessages, firstValidMessage2:$it")
            if (it != null) {

                // 1v1官方消息
                if (isOfficialSession(sessionId)) {
                    sessionOfficial1V1ReadOffset = it.official1V1MessageId - 1L
                    if (sessionOfficial1V1ReadOffset >= 0L) {
                        sessionReadOffsetMessageId = it.messageId
                    } else {
                        sessionReadOffsetMessageId = it.messageId - 1L
                        sessionOfficial1V1ReadOffset = Long.MAX_VALUE
                    }
                } else {
                    sessionReadOffsetMessageId = it.messageId - 1L
                    sessionOfficial1V1ReadOffset = 0L
                }
            }
        }

        // 从远程获取消息
        logInfoText(
            "tag_message_detail",
            "loadHistoryMessages, loadHistoryMessagesFromRemote, sessionId:$sessionId, sessionReadOffsetMessageId:$sessionReadOffsetMessageId, sessionOfficial1V1ReadOffset:$sessionOfficial1V1ReadOffset"
        )
        val remoteMessagesResult = loadHistoryMessagesFromRemote(
            sessionId,
            sessionReadOffsetMessageId,
            sessionOfficial1V1ReadOffset
        )

        // 失败
        if (remoteMessagesResult is ApiResult.Failure) {
            // The server code MESSAGE_NO_MORE_NEW is treated as reaching the start of the history.
            // The profile card is added and an empty success is returned, not an error.
            return if (remoteMessagesResult.error.serverCode == ServerCode.MESSAGE_NO_MORE_NEW.code) {

                // 创建会话的profile消息
                val date = firstMessage()?.messageTime ?: System.currentTimeMillis()
                val profileMessage = getProfileMessage(sessionId, peerUid, date)
                if (profileMessage != null) {
                    putMessage(sessionId, profileMessage)
                }

                ApiResult.Success(emptyList())
            } else {
                // Any other failure is passed on, and the map keeps the local messages already
                // added above.
                ApiResult.Failure(remoteMessagesResult.error)
            }
        }

        // 成功
        val historyMessages =
            (remoteMessagesResult as ApiResult.Success).value.messages

        // 消息为空
        if (historyMessages.isEmpty()) {

            logInfoText("tag_message_detail", "loadHistoryMessages, historyMessages is empty, sessionInfo:$sessionInfo")

            // 创建会话的profile消息
            val date = firstMessage()?.messageTime ?: System.currentTimeMillis()
            // An empty page also ends the history and is handled like MESSAGE_NO_MORE_NEW above.
            val profileMessage = getProfileMessage(sessionId, peerUid, date)
            if (profileMessage != null) {
                putMessage(sessionId, profileMessage)
            }

            return ApiResult.Success(emptyList())
        }

        // 排序并处理自动翻译
        val sortedMessages = historyMessages.sortedBy { it.messageTime }
        // Runs before the database write and the map insert, because it may rewrite each message's
        // body in place. The stored rows and the shown items are the same objects after that step.
        translateMessageListAndSetData(sortedMessages) // handle auto translate
        messageDao.updateBodies(sortedMessages.map {
            it.toSessionMessage(sessionId)
        })

        // 消息显示
        sortedMessages.forEach { putMessage(sessionId, it) }

        // 是否结束
        if (sortedMessages.size < 20) {
            // A page shorter than 20 is taken as the end of the history. Only non-official
            // sessions then get a profile card at the top.
            if (!isOfficialSession(sessionId)) {

                // 创建会话的profile消息
                val date = firstMessage()?.messageTime ?: System.currentTimeMillis()
                val profileMessage = getProfileMessage(sessionId, peerUid, date)
                if (profileMessage != null) {
                    putMessage(sessionId, profileMessage)
                }
            }
        }

        return ApiResult.Success(sortedMessages)
    }

    /**
     * 加载历史消息
     * 本地消息数量不足20条时，从服务器拉取历史消息
     */
    fun loadHistoryMessages(): LiveData<ApiResult<List<MessageContent>>> {
        // Returns a fresh LiveData for each call, which gets the load result once it finishes. The
        // message list itself arrives through messageListLiveData.
        val result = ObservableLiveData<ApiResult<List<MessageContent>>>()

        launch {
            // The map is published on every outcome, success or failure, so entries added before a
            // failure still appear.
            val loadResult = suspendLoadHistoryMessages()

            // 发布新列表
            publishMessages()

            // 直接发布Result
            result.postMainLiveData(loadResult)
        }
        return result
    }

    /**
     * 从服务器加载历史消息
     */
    private suspend fun loadHistoryMessagesFromRemote(
        sessionId: String,
        sessionReadOffsetMessageId: Long,
        sessionOfficial1V1ReadOffset: Long
    ): ApiResult<PullMsgHistoryRes> {

        val messagesReq = PullMsgHistoryReq(sessionId, sessionReadOffsetMessageId, sessionOfficial1V1ReadOffset)
        // Returns an HTTP failure as is and turns a success without data into CommonDataNullError,
        // so callers only see a Success with non-null data.
        val httpResponse = httpService.pullMsgHistory(messagesReq)

        // 失败
        if (httpResponse is ApiResult.Failure) {

            logResult(
                "tag_message_detail",
                "loadHistoryMessagesFromRemote failed, req:$messagesReq",
                httpResponse
            )

            return ApiResult.Failure(httpResponse.error)
        }

        // 成功
        val data = (httpResponse as ApiResult.Success).value.data
        return if (data == null) {
            ApiResult.Failure(CommonDataNullError())
        } else {
            ApiResult.Success(data)
        }
    }

    /**
     * 加载新消息
     */
    fun loadNewMessages(): LiveData<ApiResult<List<MessageContent>>> {
        val result = ObservableLiveData<ApiResult<List<MessageContent>>>()

        // Pulls messages newer than the session's stored read offsets. With no session it reports
        // an empty success and changes nothing.
        launch {
            // 获取会话信息
            val sessionInfo = messageManager.getSessionByUid(peerUid) ?: run {
                result.postMainLiveData(ApiResult.Success(emptyList()))
                return@launch
            }
            val sessionId = sessionInfo.sessionId
            val sessionReadOffsetMessageId = sessionInfo.sessionMessageReadOffset
            val sessionOfficial1V1ReadOffset = sessionInfo.sessionOfficial1V1ReadOffset

            // 从远程获取消息
            val messagesData = loadNewMessagesFromRemote(
                sessionId,
                sessionReadOffsetMessageId,
                sessionOfficial1V1ReadOffset
            )

            // 失败
            if (messagesData is ApiResult.Failure) {
                result.postMainLiveData(ApiResult.Failure(messagesData.error))
                return@launch
            }

            // 成功
            val sessionAndMessages =
                (messagesData as ApiResult.Success).value.sessionMessageData
            val newMessages = sessionAndMessages.messages

            // 消息为空
            if (newMessages.isNullOrEmpty()) {

                logInfoText("tag_message_detail", "loadNewMessages, messages is empty, sessionInfo:$sessionInfo")

                result.postMainLiveData(ApiResult.Success(emptyList()))
                return@launch
            }

            // 消息对象 -> 列表
            val sortedMessages = newMessages.sortedBy { it.messageTime }
            // New messages go into the map and are published before the database write, so the
            // screen updates without waiting for storage.
            sortedMessages.forEach { putMessage(sessionId, it) }

            // 发布新列表
            publishMessages()

            // 存储本地数据库
            messageDao.updateBodies(sortedMessages.map {
                it.toSessionMessage(sessionId)
            })
            messageManager.updateSession(sessionAndMessages.toSessionDetail(peerUid))

            // 直接发布Result
            result.postMainLiveData(ApiResult.Success(sortedMessages))
        }
        return result
    }

    /**
     * 从服务器加载新消息
     */
    private suspend fun loadNewMessagesFromRemote(
        sessionId: String,
        sessionMessageReadOffset: Long,
        sessionOfficial1v1ReadOffset: Long
    ): ApiResult<PullSessionNewMessageListRes> {

        val messagesReq = PullSessionNewMessageListReq(
            sessionId,
            sessionMessageReadOffset,
            sessionOfficial1v1ReadOffset
        )
        val httpResponse = httpService.pullSessionNewMessageList(messagesReq)

        // 失败
        if (httpResponse is ApiResult.Failure) {

            logResult(
                "tag_message_detail",
                "loadMessagesFromRemote failed, sessionId:$sessionId, sessionMessageReadOffset:$sessionMessageReadOffset, sessionOfficial1V1ReadOffset:$sessionOfficial1v1ReadOffset, newMessagesReq:$messagesReq",
                httpResponse
            )

            return ApiResult.Failure(httpResponse.error)
        }

        // 成功
        val data = (httpResponse as ApiResult.Success).value.data
        return if (data == null) {
            ApiResult.Failure(CommonDataNullError())
        } else {
            ApiResult.Success(data)
        }
    }

    fun sendMessage(content: String, msgFrom: Int, messageType: MessageType) {
        launch {
            // Image and video content is a local file path. Every other type, including TEXT,
            // sends the content string as the text of a TEXT body.
            when (messageType) {
                MessageType.IMAGE -> sendImageMessage(content, msgFrom)
                MessageType.VIDEO -> sendVideoMessage(content, msgFrom)
                else -> sendTextMessage(content, msgFrom)
            }
        }
    }

    private suspend fun sendTextMessage(content: String, msgFrom: Int) {
        // The MessageBody argument selects the private suspend sendMessage overload, not the
        // public one that launches a coroutine.
        sendMessage(MessageBody(MessageType.TEXT.type, content), msgFrom)
    }

    private suspend fun sendVideoMessage(filePath: String, msgFrom: Int) {

        // 文件大小限制, 10M
        val fileSize = FileUtils.fileSize(filePath) / 1024
        // fileSize is in KB after the division. A file of 12,000,000 bytes gives 11718 KB, which
        // is above the 10240 KB limit, so the send is refused before any compression or upload.
        if (fileSize > 10240L) {
            logInfoText("tag_message_detail", "sendVideoMessage, file size limited, size:${fileSize}KB")
            sendResultLiveData().postMainLiveData(ApiResult.Failure(MessageSizeLimitedError(10240)))
            return
        }

        // 视频压缩
        val compressResult = compressVideo(filePath, 200)
        // A compression failure stops the send here, with no temporary file to remove yet.
        if (compressResult is ApiResult.Failure) {

            logPayloadTrace(
                "tag_message_detail",
                "sendVideoMessage, compress failed, filePath:$filePath",
                compressResult
            )

            sendResultLiveData().postMainLiveData(ApiResult.Failure(compressResult.error))
            return
        }

        // 获取视频封面
        val videoThumbnailResult = getVideoThumbnail(filePath)
        if (videoThumbnailResult is ApiResult.Failure) {

            logPayloadTrace(
                "tag_message_detail",
                "sendVideoMessage, get video thumbnail, filePath:$filePath",
                videoThumbnailResult
            )

            // The compressed output is deleted only when it is a separate file. When compressVideo
            // returns the source path, the user's original file is left in place.
            val compressedPath = (compressResult as ApiResult.Success).value.path
            if (compressedPath != filePath) {
                FileUtils.deleteFile(compressedPath)
            }
            sendResultLiveData().postMainLiveData(ApiResult.Failure(videoThumbnailResult.error))
            return
        }

        val videoThumbnailPath = (videoThumbnailResult as ApiResult.Success).value
        val compressVideoData = (compressResult as ApiResult.Success).value

        // 文件准备
        val videoThumbnailFile = videoThumbnailPath
        val videoFile = compressVideoData.path

        // 上传封面和视频
        val videoThumbnailDeferred = viewModelScope.async {
            // The thumbnail and the video upload concurrently in viewModelScope, and both are
            // awaited before either result is checked.
            App.instance.ossService.upload(
                UploadFile.LocalFile(filePath = videoThumbnailFile, type = UploadFile.FileType.IMAGE)
            )
        }
        val videoDeferred = viewModelScope.async {
            App.instance.ossService.upload(
                UploadFile.LocalFile(filePath = videoFile, type = UploadFile.FileType.VIDEO)
            )
        }

        // 等待返回结果
        val videoThumbnailUrlResult = videoThumbnailDeferred.await()
        val videoUrlResult = videoDeferred.await()
        // Temporary files are removed after both uploads finish, whether they succeeded or not,
        // using the same source-path check as above.
        if (videoFile != filePath) {
            FileUtils.deleteFile(videoFile)
        }
        FileUtils.deleteFile(videoThumbnailPath)

        // 上传结果校验
        if (videoThumbnailUrlResult is ApiResult.Failure) {

            // The thumbnail failure is checked first, so when both uploads fail, the thumbnail
            // error is the one reported.
            logPayloadTrace(
                "tag_message_detail",
                "sendVideoMessage, upload thumbnail failed, filePath:$filePath",
                videoThumbnailUrlResult
            )

            sendResultLiveData().postMainLiveData(ApiResult.Failure(videoThumbnailUrlResult.error))
            return
        } else if (videoUrlResult is ApiResult.Failure) {

            logPayloadTrace(
                "tag_message_detail",
                "sendVideoMessage, upload video failed, filePath:$filePath",
                videoUrlResult
            )

            sendResultLiveData().postMainLiveData(ApiResult.Failure(videoUrlResult.error))
            return
        }

        //上传结果获取
        val videoThumbnailUrl = (videoThumbnailUrlResult as ApiResult.Success).value
        val videoUrl = (videoUrlResult as ApiResult.Success).value

        // 发送消息
        val videoBody = VideoBody(
            videoThumbnailUrl,
            videoUrl,
            compressVideoData.width,
            compressVideoData.height
        ).toJson()
        // VideoBody is serialised into the content of an outer VIDEO MessageBody, which
        // sendMessage then serialises again.
        if (videoBody.isNullOrEmpty()) {
            sendResultLiveData().postMainLiveData(ApiResult.Failure(CommonDataNullError()))
            return
        }
        sendMessage(MessageBody(MessageType.VIDEO.type, videoBody), msgFrom)
    }

    private suspend fun sendImageMessage(filePath: String, msgFrom: Int) {
        // 图片压缩
        val compressResult = compressImage(filePath, 750, 1334, 500, 50)
        // The compression arguments are passed unchanged. A failure ends the send with the
        // compressor's error.
        if (compressResult is ApiResult.Failure) {

            logPayloadTrace(
                "tag_message_detail",
                "sendImageMessage, compress failed, filePath:$filePath",
                compressResult
            )

            sendResultLiveData().postMainLiveData(ApiResult.Failure(compressResult.error))
            return
        }

        // 图片上传
        val compressData = (compressResult as ApiResult.Success).value
        val compressFile = compressData.path
        val uploadRequest = UploadFile.LocalFile(
            filePath = compressFile,
            type = UploadFile.FileType.IMAGE,
            isPublic = true
        )
        // The image is uploaded with isPublic set, and the returned value becomes the URL in
        // ImageBody.
        val uploadResult = App.instance.ossService.upload(uploadRequest)
        if (uploadResult is ApiResult.Failure) {

            logPayloadTrace(
                "tag_message_detail",
                "sendImageMessage, upload failed, filePath:$filePath",
                uploadResult
            )

            sendResultLiveData().postMainLiveData(ApiResult.Failure(uploadResult.error))
            return
        }

        // 发送消息
        val url = (uploadResult as ApiResult.Success).value
        val imageBody = ImageBody(url, compressData.width, compressData.height).toJson()
        if (imageBody.isNullOrEmpty()) {
            sendResultLiveData().postMainLiveData(ApiResult.Failure(CommonDataNullError()))
            return
        }
        sendMessage(MessageBody(MessageType.IMAGE.type, imageBody), msgFrom)
    }

    /**
     * 发送消息
     */
    private suspend fun sendMessage(body: MessageBody, msgFrom: Int) {
        // The body is serialised once here. Failure paths reuse the same string to build local
        // cards showing what the user sent.
        val bodyStr = body.toJson()
        if (null == bodyStr || bodyStr.isEmpty()) {
            sendResultLiveData().postMainLiveData(ApiResult.Failure(CommonDataNullError()))
            return
        }

        // 会话信息
        val sessionInfo = messageManager.getSessionByUid(peerUid)

        // 构造消息
        val sendReq = MessageSendReq(
            peerUid,
            message = bodyStr,
            sessionReadOffsetMessageId = sessionInfo?.sessionMessageReadOffset ?: 0L,
            fromScene = msgFrom
        )
        // The request carries the session's message read offset, or 0 when the peer has no session
        // yet. The response is logged before it is examined.
        val sendResp = httpService.sendMessage(sendReq)

        logResult("tag_message_detail", "sendMessage, sessionInfo:$sessionInfo, sendReq:$sendReq", sendResp)

        // 失败
        if (sendResp is ApiResult.Failure) {

            val error = sendResp.error

            // 功能锁
            if (error.serverCode == ServerCode.FUNCTION_BLOCK.code) {
                // FUNCTION_BLOCK returns the error alone: no local card is added and nothing is
                // stored.
                sendResultLiveData().postMainLiveData(ApiResult.Failure(error))
                return
            }

            // Inside this branch, sessionInfo names the session carried in the error data,
            // shadowing the one looked up above. When error.data is not a MessageSendRes,
            // sessionId and messages are null, and the cards are filed under the plain key form.
            val sessionAndMessages = error.data as? MessageSendRes
            val sessionInfo = sessionAndMessages?.newSession
            val sessionId = sessionInfo?.sessionId
            val messages = sessionInfo?.messages

            // 对失败进行一些处理，添加一些消息
            val failureMessages = mutableListOf<MessageContent>()

            // For MESSAGE_UN_FOLLOW_YOU_CAN_SEND, the server's returned messages are shown,
            // followed by a card whose body is MessageBody(-1), created with uid 0.
            if (error.serverCode == ServerCode.MESSAGE_UN_FOLLOW_YOU_CAN_SEND.code) {
                if (!messages.isNullOrEmpty()) {
                    failureMessages.addAll(messages)
                }
                val contentStr = MessageBody(-1).toJson()
                failureMessages.add(MessageContent.createSent(contentStr ?: "", 0L))
            } else if (error.serverCode == ServerCode.MESSAGE_COMPETITIVE_KEYWORDS.code) { // 违禁词语
                // For MESSAGE_COMPETITIVE_KEYWORDS, the text comes back as a local card built with
                // createLocal.
                failureMessages.add(MessageContent.createLocal(bodyStr)) // 需要显示内容
            } else if (error.serverCode == ServerCode.MESSAGE_UN_FOLLOW_YOU_LIMIT_SEND.code) { // 显示消息，提示解锁
                // For MESSAGE_UN_FOLLOW_YOU_LIMIT_SEND, the text is shown as sent by the current
                // user, followed by the same MessageBody(-1) card.
                failureMessages.add(MessageContent.createSent(bodyStr, ProfileModule.getCurrentUid())) // 需要显示内容
                val contentStr = MessageBody(-1).toJson()
                failureMessages.add(MessageContent.createSent(contentStr ?: "", 0L)) // 解锁提示消息
            } else {
                // For any other code, the text is shown as sent by the current user. When the
                // server returned a non-empty message, a MessageBody(100) card carrying that
                // message as its content follows.
                failureMessages.add(MessageContent.createSent(bodyStr, ProfileModule.getCurrentUid())) // 消息一定得先显示
                val msg = error.msg
                if (msg.isNotEmpty()) {
                    // 提示消息
                    val noticeBody = MessageBody(100).apply {
                        content = msg
                    }
                    val textContent = noticeBody.toJson()
                    failureMessages.add(MessageContent.createSent(textContent ?: "", ProfileModule.getCurrentUid()))
                }
            }

            // 消息出现
            if (failureMessages.isNotEmpty()) {

                // 卡片显示
                failureMessages.forEach { putMessage(sessionId, it) }
                // Cards are published even without session data. They are written to the database,
                // and the session updated, only when the error carried a session.
                publishMessages()

                // 存储本地数据库
                if (sessionInfo != null) {
                    messageDao.updateBodies(failureMessages.map {
                        it.toSessionMessage(sessionInfo.sessionId)
                    })
                    messageManager.updateSession(sessionInfo.toSessionDetail(peerUid))
                }
            }

            // 直接发布Result
            sendResultLiveData().postMainLiveData(ApiResult.Failure(error))
            return
        }

        // 成功
        val sessionAndMessages = (sendResp as ApiResult.Success).value.data

        // 拿不到Data
        if (sessionAndMessages == null) {

            logErrorText("tag_message_detail", "sendMessage, data is null, sessionInfo:$sessionInfo, sendReq:$sendReq")

            sendResultLiveData().postMainLiveData(ApiResult.Failure(CommonDataNullError()))
            return
        }

        // 新会话及消息
        val sessionInfoData = sessionAndMessages.newSession
        val messages = sessionInfoData.messages
        // A successful reply without messages is reported as CommonDataNullError, and nothing is
        // shown.
        if (messages.isNullOrEmpty()) {

            logErrorText("tag_message_detail", "sendMessage, messages is null, sessionInfo:$sessionInfo, sendReq:$sendReq")

            sendResultLiveData().postMainLiveData(ApiResult.Failure(CommonDataNullError()))
            return
        }
        val sessionId = sessionInfoData.sessionId
        // The server's copies replace any entries with the same keys, and the first message
        // becomes the value of the success result.
        messages.forEach { putMessage(sessionId, it) }

        // 发布新列表
        publishMessages()

        // 存储本地数据库
        messageDao.updateBodies(messages.map {
            it.toSessionMessage(sessionId)
        })
        messageManager.updateSession(sessionInfoData.toSessionDetail(peerUid))

        // 发布结果
        sendResultLiveData().postMainLiveData(ApiResult.Success(messages.first()))
    }

    /**
     * 重新发送消息
     */
    fun resendMessage(content: MessageContent, msgFrom: Int) {
        launch {
            // The old entry is removed using the session id that putMessage stored in extraInfo,
            // so the key matches. If the body cannot be parsed, the entry stays removed and
            // nothing is sent.
            removeMessage(content.extraInfo, content)
            publishMessages()
            val body = content.parseContent() ?: return@launch
            sendMessage(body, msgFrom)
        }
    }

    /**
     * 从数据源加载消息
     */
    fun loadLocalAndNewMessages(peerUid: Long): LiveData<LocalAndNewMessages> {
        // This call must run before the other loaders, because they, sendMessage and onNewMessage
        // all read peerUid, which stays 0 until set here.
        this.peerUid = peerUid
        val result = ObservableLiveData<LocalAndNewMessages>()

        launch {

            // 获取会话信息
            val sessionInfo = messageManager.getSessionByUid(peerUid)
            // With no session, the result holds two empty successes and a count of 0.
            if (sessionInfo == null) {
                result.postMainLiveData(LocalAndNewMessages(ApiResult.Success(emptyList()), 0, ApiResult.Success(emptyList())))
                return@launch
            }
            val sessionId = sessionInfo.sessionId

            // 从数据库获取消息
            val localMessageList = withContext(Dispatcher.ioDispatcher()) {
                // Local rows are read from the session's stored read offsets, not from the map
                // contents as in loadHistoryMessages.
                queryLocalMessages(
                    sessionId,
                    sessionInfo.sessionMessageReadOffset,
                    sessionInfo.sessionOfficial1V1ReadOffset
                )
            }.map { MessageEntityMapper.toContent(it) }
            localMessageList.forEach { putMessage(sessionId, it) }

            // 从远程获取新消息
            val newMessagesResult = loadNewMessagesFromRemote(
                sessionId,
                sessionInfo.sessionMessageReadOffset,
                sessionInfo.sessionOfficial1V1ReadOffset
            )
            // A failed or data-less pull yields an empty list here; the failure itself is kept for
            // the result below.
            val newMessages = (newMessagesResult as? ApiResult.Success)?.value?.sessionMessageData?.messages
                .orEmpty()
                .sortedBy { it.messageTime }
            newMessages.forEach { putMessage(sessionId, it) }

            // 存储本地数据库
            updateMessageList(newMessages.map { it.toSessionMessage(sessionId) })
            // The session is read up to the messages pulled now.
            if (newMessages.isNotEmpty()) {
                // The session is updated only when the pull brought messages. The cast is reached
                // only then, because newMessages is empty for any Failure.
                messageManager.updateSession((newMessagesResult as ApiResult.Success).value.sessionMessageData.toSessionDetail(peerUid))
            }

            // 发布新列表
            publishMessages()

            // The second value is the map size minus the new count. With 20 local rows and 3 new
            // messages on an empty map it is 23 - 3 = 20, or less if a new message replaced a
            // local entry with the same key.
            result.postMainLiveData(LocalAndNewMessages(
                if (newMessagesResult is ApiResult.Failure) newMessagesResult else ApiResult.Success(newMessages),
                messageMap.size - newMessages.size,
                ApiResult.Success(localMessageList)
            ))
        }
        return result
    }

    /**
     * The default limit of 20 matches the page-size checks in loadHistoryMessages. The query is
     * also filtered by the current user's uid, and callers run it on the IO dispatcher.
     */
    private fun queryLocalMessages(
        sessionId: String,
        sessionReadOffsetMessageId: Long,
        sessionOfficial1V1ReadOffset: Long,
        limit: Int = 20
    ) = messageDao.queryMessages(
        ProfileModule.getCurrentUid(),
        sessionId,
        sessionReadOffsetMessageId,
        sessionOfficial1V1ReadOffset,
        limit
    ).toList()

    /**
     * 更新数据库中的消息
     */
    fun updateMessage(item: MessageContent) {
        viewModelScope.launch(Dispatcher.ioDispatcher()) {
            // The session id comes from the extraInfo set by putMessage. An item that never went
            // through putMessage, or was put with a null session, is not written.
            messageDao.updateBodies(listOf(item.toSessionMessage(item.extraInfo ?: return@launch)))
        }
    }

    /**
     * 更新列表
     */
    private fun updateMessageList(list: List<MessageEntity>) {
        // The write runs on the IO dispatcher without being awaited, so loadLocalAndNewMessages
        // publishes its list without waiting for it.
        viewModelScope.launch(Dispatcher.ioDispatcher()) {
            messageDao.updateBodies(list)
        }
    }

    /**
     * 翻译文本列表
     */
    fun translateTextList(translateList: List<TranslateData>): ObservableLiveData<ApiResult<TranslateLanguageListData>> {
        val result = ObservableLiveData<ApiResult<TranslateLanguageListData>>()
        // Runs the translation on the IO dispatcher and posts whatever result translateManager
        // returns, success or failure.
        viewModelScope.launch(Dispatcher.ioDispatcher()) {
            result.postMainLiveData(translateManager.translateTextList(translateList))
        }
        return result
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(uid: Long): LiveData<ApiResult<UserInfo>> {
        val result = ObservableLiveData<ApiResult<UserInfo>>()
        viewModelScope.launch {
            result.postMainLiveData(messageManager.getUserInfo(uid))
        }
        return result
    }

    /**
     * 根据自动翻译开关处理消息的翻译显示
     */
    private suspend fun translateMessageListAndSetData(
        list: List<MessageContent>,
        onResult: ((List<MessageContent>) -> Unit)? = null
    ) {
        // With auto-translate off, every parseable body has showTranslate cleared and is written
        // back to messageBody. Bodies that fail to parse are left as they are.
        if (!ProfileModule.isAutoTranslateOpen()) {
            list.forEach {
                val body = it.parseContent()
                body?.showTranslate = false
                body?.toJson()?.let { json -> it.messageBody = json }
            }
        } else {
            // With auto-translate on, each message in the list receives the same translation data.
            // That data is null when nothing needed translating or the request failed.
            translateMessage(list) { translateData ->
                list.forEach { message -> message.updateTranslation(translateData) }
            }
        }
        onResult?.invoke(list)
    }

    private suspend fun translateMessage(
        list: List<MessageContent>,
        callback: (TranslateLanguageListData?) -> Unit
    ) {
        // An empty list returns without invoking the callback, so no message gets
        // updateTranslation.
        if (list.isEmpty()) return

        // The language code may be null, in which case the translateMap lookups below use a null
        // key.
        val languageCode = LanguageManagerHolder.getInstance()?.languageCode

        // 已有当前语言译文的文本消息，直接显示译文
        list.forEach {
            val body = it.parseContent()
            val text = body?.content
            val hasTranslation = body?.translateMap?.get(languageCode)?.let { translation -> translation.isNotBlank() }
            if (body != null) {
                // Bodies of type 0 with non-blank text that already hold a non-blank translation
                // for the current language are switched to show it, with no request made.
                if (body.type == 0 && text != null && text.isNotBlank() && hasTranslation == true) {
                    body.showTranslate = true
                    body.toJson()?.let { json -> it.messageBody = json }
                }
            }
        }

        // 收集还没有译文的文本消息
        val translateList = list.mapNotNull {
            val body = it.parseContent() ?: return@mapNotNull null
            val text = body.content
            val translation = body.translateMap?.get(languageCode)
            if (translation == null || translation.isBlank()) {
                // Only bodies of type 0 with no extraContent, non-blank text and no usable
                // translation are sent, each paired with its messageId.
                if (body.type == 0 && body.extraContent == null && text != null && text.isNotBlank()) {
                    TranslateData(text, it.messageId)
                } else {
                    null
                }
            } else {
                null
            }
        }
        // Even with nothing to translate, the callback is called with null, so callers still run
        // their update step.
        if (translateList.isEmpty()) {
            callback(null)
            return
        }

        val result = translateManager.translateTextList(translateList)
        // A failed request is reported as null, the same as having nothing to translate.
        if (result is ApiResult.Success) {
            callback(result.value)
        } else if (result is ApiResult.Failure) {
            callback(null)
        }
    }

    /**
     * 会话有新消息
     */
    override fun onNewMessage(sessionInfo: SessionInfo) {
        super.onNewMessage(sessionInfo)

        launch {
            // 判断是否属于当前聊天
            val currentSession = messageManager.getSessionByUid(peerUid)
            // Pushed events for other sessions are ignored. If the peer has no session yet,
            // currentSession is null and every event is ignored.
            if (sessionInfo.sessionId != currentSession?.sessionId) return@launch

            val sessionId = sessionInfo.sessionId
            // The offsets come from the pushed session info, not from the stored session looked up
            // above.
            val sessionReadOffsetMessageId = sessionInfo.sessionMessageReadOffset
            val sessionOfficial1V1ReadOffset = sessionInfo.sessionOfficial1V1ReadOffset

            // 从远程获取消息
            val messagesData = loadNewMessagesFromRemote(
                sessionId,
                sessionReadOffsetMessageId,
                sessionOfficial1V1ReadOffset
            )

            // 失败
            if (messagesData is ApiResult.Failure) {
                // Failures are only logged; nothing is posted to the screen.
                logResult("tag_message_detail", "onNewMessage, sessionInfo:$sessionInfo", messagesData)
                return@launch
            }

            // 成功
            val sessionAndMessages = (messagesData as ApiResult.Success).value.sessionMessageData
            val messages = sessionAndMessages.messages
            if (messages.isNullOrEmpty()) {

                logInfoText("tag_message_detail", "onNewMessage, messages is empty, sessionInfo:$sessionInfo")

                return@launch
            }

            // 消息对象 -> 列表
            val sortedMessages = messages.sortedBy { it.messageTime }
            // The steps follow the same order as history loading: translate, insert into the map
            // and publish, store and update the session, and finally post the batch to
            // newMessagesLiveData.
            translateMessageListAndSetData(sortedMessages)

            sortedMessages.forEach { putMessage(sessionId, it) }

            // 发布新列表
            publishMessages()

            // 存储本地数据库
            messageDao.updateBodies(sortedMessages.map {
                it.toSessionMessage(sessionId)
            })
            messageManager.updateSession(sessionAndMessages.toSessionDetail(peerUid))

            // 发布新消息
            newMessagesLiveData().postMainLiveData(sortedMessages, false)
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Unregisters the listener added in init, then cancels this class's own coroutines.
        // Coroutines started in viewModelScope are not covered by this cancel.
        messageManager.removeListener(this)
        coroutineContext.cancel()
    }
}
