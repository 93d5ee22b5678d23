package com.lanlatix.weparty.level

import android.os.Bundle
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.R

/** Tells the user how many coins a game handed back ("extra_coin_amount", as text). */
class GameAwCompensateDialog : LevelNoticeDialog() {
    override fun level(args: Bundle): CharSequence? = args.getString("extra_coin_amount")

    override fun message(args: Bundle): CharSequence? = args.getString("extra_coin_amount")?.let {
        ResourceUtils.getString(R.string.level_game_aw_compensate, it)
    }
}
