/*
 * Holds the room module's route table: 24 paths mapped to room activities, dialogs and fragments,
 * built into one HashMap when the object is created and returned as-is by getRoutes. Most keys
 * start with "/room/", but "/room", "/room_list", "/room_create", "/explore" and
 * "/game/luck_number" do not. The prefix therefore does not mark every path this module owns.
 */
package com.lanlatix.frame.router

import com.lanlatix.weparty.room.RoomActivity
import com.lanlatix.weparty.room.anchor.dialog.HighPotentialTipDialog
import com.lanlatix.weparty.room.attr.setting.WelcomeMsgSettingActivity
import com.lanlatix.weparty.room.chat.view.ChatInputDialog
import com.lanlatix.weparty.room.chatroom.comp.MelsaLorChatMessageFragment
import com.lanlatix.weparty.room.create.RoomCreateActivity
import com.lanlatix.weparty.room.emotion.RoomEmotionPanelFragment
import com.lanlatix.weparty.room.emotion.MelsaLorEmotionPanelFragment
import com.lanlatix.weparty.room.gift.RoomGiftPanelFragment
import com.lanlatix.weparty.room.gift.RoomSendGiftListActivity
import com.lanlatix.weparty.room.gift.SendFreeGiftFeedbackDialog
import com.lanlatix.weparty.room.gift.SendGiftFromChatDialog
import com.lanlatix.weparty.room.liveover.LiveOverActivity
import com.lanlatix.weparty.room.lock.dialog.EnterRoomInputPasswordDialog
import com.lanlatix.weparty.room.lock.dialog.SetRoomPasswordDialog
import com.lanlatix.weparty.room.luckynumber.LuckNumberBottomDialog
import com.lanlatix.weparty.room.member.RoomMemberInfoFragment
import com.lanlatix.weparty.room.micseat.invite.MelsaLorInviteFragment
import com.lanlatix.weparty.room.playcenter.dialog.PlayGameRewardDialog
import com.lanlatix.weparty.room.roomlist.RoomListFragment
import com.lanlatix.weparty.room.roomlist.country.CountryRoomListFragment
import com.lanlatix.weparty.room.roomlist.explore.ExploreCountryRoomListFragment
import com.lanlatix.weparty.room.roomlist.explore.ExploreRoomListFragment
import com.lanlatix.weparty.room.roomlist.family.FamilyRoomListFragment

/**
 * Implements IRouterInit by supplying routeMap and holds no other state, so each new instance
 * builds an equal but separate map.
 */
class RouterInit_module_room : IRouterInit {
    /**
     * Keys match only as the exact, case-sensitive string, so "/room" and "/room_create" are
     * separate routes, and "/room/welcomeMsgSetting" is not found as "/room/welcomemsgsetting".
     * The order of entries in this literal has no effect, because hashMapOf does not keep
     * insertion order.
     */
    @JvmField
    val routeMap: Map<String, Class<*>> = hashMapOf(

        "/room" to RoomActivity::class.java,

        "/room/live_over" to LiveOverActivity::class.java,

        "/room/room_member_info" to RoomMemberInfoFragment::class.java,

        "/room/room_game_emotion" to MelsaLorEmotionPanelFragment::class.java,

        "/game/luck_number" to LuckNumberBottomDialog::class.java,

        "/room/high_potential_tip" to HighPotentialTipDialog::class.java,

        "/room/country_room_list" to CountryRoomListFragment::class.java,

        "/room/explore_country_room_list" to ExploreCountryRoomListFragment::class.java,

        "/room/send_gift_panel" to RoomGiftPanelFragment::class.java,

        "/room/reward_dialog" to PlayGameRewardDialog::class.java,

        "/room/welcomeMsgSetting" to WelcomeMsgSettingActivity::class.java,

        "/explore" to ExploreRoomListFragment::class.java,

        "/room_list" to RoomListFragment::class.java,

        "/room/sendGiftFromChatDialog" to SendGiftFromChatDialog::class.java,

        "/room/set_room_password" to SetRoomPasswordDialog::class.java,

        "/room/chat_input_dialog" to ChatInputDialog::class.java,

        "/room/enter_room_input_password" to EnterRoomInputPasswordDialog::class.java,

        "/room/room_game_chat_message" to MelsaLorChatMessageFragment::class.java,

        "/room/family_room_list" to FamilyRoomListFragment::class.java,

        "/room/freeGiftFeedback" to SendFreeGiftFeedbackDialog::class.java,

        "/room/room_emotion" to RoomEmotionPanelFragment::class.java,

        "/room/send_gift_list" to RoomSendGiftListActivity::class.java,

        "/room/game_invite" to MelsaLorInviteFragment::class.java,

        "/room_create" to RoomCreateActivity::class.java,

    )

    /**
     * Returns the same map object on each call; no copy is made here, so callers see the instance
     * built at construction.
     */
    override fun getRoutes(): Map<String, Class<*>> = routeMap
}
