/*
 * Keeps room flags, counters and small strings in a PreferenceStore built with a name lambda and a
 * lambda giving the current profile uid as a string, each exposed as a var delegated to its item
 * with a key and default. Free-gift tracking packs a day and one game id into one string:
 * saveGameClick writes it and isGameClickedToday parses it, so both depend on the same comma
 * layout.
 */
package com.lanlatix.weparty.module.room.datasource.local

import com.lanlatix.frame.util.TimeUtils
import com.lanlatix.weparty.module.profile.ProfileModule
import preference.PreferenceStore

object RoomLocalService : PreferenceStore(
    { "RoomLocalService" },
    { ProfileModule.getCurrentUid().toString() }
) {

    private val myRoomInfoStore = PreferenceItem("key_my_room_info", "")
    var myRoomInfo by myRoomInfoStore

    private val clickMicModeStore = PreferenceItem("key_click_mic_mode", false)
    var clickMicMode by clickMicModeStore

    private val hasClickNewUserMicGiftStore = PreferenceItem("key_has_click_new_user_mic_gift", false)
    var hasClickNewUserMicGift by hasClickNewUserMicGiftStore

    private val clickWelcomeMsgDotStore = PreferenceItem("key_click_welcome_msg_dot", false)
    var clickWelcomeMsgDot by clickWelcomeMsgDotStore

    private val clickSensitiveWordDotStore = PreferenceItem("key_click_sensitive_word_dot", false)
    var clickSensitiveWordDot by clickSensitiveWordDotStore

    /** Stored as "day,gameId": the day of the last click and the clicked game id. */
    private val curFreeGiftStatusStore = PreferenceItem("cur_free_gift_status",  "")
    var curFreeGiftStatus by curFreeGiftStatusStore

    private val recordAudioPermissionTipCountStore = PreferenceItem("key_record_audio_permission_tip_count", 0)
    var recordAudioPermissionTipCount by recordAudioPermissionTipCountStore

    private val bluetoothConnectPermissionTipCountStore = PreferenceItem("key_bluetooth_connect_permission_tip_count", 0)
    var bluetoothConnectPermissionTipCount by bluetoothConnectPermissionTipCountStore

    private val shouldShowInvitedBellGuideDialogStore = PrefItem("shouldShowInvitedBellGuideDialog", true)
    var shouldShowInvitedBellGuideDialog: Boolean by shouldShowInvitedBellGuideDialogStore

    // Returns true only when the stored day equals today's day string and the stored id parses to
    // gameId; for example, today's day with "42" gives true for 42 and false for 7, and
    // yesterday's entry gives false.
    fun isGameClickedToday(gameId: Long): Boolean {
        if (curFreeGiftStatus.isEmpty()) return false

        val curInfo = curFreeGiftStatus.split(",")
        val day = curInfo.getOrNull(0)
        val clickIds = curInfo.getOrNull(1)
        // A null or empty part counts as missing, because ?.isEmpty() != false is true both for
        // null and for an empty string.
        return if (day?.isEmpty() != false || clickIds?.isEmpty() != false) {
            false
        } else {
            val curDay = TimeUtils.getDayString(System.currentTimeMillis())
            if (day != curDay) {
                false
            } else {
                // A non-numeric id makes toLongOrNull return null, which never equals the non-null
                // gameId.
                clickIds.toLongOrNull() == gameId
            }
        }
    }
    // Overwrites the whole status, so only the last clicked game of the day is kept; clicking
    // another game makes the earlier one read as not clicked.
    fun saveGameClick(gameId: Long) {
        val curTime = TimeUtils.getDayString(System.currentTimeMillis())
        val curFreeGiftStatusStr = "$curTime,${gameId.toString()}"
        curFreeGiftStatus =  curFreeGiftStatusStr
    }

    private val showLudoNewStore = PreferenceItem("key_show_ludo_new", true)
    var showLudoNew by showLudoNewStore

    private val showFishingNewStore = PreferenceItem("key_show_fishing_new", true)
    var showFishingNew by showFishingNewStore

    private val gameIdStore = PreferenceItem("gameId", 0L)
    var gameId by gameIdStore


    private val showRoomSettingNewStore = PreferenceItem("key_show_room_setting_new", true)
    var showRoomSettingNew by showRoomSettingNewStore

    private val roomNewUserRewardCoinStore = PreferenceItem("key_room_new_user_reward_coin", 0L)
    var roomNewUserRewardCoin by roomNewUserRewardCoinStore

    private val showRoomNewUserRewardStore = PreferenceItem("key_show_room_new_user_reward", false)
    var showRoomNewUserReward by showRoomNewUserRewardStore
}
