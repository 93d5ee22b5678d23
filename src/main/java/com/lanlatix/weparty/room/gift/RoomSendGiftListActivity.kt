package com.lanlatix.weparty.room.gift

import android.os.Bundle
import android.view.View
import app.room.binding.SendGiftListBinding
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.gift.SendGiftPanelFragment

/**
 * The room's gift list on a page of its own ("/room/send_gift_list"): the gift panel's sending part
 * (the gifts, the coins and send) over the page's root.
 */
class RoomSendGiftListActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = SendGiftListBinding.inflate(layoutInflater)
        binding.root.id = View.generateViewId()
        setContentView(binding.root)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(binding.root.id, SendGiftPanelFragment()).commitNow()
        }
    }
}
