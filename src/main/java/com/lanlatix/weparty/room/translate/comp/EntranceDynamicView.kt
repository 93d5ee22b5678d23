/*
 * Binds a RoomTranslateEntranceView to a given view id within shared DynamicLayers.
 */
package com.lanlatix.weparty.room.translate.comp

import com.lanlatix.weparty.commonui.layout.DynamicLayers
import com.lanlatix.weparty.commonui.layout.IDynamicView

class EntranceDynamicView(
  layers: DynamicLayers<*, *>,
  viewId: Int
) : IDynamicView<RoomTranslateEntranceView>(layers, viewId)
