/*
 * Exposes room member data and role checks to the UI by wrapping the room service's member
 * controller. Suspending controller calls run in viewModelScope, and their results go into
 * LiveData. Member lists and rank-board members land in shared fields. Owner, member, user-map,
 * admin and kick requests each return a new LiveData per call. The view model registers itself
 * with the controller as a MemberRoleListener in init and unregisters in onCleared, so controller
 * callbacks feed its LiveData fields only in between. All role checks go through getRoomRole,
 * which asks the controller for that uid's role.
 */
package com.lanlatix.weparty.room.member.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.mvvm.livedata.EventLiveData
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.room.sdk.data.MemberRoomRole
import com.lanlatix.weparty.room.sdk.service.getRoomService
import decor.model.RoomMemberInfoCardDecor
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toCollection
import kotlinx.coroutines.launch
import platform.ApiResult
import app.chat.ui.UserInfoQuery
import room.listener.MemberRoleListener
import userid.UserIdValidator

class RoomMemberViewModel : BaseViewModel(), UserInfoQuery, MemberRoleListener {

    /**
     * Receives the uid reported by each onMemberLeft callback.
     */
    override val currentUidLiveData: LiveData<Long> = MutableLiveData()

    /**
     * Receives the uid reported by each onMemberKicked callback.
     */
    override val adminUidLiveData: LiveData<Long> = MutableLiveData()

    val flagLiveData: LiveData<Boolean> = MutableLiveData()

    /**
     * 房间成员
     */
    override val roomMembersLiveData: LiveData<ApiResult<List<UserInfo>>> = MutableLiveData()

    /**
     * Carries the (before, after) role pair from each role-change callback.
     */
    val roleChangeLiveData: LiveData<Pair<MemberRoomRole, MemberRoomRole>> = MutableLiveData()

    /**
     * Holds the uid list from the latest onMembersRemoved callback.
     */
    val adminUidsLiveData: LiveData<List<Long>> = MutableLiveData()

    override val rankBoardMembersLiveData: LiveData<ApiResult<List<UserInfo>>> = MutableLiveData()

    /**
     * Resolved lazily, but init already reads it, so the room service is looked up while the view
     * model is constructed.
     */
    private val memberController by lazy { getRoomService().memberController }

    init {
        // The controller keeps this reference until onCleared removes it.
        memberController.addListener(this)
    }

    override fun isCurrentUserAdmin(): Boolean {
        return isAdmin(ProfileModule.getCurrentUid())
    }

    override fun isOwner(uid: Long): Boolean {
        return getRoomRole(uid) == MemberRoomRole.OWNER
    }

    override fun isCurrentUserManager(): Boolean {
        // True for OWNER or ADMIN; each of the two checks does its own controller role lookup.
        return isCurrentUserOwner() || isCurrentUserAdmin()
    }

    override fun isAudience(uid: Long): Boolean {
        return getRoomRole(uid) == MemberRoomRole.AUDIENCE
    }

    override fun onMemberKicked(uid: Long) {
        adminUidLiveData.setLiveValue(uid)
    }

    private val kickOutEvent = EventLiveData<Long>()

    /**
     * The reason (a [com.lanlatix.weparty.room.data.RoomKickOutReason] value) the own user was put
     * out of the room. The tree holds no push that carries one: on USER_KICK_NOTIFY the member
     * controller leaves the room itself, and the room screen closes on that leave.
     */
    fun getKickOutEvent(): LiveData<Long> = kickOutEvent

    override fun isAdmin(uid: Long): Boolean {
        return getRoomRole(uid) == MemberRoomRole.ADMIN
    }

    override fun loadRankBoardMembers() {
        // Success or failure, the result replaces the shared rankBoardMembersLiveData value.
        viewModelScope.launch {
            rankBoardMembersLiveData.setLiveValue(memberController.getRankBoardMembers())
        }
    }

    fun setDecor(decor: RoomMemberInfoCardDecor) {
        decorLiveData.setLiveValue(decor)
    }

    override fun onCleared() {
        super.onCleared()
        memberController.removeListener(this)
    }

    override fun onMembersRemoved(uids: List<Long>) {
        adminUidsLiveData.setLiveValue(uids)
    }

    override fun isCurrentUserAudience(): Boolean {
        return isAudience(ProfileModule.getCurrentUid())
    }

    fun getRoomRole(uid: Long): MemberRoomRole {
        return memberController.getUserRole(uid)
    }

