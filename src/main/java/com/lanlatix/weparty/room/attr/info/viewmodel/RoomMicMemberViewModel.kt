/*
 * Backs the room's on-mic member screen. Each public call reads the current room id from
 * roomService, runs a request through roomMicMemberManager on viewModelScope, and publishes the
 * outcome through LiveData. The loaded list lives in two places: in memberList, which
 * delRoomMember edits after a removal, and in memberListLiveData, which carries a fresh list of
 * user infos plus the server response. Membership-result notifications arrive through the listener
 * registered at construction and removed in onCleared.
 */
package com.lanlatix.weparty.room.attr.info.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.room.notify.RoomMemberApplyResultNotifyData
import com.lanlatix.frame.base.CommonDataNullError
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.room.attr.info.manager.roomMicMemberManager
import com.lanlatix.weparty.room.sdk.service.roomService
import kotlinx.coroutines.launch
import platform.ApiResult
import resource.listener.ResourceListener
import room.protocol.MemberListReq
import room.protocol.MemberListRes
import room.protocol.RoomMemberInfo

class RoomMicMemberViewModel : BaseViewModel(), ResourceListener {

    /**
     * Resolved lazily, so roomService.memberController is first read when a list is built.
     */
    private val memberController by lazy { roomService.memberController }
    /**
     * First is the user list or a failure. Second is the raw response, which is null on failure
     * and after a removal, so observers cannot rely on it being present.
     */
    val memberListLiveData: LiveData<Pair<ApiResult<List<UserInfo>>, MemberListRes?>> = MutableLiveData()

    /**
     * Holds the last loaded list, with self first when known. delRoomMember removes entries from
     * it and republishes from it.
     */
    var memberList: MutableList<UserInfo> = mutableListOf()

    val roomMemberLiveData: LiveData<Boolean> = MutableLiveData()

    init {
        roomMicMemberManager.addListener(this)
    }

    override fun onCleared() {
        super.onCleared()
        roomMicMemberManager.removeListener(this)
    }

    /**
     * Returns a new LiveData at once and fills it later. If there is no current room id, the
     * coroutine exits and this LiveData never receives a value.
     */
    fun isRoomMember(): LiveData<Pair<Boolean, Boolean>> {
        val liveData = ObservableLiveData<Pair<Boolean, Boolean>>()
        viewModelScope.launch {
            val uid =
                roomService.channelHost.roomId ?: return@launch
            val value = roomMicMemberManager.isRoomMember(uid)
            liveData.setLiveData(value)

        }

        return liveData
    }

    override fun onResult(notify: RoomMemberApplyResultNotifyData) {
        val roomId = notify.roomId
        val currentUserId = roomService.channelHost.roomId
        // Only notifications whose roomId equals the current room's id are applied; the value is
        // true only when action is 1.
        if (currentUserId != null && roomId == currentUserId) {
            roomMemberLiveData.setLiveData(notify.action == 1)
        }
    }

    //申请麦上会员
    fun memberApply(): LiveData<ApiResult<Any>> {
        // A Failure is forwarded unchanged. On success a null body.data becomes false, so
        // observers get a non-null Success value. With no room id nothing is posted.
        val liveData = ObservableLiveData<ApiResult<Any>>()
        viewModelScope.launch {
            val uid = roomService.channelHost.roomId ?: return@launch
            val result = roomMicMemberManager.cancelMemberApply(uid)
            if (result is ApiResult.Failure) {
                liveData.setLiveData(result)
            } else if (result is ApiResult.Success) {
                val body = result.value
                liveData.setLiveData(ApiResult.Success(body.data ?: false))
            }

        }

        return liveData
    }


    //获取会员列表
    fun getMemberList() {
        viewModelScope.launch {
            val roomId =
                roomService.channelHost.roomId ?: return@launch
            val result = roomMicMemberManager.getMemberApplyRecord(MemberListReq(roomId, 1000))
            when (result) {
                is ApiResult.Success -> {
                    // A success without data is reported as a CommonDataNullError failure paired
                    // with a null response.
                    val data = result.value.data
                    if (data == null) {
                        memberListLiveData.setLiveData(Pair(ApiResult.Failure(CommonDataNullError()), null))
                        return@launch
                    }
                    val members = mutableListOf<RoomMemberInfo>()
                    // When the own uid is known, an entry for it is placed before the server's
                    // members, so self always heads the list.
                    val selfInfo = memberController.getSelfUid()
                    if (selfInfo != null) {
                        val selfMember = RoomMemberInfo(0L, 0L, 1, roomId, selfInfo, selfInfo, 0L)
                        members.add(selfMember)
                    }
                    data.members?.let { to-> members.addAll(to) }
                    // memberList and userList are built from the same entries but as separate
                    // lists, so later edits to memberList do not alter what was posted. Users
                    // missing from the cache get a placeholder with an empty url.
                    memberList = members.map {
                        memberController.getCachedUser(it.uid)
                            ?: UserInfo.createWithUrl(it.uid, "")
                    }.toMutableList()

                    val userList = members.map {
                        memberController.getCachedUser(it.uid)
                            ?: UserInfo.createWithUrl(it.uid, "")
                    }.toMutableList()

                    val usrMember =
                        ApiResult.Success(userList)
                    // The count is raised only when the self entry was added. For example, a
                    // server count of 3 becomes 4.
                    val miceCount = data.currentMemberCount
                    if (selfInfo != null) data.currentMemberCount = miceCount + 1
                    memberListLiveData.setLiveData(Pair(usrMember, data))
                }

                is ApiResult.Failure -> memberListLiveData.setLiveData(Pair(result, null))
            }
        }
    }

    //移除出麦
    fun delRoomMember(uid: Long): LiveData<ApiResult<Any>> {
        val liveData = ObservableLiveData<ApiResult<Any>>()
        viewModelScope.launch {
            val roomId =
                roomService.channelHost.roomId ?: return@launch
            val result = roomMicMemberManager.sendMicApplyAction(roomId, uid)

            // Only on success is the local list edited: the first entry with this uid is dropped
            // and a new list is posted with a null response. The caller's LiveData receives the
            // raw result in either case.
            if (result is ApiResult.Success) {
                val action =
                    memberList.find { it.uid == uid }
                if (null != action) {
                    memberList.remove(action)
                }
                // Each remaining entry is looked up in the cache again, so user data refreshed
                // since loading shows up in the republished list.
                val userList = memberList.map {
                    memberController.getCachedUser(it.uid)
                        ?: UserInfo.createWithUrl(it.uid, "")
                }.toMutableList()
                val usrMember =
                    ApiResult.Success(userList)
                memberListLiveData.setLiveData(Pair(usrMember, null))
                liveData.setLiveData(result)
            } else {
                liveData.setLiveData(result)
            }
        }
        return liveData
    }


}
