/*
 * Puts the package fragment into its container when the panel's views are set up.
 */
package com.lanlatix.weparty.room.emotion

import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.room.R

/** The game room's emotion panel ("/room/room_game_emotion"): it shows the emotion packages. */
class MelsaLorEmotionPanelFragment : BottomDialogFragment(R.layout.fragment_room_game_emotion_panel) {

    override fun initViews() {
        super.initViews()
        // Checking first keeps a fragment the child manager restored from being replaced;
        // commitNow adds a new one before initViews returns.
        if (childFragmentManager.findFragmentById(R.id.fv_emotion_package) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.fv_emotion_package, MelsaLorEmotionPackageFragment())
                .commitNow()
        }
    }
}
