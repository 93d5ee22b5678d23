/*
 * Shows a once-per-day room level speed-up dialog and posts the room owner's party activity card
 * into the chat. requestActivityStatus asks the party view model for the owner's status.
 * observeViewModels sends successful status results to checkAndAddMessage and rank-top configs to
 * onSpeedUpConfig. The lastShownTimes map is keyed by room id; onCreate loads it from local
 * storage and recordShownTime writes it back, so onCreate must run before a config arrives or
 * earlier shows are not seen.
 */
package com.lanlatix.weparty.room.partyacityity

import base.PartyViewModelBase
import android.text.format.DateUtils
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.profile.DecorRepository
import chat.content.ChatMessage
import chat.content.MyActivityMsgContent
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.data.json.gson
import com.lanlatix.frame.data.json.toJsonString
import com.lanlatix.frame.mvvm.viewmodel.createViewModelLazy
import com.lanlatix.weparty.App
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.module.entereffect.EnterEffectModule
import com.lanlatix.weparty.module.party.PartyModule
import com.lanlatix.weparty.module.party.data.PartyActivityStatusInfo
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.room.RoomModule
import com.lanlatix.weparty.module.room.chat.data.MessageType
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.base.BaseRoomComp
import com.lanlatix.weparty.room.chat.viewmodel.ChatMessageViewModel
import com.lanlatix.weparty.room.sdk.service.roomService
import com.lanlatix.weparty.room.viewmodel.RoomAttrViewModelFactory
import com.google.gson.reflect.TypeToken
import decor.model.RankTopUser
import decor.model.RoomGiftLevelUpSpeedUp
import com.lanlatix.frame.base.LazyUtils
import platform.ApiResult
import rank.repository.RankRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RoomPartyActivityComp constructor(lifecycleOwner: LifecycleOwner) : BaseRoomComp(lifecycleOwner) {
    private val partyActivityViewModel: Lazy<PartyViewModelBase?> = LazyUtils.createLazy { PartyModule.getPartyViewModel(viewModelStoreOwner) }
    /**
     * The view model lives in the host fragment's store when there is one, else in the activity's
     * store, which must then be non-null.
     */
    private val chatMessageViewModel: Lazy<ChatMessageViewModel> = createViewModelLazy(ChatMessageViewModel::class, {
        (hostFragment ?: hostActivity!!).viewModelStore
    }, {
        RoomAttrViewModelFactory()
    })

    /**
     * Maps a room id to the epoch millis of the last speed-up dialog shown in that room.
     */
    private var lastShownTimes = hashMapOf<Long, Long>()

    override val enabled: Boolean
        get() = true

    private fun getChatMessageViewModel() : ChatMessageViewModel {
        return chatMessageViewModel.value
    }

    private val userDecorViewModel: Lazy<DecorRepository?> = LazyUtils.createLazy { ProfileModule.observeUserInfoFlow(viewModelStoreOwner) }

    private val enterEffectViewModel: Lazy<RankRepository?> = LazyUtils.createLazy { EnterEffectModule.attachEffect(viewModelStoreOwner) }

    private fun getUserDecorViewModel() : RankRepository? {
        return enterEffectViewModel.value
    }

    fun getPartyActivityViewModel() : PartyViewModelBase? {
        return partyActivityViewModel.value
    }

    fun checkAndAddMessage(info : PartyActivityStatusInfo) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The message list is scanned on the IO dispatcher so the main thread is not blocked.
            val isContain : Boolean = withContext(Dispatcher.io()) {
                val msgDatas = getChatMessageViewModel().fetchMessages()
                // A duplicate is a MY_ACTIVITY message whose content carries the same activityId;
                // other headers or content types never match.
                msgDatas.any {
                    if (it.header != MessageType.MY_ACTIVITY) {
                        return@any false
                    }
                    val record : MyActivityMsgContent = it.content as? MyActivityMsgContent ?: return@any false
                    record.activityStatusInfo.activityId == info.activityId
                }
            }
            // The card is added only once per activityId, so repeated status results do not stack
            // copies in the chat.
            if (!isContain) {
                withContext(Dispatcher.main()) {
                    getChatMessageViewModel().submitEmotionList(
                        listOf(ChatMessage.create(MessageType.MY_ACTIVITY, MyActivityMsgContent(info)))
                    )
                }
            }
        }
    }

    /**
     * Nothing is requested while the room info is still null.
     */
    override fun requestActivityStatus() {
        val roomInfo = roomService.channelHost.roomInfo
        if (roomInfo != null) {
            val ownerUid = roomInfo.ownerUid
            getPartyActivityViewModel()?.fetchActivityStatus(ownerUid)
        }
    }

    override fun observeViewModels() {
        getPartyActivityViewModel()?.getActivityStatusData()?.observe(viewLifecycleOwner) { result : ApiResult<PartyActivityStatusInfo> ->
            if (result is ApiResult.Success) {
                checkAndAddMessage(result.data)
            }
        }

        // Null emissions are skipped, so only real configs reach the dialog check.
        getUserDecorViewModel()?.observeRankTop()?.observe(viewLifecycleOwner) {
            it?.let { config -> onSpeedUpConfig(config) }
        }
    }

    override fun onCreate() {
        super.onCreate()
        val json = RoomPartyActivityLocalService.showRoomLevelUpSpeedUpTimeMap
        // A parse exception falls back to a null map, so one broken stored value does not stop the
        // component from starting.
        val map: HashMap<Long, Long>? = try {
            gson.fromJson<HashMap<Long, Long>>(json, object : TypeToken<HashMap<Long, Long>>() {}.type)
        } catch (e: Exception) {
            Log.e("tag_gson", "froJsonErrorNull, e:$e")
            null
        }
        // A null result yields an empty map, so the dialog may be shown again today.
        lastShownTimes = map ?: HashMap()
    }

    /**
     * Runs a chain of guards and shows the dialog only if all of them pass.
     */
    fun onSpeedUpConfig(config : RankTopUser) {
        if (isShownToday()) {
            return
        }

        val info : RoomGiftLevelUpSpeedUp = config.speedUpInfo ?: return
        // Non-positive window bounds mean no speed-up is set.
        if (info.speedupBegin <= 0 || info.speedupEnd <= 0) {
            return
        }
        val enterRoomDate: Long = config.timestamp
        val requiredBegin: Long = info.speedupBegin
        val requiredEnd: Long = info.speedupEnd

        // The window is inclusive: with begin 100 and end 200, a timestamp of 200 passes and 201
        // returns.
        if(enterRoomDate < requiredBegin || enterRoomDate > requiredEnd) {
            return
        }
        val speedupTimesValue: Long = info.speedupTimes
        if (speedupTimesValue <= 0) {
            return
        }

        // The time is stored before the dialog is built, so a second config the same day is
        // blocked even if showing fails.
        recordShownTime()

        CommonDialog.CommonDialogBuilder()
            .headerImage(App.instance.ossService
                .getFullUrl("/big_img/party_activity/room_upgrade_speed_header_ic.png"))
            .title(ResourceUtils.getString(R.string.room_level_acceleration))
            .titleColor(com.lanlatix.weparty.R.color.color_FFFF8811)
            .message(ResourceUtils.getString(R.string.room_level_acceleration_desc, speedupTimesValue))
            .cancelable(false)
            .build()
            .show(fragmentManager)
    }

    // Whether the speed-up dialog was already shown today for the current user
    fun isShownToday() : Boolean {
        // A missing or non-numeric room id gives false. DateUtils.isToday compares against the
        // current day in the device's time zone.
        return RoomModule.getRoomId()?.toLongOrNull()?.let {
            val lastTime = lastShownTimes[it]
            lastTime != null && DateUtils.isToday(lastTime)
        } ?: false
    }

    /**
     * Entries here are only added or overwritten, one per room id.
     */
    fun recordShownTime() {
        val currentUid: Long? = RoomModule.getRoomId()?.toLongOrNull()
        if (currentUid == null) return
        lastShownTimes[currentUid] = System.currentTimeMillis()
        // The whole map is written back each time, and an empty string is stored when
        // serialization returns null.
        RoomPartyActivityLocalService.showRoomLevelUpSpeedUpTimeMap = lastShownTimes.toJsonString() ?: ""
    }

}
