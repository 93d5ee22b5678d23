/*
 * Builds the views and ConstraintLayout parameters for the chat room's dynamic layer, keyed by
 * view resource id. createView and createLayoutParams switch over the same eighteen ids. A caller
 * can ask for a view by id and then for the params that place it, so an id added to one method
 * needs a matching branch in the other. Neither method keeps state, and each call creates a new
 * object. An id outside the list ends in an error that carries the id's resource name.
 */
package com.lanlatix.weparty.room.chatroom.page.chat

import android.content.Context
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView

import app.ui.utils.dpToPx

import com.lanlatix.frame.effect.view.EffectView
import com.lanlatix.weparty.commonui.layout.DynamicLayerLayoutParamsNotDefineError
import com.lanlatix.weparty.commonui.layout.DynamicLayerViewNotDefineError
import com.lanlatix.weparty.commonui.layout.DynamicViewFactory
import com.lanlatix.weparty.effect.WeAnimView
import com.lanlatix.weparty.module.gift.effect.SendGiftNoticeLayout
import com.lanlatix.weparty.module.gift.view.SendGiftComboView
import com.lanlatix.weparty.room.R
import com.lanlatix.weparty.room.norvovo.widget.RoomNorvoVoDragView
import com.lanlatix.weparty.room.danmaku.view.DanmakuView
import com.lanlatix.weparty.room.gift.widget.GiftFallingLayout
import com.lanlatix.weparty.room.gift.widget.StaticGiftEffectLayout
import com.lanlatix.weparty.room.roomtask.RoomTaskView
import com.lanlatix.weparty.room.translate.comp.RoomVoiceTranslateDragContainer
import com.lanlatix.weparty.room.widget.EdgeFlashEffectView
import com.opensource.svgaplayer.WenextSvgaView

/**
 * 房间内动态层view的创建
 */
class ChatRoomDynamicLayerFactory : DynamicViewFactory<ConstraintLayout.LayoutParams> {

    /**
     * Returns a fresh view for the id, with the caller choosing V. The cast at the end is
     * unchecked, so if V does not match the class built by the branch, the ClassCastException
     * appears where the caller uses the result, not inside this method.
     */
    override fun <V : View> createView(id: Int, context: Context): V {
        val result = when (id) {
            R.id.id_chat_room_danmaku_view -> DanmakuView(context)

            R.id.id_chat_room_room_pk_anim_view -> WenextSvgaView(context)

            R.id.id_chat_room_task_view -> RoomTaskView(context)

            R.id.id_chat_room_betting_pk_view -> RoomNorvoVoDragView(context)

            R.id.id_chat_room_gift_combo_view -> SendGiftComboView(context)

            R.id.id_chat_room_gift_notice_view -> SendGiftNoticeLayout(context)

            R.id.id_chat_room_gift_flow_light_effect_view -> EdgeFlashEffectView(context)

            R.id.id_chat_room_gift_static_effect_view -> StaticGiftEffectLayout(context)

            // Gift effect, gift banner, car effect and reward all get a plain EffectView. Flow
            // light and car edge flash both get an EdgeFlashEffectView. What sets them apart on
            // screen is only the params that createLayoutParams gives each id.
            R.id.id_chat_room_gift_effect_view -> EffectView(context)

            R.id.id_chat_room_gift_banner_view -> EffectView(context)

            R.id.id_chat_room_car_edge_flash_effect_view -> EdgeFlashEffectView(context)

            R.id.id_chat_room_car_effect_view -> EffectView(context)

            R.id.id_chat_room_reward_view -> EffectView(context)

            R.id.id_chat_room_gift_falling_down_view -> GiftFallingLayout(context)

            // Treasure gift and headline both get an empty FragmentContainerView, which shows
            // nothing until a fragment is placed in it.
            R.id.id_chat_room_treasure_gift_view -> FragmentContainerView(context)

            R.id.id_chat_room_headline_view -> FragmentContainerView(context)

            R.id.id_chat_room_enter_effect_view -> WeAnimView(context)

            R.id.id_chat_room_voice_translate_view -> RoomVoiceTranslateDragContainer(context)

            else -> {
                // getResourceName throws Resources.NotFoundException for a value that names no
                // resource. The custom error below is therefore reached only for real resource ids
                // that have no branch.
                val resourceName = context.resources.getResourceName(id)
                throw DynamicLayerViewNotDefineError(resourceName)
            }
        }
        return result as V
    }

