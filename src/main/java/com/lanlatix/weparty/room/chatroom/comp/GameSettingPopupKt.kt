/*
 * Shows a game settings popup with sound, vibration and rule rows, plus an optional exit row, and
 * each row reports its MelsaLorSetting through onItemClick. The sound and vibration rows read
 * their state from getSoundManager() when the popup is built and again right after each click. The
 * callback must therefore apply the toggle synchronously for the icon and label to show the new
 * state. When showExit is false, the exit row is hidden and the rule row takes the bottom-item
 * background.
 */
package com.lanlatix.weparty.room.chatroom.comp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.room.binding.GameSettingBinding
import app.ui.utils.dpToPx
import app.ui.utils.setGone
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.zalvovo.data.Game
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.sound.manager.getSoundManager
import com.qmuiteam.qmui.widget.popup.QMUIPopup
import com.qmuiteam.qmui.widget.popup.QMUIPopups

fun showGameSettingPopup(
    game: Game,
    context: Context?,
    anchor: View,
    showExit: Boolean,
    onItemClick: ((MelsaLorSetting) -> Unit)?
): QMUIPopup? {
    context ?: return null
    val settingView = GameSettingBinding.inflate(LayoutInflater.from(context), null, false)
    // The initial icon and label mirror the sound manager's current state. The same branch is
    // repeated in the click listener below.
    if (getSoundManager().isSoundOpen) {
        settingView.ivSound.setImageResource(R.drawable.room_game_setting_item_sound_on_sel)
        settingView.tvSound.text = ResourceUtils.getString(R.string.room_game_sound_on)
    } else {
        settingView.ivSound.setImageResource(R.drawable.room_game_setting_item_sound_off_sel)
        settingView.tvSound.text = ResourceUtils.getString(R.string.room_game_sound_off)
    }
    settingView.clSound.setOnClickListener {
        // The callback runs first and the state is read again afterwards. With a null callback
        // nothing toggles, and the row redraws its unchanged state.
        onItemClick?.invoke(MelsaLorSetting.SOUND)
        if (getSoundManager().isSoundOpen) {
            settingView.ivSound.setImageResource(R.drawable.room_game_setting_item_sound_on_sel)
            settingView.tvSound.text = ResourceUtils.getString(R.string.room_game_sound_on)
        } else {
            settingView.ivSound.setImageResource(R.drawable.room_game_setting_item_sound_off_sel)
            settingView.tvSound.text = ResourceUtils.getString(R.string.room_game_sound_off)
        }
    }

    if (getSoundManager().isVibrationOn) {
        settingView.ivVibration.setImageResource(R.drawable.room_game_setting_item_vibration_on_sel)
        settingView.tvVibration.text = ResourceUtils.getString(R.string.room_game_shock_on)
    } else {
        settingView.ivVibration.setImageResource(R.drawable.room_game_setting_item_vibration_off_sel)
        settingView.tvVibration.text = ResourceUtils.getString(R.string.room_game_shock_off)
    }
    settingView.clVibration.setOnClickListener {
        // The vibration row follows the same pattern as sound: notify first, then redraw from the
        // manager's state.
        onItemClick?.invoke(MelsaLorSetting.VIBRATION)
        if (getSoundManager().isVibrationOn) {
            settingView.ivVibration.setImageResource(R.drawable.room_game_setting_item_vibration_on_sel)
            settingView.tvVibration.text = ResourceUtils.getString(R.string.room_game_shock_on)
        } else {
            settingView.ivVibration.setImageResource(R.drawable.room_game_setting_item_vibration_off_sel)
            settingView.tvVibration.text = ResourceUtils.getString(R.string.room_game_shock_off)
        }
    }

    settingView.clRule.setOnClickListener {
        onItemClick?.invoke(MelsaLorSetting.RULE)
    }
    // The exit row only gets a click listener when it is made visible.
    if (showExit) {
        settingView.clExit.setVisible()
        settingView.clExit.setOnClickListener {
            onItemClick?.invoke(MelsaLorSetting.EXIT)
        }
    } else {
        // With exit hidden, the rule row is the last item, so it gets the bottom-item background.
        settingView.clRule.setBackgroundResource(R.drawable.room_game_setting_item_bottom_bg_sel)
        settingView.clExit.setGone()
    }
    // The popup is 125dp wide. The transparent color comes from the app-level R class, not the
    // room module R imported here.
    return QMUIPopups.popup(context, dpToPx(125))
        .preferredDirection(1)
        .arrow(false)
        .borderWidth(0)
        .radius(dpToPx(4))
        .bgColor(ResourceUtils.getColor(com.lanlatix.weparty.R.color.transparent))
        .view(settingView.root)
        .dimAmount(0F)
        .onDismiss { }
        .show(anchor)
}
