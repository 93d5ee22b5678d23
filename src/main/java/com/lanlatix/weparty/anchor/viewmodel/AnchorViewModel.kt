/*
 * Fetches the operators' unanswered messages and queues those not yet handed out. It passes them
 * one by one to messageLiveData while someone observes it. The messages handed out are remembered
 * in a set shared by all instances, so another screen's view model, or a later refresh, skips
 * them. Replies go straight to the server and come back as a LiveData of their own.
 */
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
import platform.ApiResult

/**
 * The anchor messages that operators send the current user: [refresh] fetches the unanswered
 * ones and hands each out once through [messageLiveData]; [replyMessage] answers one.
 */
class AnchorViewModel : ViewModel(), AnchorDot {
    /**
     * Shared across every instance and cleared by AnchorServiceImpl.clear; it is synchronized
     * because more than one view model can write to it.
     */
    companion object {
        /** Ids of the messages already handed out in this login. */
        val delivered: MutableSet<Long> = Collections.synchronizedSet(HashSet())
    }

    private val api by lazy { HttpClient.create(AnchorMessageApi::class.java) }

    /**
     * Messages fetched but not yet handed to an observer, kept in arrival order.
     */
    private val pending = ArrayDeque<AnchorMessage>()

    /**
     * When an observer comes back, the messages queued while no one was watching are delivered.
     */
    private val messages = object : MutableLiveData<AnchorMessage>() {
        override fun onActive() = drain()
    }

    private fun drain() {
        // Each message is set on its own, so an active observer gets every one of them, not just
        // the last.
        while (messages.hasActiveObservers() && pending.isNotEmpty()) messages.value = pending.removeFirst()
    }

    override fun messageLiveData(): LiveData<AnchorMessage> = messages

    override fun refresh() {
        viewModelScope.launch {
            val result = api.getAnchorMessage()
            if (result is ApiResult.Success) {
                // add returns false for an id already in the set, which drops repeats both across
                // refreshes and within one response: ids [5, 7, 5] with 7 already delivered queue
                // only the first 5.
                pending.addAll(result.value.data.orEmpty().filter { delivered.add(it.messageId) })
                drain()
            }
        }
    }

    override fun replyMessage(messageId: Long, messageType: Int, code: AnchorMessageReplyCode): LiveData<ApiResult<Any?>> {
        val reply = MutableLiveData<ApiResult<Any?>>()
        viewModelScope.launch {
            // Success carries the envelope's data; a failure is passed on unchanged.
            reply.value = when (val result = api.replyAnchorMessage(ReplyAnchorMessageReq(messageId, messageType, code.code))) {
                is ApiResult.Success -> ApiResult.Success(result.value.data)
                is ApiResult.Failure -> result
            }
        }
        return reply
    }
}
