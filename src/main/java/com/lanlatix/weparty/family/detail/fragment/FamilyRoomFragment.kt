package com.lanlatix.weparty.family.detail.fragment

import android.os.Bundle
import com.lanlatix.weparty.room.roomlist.family.FamilyRoomListFragment

/** The family page's room tab: the room list of "/room/family_room_list" for the family "family_id". */
object FamilyRoomFragment {
    fun newInstance(familyId: Long) = FamilyRoomListFragment().apply { arguments = Bundle().apply { putLong("family_id", familyId) } }
}