    /**
     * Works in two controller steps, owner uid and then user info. A missing owner uid ends early
     * with a Failure wrapping CommonDataNullError, so the observer still receives a value.
     */
    override fun getRoomOwnerInfo(): LiveData<ApiResult<UserInfo>> {
        return ObservableLiveData<ApiResult<UserInfo>>().also { liveData ->
            viewModelScope.launch {
                val uid = memberController.getRoomOwnerUid()
                if (uid == null) {
                    liveData.setLiveValue(ApiResult.Failure(CommonDataNullError()))
                    return@launch
                }
                liveData.setLiveValue(memberController.fetchUserInfo(uid))
            }
        }
    }

    override fun getUserInfos(uidSet: Set<Long>): LiveData<ApiResult<Map<Long, UserInfo>>> {
        return ObservableLiveData<ApiResult<Map<Long, UserInfo>>>().also { liveData ->
            viewModelScope.launch {
                liveData.setLiveValue(memberController.getRoomUsers(uidSet))
            }
        }
    }

    override fun onMemberLeft(uid: Long) {
        currentUidLiveData.setLiveValue(uid)
    }

    override fun onMemberRoleChanged(before: MemberRoomRole, after: MemberRoomRole) {
        // Runs the listener's default handling first, then publishes the role pair.
        super.onMemberRoleChanged(before, after)
        roleChangeLiveData.postMainLiveData(Pair(before, after), false)
    }

    override fun isCurrentUserOwner(): Boolean {
        return isOwner(ProfileModule.getCurrentUid())
    }

    override fun getCurrentUid(): Long {
        // Read from the controller, whereas the isCurrentUser checks use
        // ProfileModule.getCurrentUid().
        return memberController.getSelfUid()
    }

    override fun getRoomOwnerUid(): Long? {
        return memberController.getRoomOwnerUid()
    }

    /**
     * For a uid that UserIdValidator rejects, no coroutine starts and the returned LiveData never
     * gets a value.
     */
    override fun getRoomMemberInfo(uid: Long): LiveData<ApiResult<UserInfo>> {
        return ObservableLiveData<ApiResult<UserInfo>>().also { liveData ->
            if (UserIdValidator.isValid(uid)) {
                viewModelScope.launch {
                    liveData.setLiveValue(memberController.getRoomUser(uid))
                }
            }
        }
    }

    override fun delRoomAdmin(uid: Long): LiveData<ApiResult<Any>> {
        return ObservableLiveData<ApiResult<Any>>().also { liveData ->
            viewModelScope.launch {
                liveData.setLiveValue(memberController.removeRoomAdmin(uid))
            }
        }
    }

    /**
     * The flow handles uids one at a time in list order. For example, [1, 2, 3] with 2 failing
     * delivers [1, 3], once, after every request has finished.
     */
    override fun addRoomAdmins(uidList: List<Long>): LiveData<List<Long>> {
        return ObservableLiveData<List<Long>>().also { liveData ->
            val resultList = ArrayList<Long>()
            viewModelScope.launch {
                // Keep only the uids whose admin request succeeded
                uidList.asFlow()
                    .map {
                        // The when is an expression, so it must cover every ApiResult subtype.
                        // Failure maps to null so that filterNotNull drops that uid.
                        when (memberController.addRoomAdmin(it)) {
                            is ApiResult.Success -> it
                            is ApiResult.Failure -> null
                        }
                    }
                    .filterNotNull()
                    .toCollection(resultList)
                liveData.setLiveValue(resultList)
            }
        }
    }

    override fun updateRoomMember(roomMember: UserInfo) {
        memberController.cacheUser(roomMember)
    }

    override fun kickOutRoom(uid: Long): LiveData<ApiResult<Any>> {
        // Unlike the other request methods, this one returns a plain MutableLiveData rather than
        // an ObservableLiveData.
        return MutableLiveData<ApiResult<Any>>().also { liveData ->
            viewModelScope.launch {
                liveData.setLiveValue(memberController.kickOutRoom(uid))
            }
        }
    }

    override fun loadRoomMembers() {
        viewModelScope.launch {
            // Success or failure, the result replaces the shared roomMembersLiveData value.
            roomMembersLiveData.setLiveValue(memberController.getRoomMemberList())
        }
    }

    /**
     * Turns any non-success result into an empty list, so an observer sees a failure and an empty
     * room alike.
     */
    private suspend fun getRoomMemberList(liveData: ObservableLiveData<List<UserInfo>>) {
        val result = memberController.getRoomMemberList()
        if (result is ApiResult.Success) {
            liveData.setLiveValue(result.value)
        } else {
            liveData.setLiveValue(emptyList())
        }
    }

    /**
     * Written only through setDecor.
     */
    val decorLiveData: LiveData<RoomMemberInfoCardDecor> = MutableLiveData()
}
