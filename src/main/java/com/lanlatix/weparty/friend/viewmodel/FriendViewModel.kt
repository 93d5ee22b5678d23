/*
 * Exposes friend and relationship operations to the UI as LiveData by wrapping calls on the shared
 * friendManager. Each request method creates a fresh ObservableLiveData, launches a coroutine in
 * viewModelScope, awaits the manager call and sends either a reshaped success or the manager's
 * failure unchanged. The view model registers itself as a ResponseListener when built and
 * unregisters in onCleared, so codes the manager reports reach unreadCount only while it lives.
 * Two long-lived streams are shared across calls: unreadCount, and relationshipChanges, which
 * getRelationshipStatus and brokeRelationship write peer/status pairs to.
 */
package com.lanlatix.weparty.friend.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing.frame.ResponseListener
import app.friend.model.RelationshipItem
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.friend.manager.friendManager
import com.lanlatix.weparty.module.anchor.data.FromScene
import com.lanlatix.weparty.module.friend.data.RelationshipReplyCode
import com.lanlatix.weparty.module.friend.data.RelationshipStatus
import com.lanlatix.weparty.module.friend.data.RelationshipType
import com.lanlatix.weparty.module.profile.ProfileModule
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import platform.ApiResult
import contract.FriendViewContract

class FriendViewModel : BaseViewModel(), FriendViewContract, ResponseListener {
    /**
     * Registering here is paired with removeListener in onCleared, so the listener registration
     * spans exactly the view model's lifetime.
     */
    init {
        friendManager.addListener(this)
    }

    /**
     * Declared as LiveData but backed by MutableLiveData; its only writer is onResponseCode.
     */
    override val unreadCount: LiveData<Int> = MutableLiveData()
    /**
     * Shared across all callers, unlike the per-call LiveData returned by the request methods;
     * observers see the latest peer uid and status pair.
     */
    override val relationshipChanges: LiveData<Pair<Long, RelationshipStatus>> = MutableLiveData()

    override fun getFriendUnreadCount(): LiveData<ApiResult<Int>> = ObservableLiveData<ApiResult<Int>>().also { liveData ->
        viewModelScope.launch {
            // The success payload is rewrapped in a new ApiResult.Success, while a failure is
            // forwarded as is.
            when (val result = friendManager.getFriendCount()) {
                is ApiResult.Success -> {
                    liveData.send(ApiResult.Success(result.data))
                }
                is ApiResult.Failure -> {
                    liveData.send(result)
                }
            }
        }
    }

    override fun findFriendRelationshipInfoByUid(uid: Long): LiveData<RelationshipItem> = ObservableLiveData<RelationshipItem>().also { liveData ->
        viewModelScope.launch(Dispatcher.io()) {
            liveData.send(friendManager.findRelationshipInfo(uid))
        }
    }

    override fun getRelationshipList(
        relationshipType: RelationshipType,
        targetStatus: List<RelationshipStatus>?
    ): LiveData<ApiResult<List<RelationshipItem>>> = ObservableLiveData<ApiResult<List<RelationshipItem>>>().also { liveData ->
        viewModelScope.launch {
            when (val result = friendManager.fetchRelationList(relationshipType, targetStatus)) {
                is ApiResult.Success -> {
                    // A successful response with a null payload becomes a CommonDataNullError
                    // failure, and return@launch ends the coroutine so no success is sent.
                    val items = result.data.data ?: run {
                        liveData.send(ApiResult.Failure(CommonDataNullError()))
                        return@launch
                    }
                    // Hand each item's user state to the profile module off the main thread
                    withContext(Dispatcher.io()) {
                        items.forEach {
                            // Items lacking userInfo or a uid are skipped, since return@forEach
                            // only ends that item's lambda. With three items where the second has
                            // no userInfo, the first and third are updated and all three are still
                            // returned below.
                            ProfileModule.updateFollowState(it.userInfo?.uid ?: return@forEach, it.isOnline())
                        }
                    }
                    // Sent only after withContext returns, so every profile update has run before
                    // observers receive the list.
                    liveData.send(ApiResult.Success(items))
                }
                is ApiResult.Failure -> {
                    liveData.send(result)
                }
            }
        }
    }

    override fun applyRelationship(peerUid: Long, relationshipType: RelationshipType, scene: FromScene): LiveData<ApiResult<Any>> =
        ObservableLiveData<ApiResult<Any>>().also { liveData ->
        viewModelScope.launch {
            // The manager result is forwarded unchanged, success or failure.
            val result = friendManager.addRelationship(peerUid, relationshipType, scene)
            liveData.send(result)
        }
    }