    /**
     * Gives each id its placement in the parent ConstraintLayout. A width or height of 0 means
     * match constraints, so that side of the view takes its size from the edges it is tied to. The
     * id_room_* ids point at sibling views, which must sit in the same ConstraintLayout for those
     * constraints to resolve.
     */
    override fun createLayoutParams(id: Int, context: Context): ConstraintLayout.LayoutParams {
        val result = when (id) {
            R.id.id_chat_room_danmaku_view -> {
                // The view spans the full width and is 250 tall. Its top is the mic seat's top
                // plus 90, so it starts 90 below the seat's top edge, not below the seat's bottom.
                ConstraintLayout.LayoutParams(0, dpToPx(250)).also {
                    it.topMargin = dpToPx(90)
                    it.topToTop = R.id.id_room_mic_seat
                    it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }
            R.id.id_chat_room_room_pk_anim_view -> {
                ConstraintLayout.LayoutParams(dpToPx(220), dpToPx(100)).also {
                    it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    // The view is tied to all four parent edges, so the bias splits the free
                    // vertical space 40 to 60. For example, a parent 800 tall leaves 700 free,
                    // which puts the view's top at 280.
                    it.verticalBias = 0.4f
                }
            }
            R.id.id_chat_room_task_view -> {
                // The view is tied between the mic seat's bottom and the chat message's top, so it
                // is centred in that gap. Its width is the parent width minus the margins: a
                // parent 360 wide gives 360 − 12 − 112 = 236.
                ConstraintLayout.LayoutParams(0, dpToPx(76)).also {
                    it.marginStart = dpToPx(12)
                    it.marginEnd = dpToPx(112)
                    it.topMargin = dpToPx(5)
                    it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    it.bottomToTop = R.id.id_room_chat_message
                    it.topToBottom = R.id.id_room_mic_seat
                }
            }
            R.id.id_chat_room_betting_pk_view -> {
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).also {
                    it.topToTop = R.id.id_room_chat_message
                    it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    // constrainedWidth stops the wrap-content width from growing past the parent
                    // edges. horizontalBias 0 pins the view to the start edge whenever it is
                    // narrower than the parent.
                    it.constrainedWidth = true
                    it.horizontalBias = 0.0f
                }
            }
            R.id.id_chat_room_gift_combo_view -> {
                // A fixed 89 square with only a bottom and an end constraint. It sits 4 above the
                // bottom bar and 8 to the start side of the bottom-right layout.
                ConstraintLayout.LayoutParams(dpToPx(89), dpToPx(89)).also {
                    it.marginEnd = dpToPx(8)
                    it.bottomMargin = dpToPx(4)
                    it.bottomToTop = R.id.id_room_bottom_bar
                    it.endToStart = R.id.id_room_bottom_right_layout
                }
            }
            R.id.id_chat_room_gift_notice_view -> {
                // Fills the whole width of the band from the top bar's bottom to the bottom bar's
                // top.
                ConstraintLayout.LayoutParams(0, 0).also {
                    it.topToBottom = R.id.id_room_top_bar
                    it.bottomToTop = R.id.id_room_bottom_bar
                    it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }
            R.id.id_chat_room_gift_flow_light_effect_view -> {
                // Size 0 by 0 with all four edges tied to the parent makes the view fill the
                // parent. The static, gift effect, car edge flash, car effect, falling and enter
                // effect branches repeat these same params.
                ConstraintLayout.LayoutParams(0, 0).also {
                    it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }
            R.id.id_chat_room_gift_static_effect_view -> {
                ConstraintLayout.LayoutParams(0, 0).also {
                    it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }
            R.id.id_chat_room_gift_effect_view -> {
                ConstraintLayout.LayoutParams(0, 0).also {
                    it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }
            R.id.id_chat_room_gift_banner_view -> {
                // Banner and reward both use a full-width strip 36 tall, measured from the parent
                // top. The banner starts 9 down and the reward 52 down, so they do not overlap: 9
                // + 36 = 45, which is less than 52.
                ConstraintLayout.LayoutParams(0, dpToPx(36)).also {
                    it.topMargin = dpToPx(9)
                    it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }
            R.id.id_chat_room_car_edge_flash_effect_view -> {
                ConstraintLayout.LayoutParams(0, 0).also {
                    it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }
            R.id.id_chat_room_car_effect_view -> {
                ConstraintLayout.LayoutParams(0, 0).also {
                    it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }
            R.id.id_chat_room_reward_view -> {
                ConstraintLayout.LayoutParams(0, dpToPx(36)).also {
                    it.topMargin = dpToPx(52)
                    it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }
            R.id.id_chat_room_gift_falling_down_view -> {
                ConstraintLayout.LayoutParams(0, 0).also {
                    it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }
            R.id.id_chat_room_treasure_gift_view -> {
                // Full width and 460 tall, anchored to the parent's bottom with no top constraint,
                // so it grows upward from the bottom edge.
                ConstraintLayout.LayoutParams(0, dpToPx(460)).also {
                    it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }
            R.id.id_chat_room_headline_view -> {
                // Full width, with the height following its content and the top 32 below the
                // parent top.
                ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT).also {
                    it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    it.topMargin = dpToPx(32)
                }
            }
            R.id.id_chat_room_enter_effect_view -> {
                ConstraintLayout.LayoutParams(0, 0).also {
                    it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }
            R.id.id_chat_room_voice_translate_view -> {
                // Fills the full width from the bottom of the top-left layout down to the top of
                // the bottom bar.
                ConstraintLayout.LayoutParams(0, 0).also {
                    it.topToBottom = R.id.id_room_top_left_layout
                    it.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    it.bottomToTop = R.id.id_room_bottom_bar
                }
            }
            else -> {
                // Same fallback as in createView but with the layout-params error, so the message
                // shows which of the two methods had no branch for the id.
                val resourceName = context.resources.getResourceName(id)
                throw DynamicLayerLayoutParamsNotDefineError(resourceName)
            }
        }
        return result
    }
}
