package com.lanlatix.weparty.anchor.viewmodel

import anchor.AnchorDot
import anchor.message.api.AnchorMessageApi
import anchor.message.model.AnchorMessage
import anchor.message.model.ReplyAnchorMessageReq
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanlatix.weparty.module.anchor.data.AnchorMessageReplyCode
import com.lanlatix.weparty.network.HttpClient
import java.util.Collections
import kotlinx.coroutines.launch
import platform.Result2

/**
 * The anchor messages that operators send the current user: [refresh] fetches the unanswered
 * ones and hands each out once through [messageLiveData]; [replyMessage] answers one.
 */
class AnchorViewModel : ViewModel(), AnchorDot {
    companion object {
        /** Ids of the messages already handed out in this login. */
        val delivered: MutableSet<Long> = Collections.synchronizedSet(HashSet())
    }

    private val api by lazy { HttpClient.create(AnchorMessageApi::class.java) }

    private val pending = ArrayDeque<AnchorMessage>()

    private val messages = object : MutableLiveData<AnchorMessage>() {
        override fun onActive() = drain()
    }

    private fun drain() {
        while (messages.hasActiveObservers() && pending.isNotEmpty()) messages.value = pending.removeFirst()
    }

    override fun messageLiveData(): LiveData<AnchorMessage> = messages

    override fun refresh() {
        viewModelScope.launch {
            val result = api.getAnchorMessage()
            if (result is Result2.Success) {
                pending.addAll(result.value.data.orEmpty().filter { delivered.add(it.messageId) })
                drain()
            }
        }
    }

    override fun replyMessage(messageId: Long, messageType: Int, code: AnchorMessageReplyCode): LiveData<Result2<Any?>> {
        val reply = MutableLiveData<Result2<Any?>>()
        viewModelScope.launch {
            reply.value = when (val result = api.replyAnchorMessage(ReplyAnchorMessageReq(messageId, messageType, code.code))) {
                is Result2.Success -> Result2.Success(result.value.data)
                is Result2.Failure -> result
            }
        }
        return reply
    }
}