    override fun onResponseCode(code: Int) {
        // Each code the manager reports replaces the previous value, so observers see the most
        // recent one.
        unreadCount.send(code)
    }

    override fun getRelationshipStatus(
        peerUid: Long,
        relationshipType: RelationshipType,
    ): LiveData<ApiResult<RelationshipStatus>> = ObservableLiveData<ApiResult<RelationshipStatus>>().also { liveData ->
        viewModelScope.launch {
            when (val result = friendManager.getRelationCount(peerUid, relationshipType)) {
                is ApiResult.Success -> {
                    // A value that fromValue cannot map yields null and is reported as
                    // CommonDataNullError instead of a status.
                    val status = RelationshipStatus.fromValue(result.data.data) ?: run {
                        liveData.send(ApiResult.Failure(CommonDataNullError()))
                        return@launch
                    }
                    // The shared stream is updated before the per-call result, and only when a
                    // status was mapped.
                    relationshipChanges.send(peerUid to status)
                    liveData.send(ApiResult.Success(status))
                }
                is ApiResult.Failure -> {
                    liveData.send(result)
                }
            }
        }
    }

    override fun batchGetRelationshipStatus(
        peerUids: List<Long>,
        relationshipType: RelationshipType
    ): LiveData<ApiResult<Map<Long, RelationshipStatus>>> = ObservableLiveData<ApiResult<Map<Long, RelationshipStatus>>>().also { liveData ->
        viewModelScope.launch {
            when (val result = friendManager.fetchRelationCounts(peerUids, relationshipType)) {
                is ApiResult.Success -> {
                    liveData.send(ApiResult.Success(buildMap {
                        // Entries whose value fromValue cannot map are dropped rather than failing
                        // the request. Three peers with one unmapped value produce a two-entry
                        // map.
                        result.data.forEach { (k, v) ->
                            RelationshipStatus.fromValue(v)?.also {
                                put(k, it)
                            }
                        }
                    }))
                }
                is ApiResult.Failure -> {
                    liveData.send(result)
                }
            }
        }
    }

    fun replyRelationship(applyUid: Long, relationshipType: RelationshipType, replyCode: RelationshipReplyCode): LiveData<ApiResult<Any>> =
        ObservableLiveData<ApiResult<Any>>().also { liveData ->
            viewModelScope.launch {
                val result = friendManager.replyRelationship(applyUid, relationshipType, replyCode)
                liveData.send(result)
            }
        }

    override fun brokeRelationship(
        peerUid: Long,
        relationshipType: RelationshipType,
    ): LiveData<ApiResult<Any>> = ObservableLiveData<ApiResult<Any>>().also { liveData ->
        viewModelScope.launch {
            // The result is sent to the caller first; Broken is pushed to relationshipChanges only
            // on success.
            val result = friendManager.fetchRelationship(peerUid, relationshipType)
            liveData.send(result)
            if (result is ApiResult.Success) {
                relationshipChanges.send(peerUid to RelationshipStatus.Broken)
            }
        }
    }

    fun deleteApply(applyUid: Long): LiveData<ApiResult<Any>> = ObservableLiveData<ApiResult<Any>>().also { liveData ->
        viewModelScope.launch {
            // Whatever fetchRelationshipStatus returns for applyUid is forwarded unchanged.
            val result = friendManager.fetchRelationshipStatus(applyUid)
            liveData.send(result)
        }
    }

    fun checkRelationshipEstablished(
        peerUid: Long,
        relationshipType: RelationshipType
    ): LiveData<ApiResult<Boolean>> = ObservableLiveData<ApiResult<Boolean>>().also { liveData ->
        viewModelScope.launch {
            when (val result = friendManager.checkRelationship(peerUid, relationshipType)) {
                is ApiResult.Success -> {
                    liveData.send(
                        ApiResult.Success(
                            result.data.data ?: false
                        )
                    )
                }

                is ApiResult.Failure -> {
                    liveData.send(result)
                }

            }
        }
    }

    fun getShareCode(): LiveData<ApiResult<String>> = ObservableLiveData<ApiResult<String>>().also { liveData ->
        viewModelScope.launch {
            when (val result = friendManager.getFriendAlias()) {
                is ApiResult.Success -> {
                    val alias = result.data.data
                    // A missing alias in a successful response is turned into a
                    // CommonDataNullError failure.
                    if (alias != null) {
                        liveData.send(ApiResult.Success(alias))
                    } else {
                        liveData.send(ApiResult.Failure(CommonDataNullError()))
                    }
                }

                is ApiResult.Failure -> {
                    liveData.send(result)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the registration made in init, so no further codes reach unreadCount after
        // clearing.
        friendManager.removeListener(this)
    }
}
