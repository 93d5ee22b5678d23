/*
 * Drives the room's translate-setting entrance from the activity-scoped TranslateViewModel. When
 * the comp binds, it checks whether auto-translate is enabled; if so it shows the entrance and
 * attaches a throttled click that opens the translate switch dialog, otherwise it invalidates the
 * entrance. The check runs only from onBind.
 */
package com.lanlatix.weparty.room.translate.comp

import androidx.lifecycle.LifecycleOwner
import com.lanlatix.frame.mvvm.viewmodel.activityViewModels
import com.lanlatix.frame.util.throttleClick
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.layout.DynamicLayers
import com.lanlatix.weparty.module.language.TranslateViewModel
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.base.BaseRoomComp
import com.lanlatix.weparty.room.translate.dialog.RoomChangeTranslateSwitchDialog
import com.lanlatix.frame.base.unsafeLazy

class RoomTranslateSettingComp(
  lifecycleOwner: LifecycleOwner,
  val dynamicLayers: DynamicLayers<*, *>,
) : BaseRoomComp(lifecycleOwner) {

  override val enabled: Boolean
    get() = true

  /**
   * Created on first access inside updateUI; both branches reach it.
   */
  private val entranceView by unsafeLazy {
    EntranceDynamicView(dynamicLayers, R.id.id_chat_room_translate_setting_view)
  }

  private val translateViewModel by activityViewModels<TranslateViewModel>()

  override fun onBind() {
    updateUI()
  }

  private fun updateUI() {
    if (translateViewModel.isAutoTranslateEnabled()) {
      entranceView.show()
      entranceView.withView {
        it.throttleClick {
          // The dialog is created through its no-argument constructor and shown with no arguments.
          val dialog = RoomChangeTranslateSwitchDialog::class.java.newInstance() as BaseDialogFragment
          dialog.arguments = null
          dialog.show(fragmentManager)
        }
      }
    } else {
      // Only reached when auto-translate is off, so no click handler is attached here.
      entranceView.invalidateView()
    }
  }
}
