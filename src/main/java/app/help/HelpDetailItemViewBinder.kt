/*
 * Binds one report record into a row of a help list. The bind step chooses between a room report
 * and a user report, builds the description with or without a reason, and styles the action button
 * from the status code. A room report shows a rounded-corner cover and its button opens the room.
 * A user report shows a circular avatar and its button opens the profile. The click handlers in
 * the companion find the hosting activity from the row view and continue only when it is a
 * FragmentActivity, then go to the room, the profile, or the penalize dialog of the
 * activity-scoped HelpListViewModel.
 */
package app.help

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.utils.getBaseActivity
import app.ui.utils.setInvisible
import app.ui.utils.setVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseViewHolder
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeBinder
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import com.lanlatix.weparty.module.room.data.JoinRoomFrom
import com.lanlatix.weparty.module.zalrirel.data.ReportReason
import com.lanlatix.weparty.module.zalrirel.data.UserForHelpInfo
import com.lanlatix.weparty.zalrirel.R
import com.lanlatix.weparty.zalrirel.viewmodel.HelpListViewModel
import com.facebook.drawee.generic.RoundingParams
import zalrirel.binding.ItemHelpDetailBinding

class HelpDetailItemViewBinder :
    MultiTypeBinder<HelpDetailItemData, BaseViewHolder<ItemHelpDetailBinding>>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder<ItemHelpDetailBinding> {
        return BaseViewHolder(ItemHelpDetailBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<ItemHelpDetailBinding>,
        item: HelpDetailItemData
    ) {
        // isReportRoom picks the branch; each branch sets the image shape, image, button target
        // and description text for its kind.
        if (item.data.isReportRoom) {
            //举报房间
            holder.binding.ivReport.setIsAsCircle(false)
            // 配置roundingParams
            val hierarchy = holder.binding.ivReport.hierarchy
            // A fresh RoundingParams with corners of avatarRadius (4dp converted to pixels) gives
            // the cover rounded corners, since the circle shape was turned off just above.
            val roundingParams = RoundingParams()
            roundingParams.setCornersRadius(avatarRadius.toFloat())
            hierarchy.roundingParams = roundingParams
            holder.binding.ivReport.setImageUrl(item.data.reportedRoomCover)

            // 跳房间
            holder.binding.btnAction.setOnClickListener { onRoomClick(holder, this, item, it) }
            // fromType returns null for a reasonType it does not map, so the let block is skipped
            // and unit stays null; a known reason sets the text with its description and yields
            // Unit.
            val unit = ReportReason.fromType(item.data.reasonType)?.let { reason ->
                holder.binding.tvDesc.text =
                    ResourceUtils.getString(
                        R.string.user_help_desc_with_reason,
                        item.data.reportedRoomName ?: item.data.reportedRoomId.toString(),
                        reason.reportReasonDesc
                    )
                // A non-null result here tells the elvis below that the text is already set.
                Unit
            }
            // Runs only when no reason was found; the room name falls back to the room id as text,
            // e.g. a null name with id 1234 shows "1234".
            unit ?: run {
                holder.binding.tvDesc.text =
                    ResourceUtils.getString(
                        R.string.user_help_desc,
                        item.data.reportedRoomName ?: item.data.reportedRoomId.toString()
                    )
            }
        } else {
            //举报人
            holder.binding.ivReport.setIsAsCircle(true)
            holder.binding.ivReport.setImageUrl(item.data.reportedUrl)
            // 跳profile
            holder.binding.btnAction.setOnClickListener { onReportClick(holder, this, item, it) }
            // Same reason lookup as the room branch, with the user's name or uid as the subject.
            val unit = ReportReason.fromType(item.data.reasonType)?.let { reason ->
                holder.binding.tvDesc.text =
                    ResourceUtils.getString(
                        R.string.user_help_desc_with_reason,
                        item.data.reportedName ?: item.data.reportedUid.toString(),
                        reason.reportReasonDesc
                    )
                Unit
            }
            // Fallback without a reason; a null reportedName shows the uid digits instead.
            unit ?: run {
                holder.binding.tvDesc.text =
                    ResourceUtils.getString(
                        R.string.user_help_desc,
                        item.data.reportedName ?: item.data.reportedUid.toString()
                    )
            }
        }
        // Status decides the button look: 0 gets the "go" text, go background, white text and a
        // visible penalize icon; 2 gets the "not handle" text; any other value gets the "done"
        // text. Both of these use the done background and grey text.
        when (item.data.status) {
            0 -> {
                holder.binding.btnAction.text = ResourceUtils.getString(R.string.user_help_action_go)
                holder.binding.btnAction.setBackgroundResource(R.drawable.btn_user_help_go)
                // 白色
                holder.binding.btnAction.setTextColor(
                    ResourceUtils.getColor(
                        com.lanlatix.weparty.R.color.color_FFFFFF
                    )
                )
                // The penalize icon is shown only for status 0; the other branches hide it, so a
                // recycled row never keeps a stale icon.
                holder.binding.ivPenalizeAction.setVisible()
            }

            2 -> {
                holder.binding.btnAction.text =
                    ResourceUtils.getString(R.string.user_help_action_not_handle)
                holder.binding.btnAction.setBackgroundResource(R.drawable.btn_user_help_done)
                holder.binding.btnAction.setTextColor(
                    ResourceUtils.getColor(
                        com.lanlatix.weparty.R.color.color_CCCCCC
                    )
                )
                holder.binding.ivPenalizeAction.setInvisible()
            }

            else -> {
                holder.binding.btnAction.text = ResourceUtils.getString(R.string.user_help_action_done)
                holder.binding.btnAction.setBackgroundResource(R.drawable.btn_user_help_done)
                holder.binding.btnAction.setTextColor(
                    ResourceUtils.getColor(
                        com.lanlatix.weparty.R.color.color_CCCCCC
                    )
                )
                holder.binding.ivPenalizeAction.setInvisible()
            }
        }
        // The listener is attached on every bind, whatever the status; only status 0 leaves the
        // icon visible.
        holder.binding.ivPenalizeAction.setOnClickListener { onActionClick(holder, this, item, it) }
    }

    /**
     * ViewModelProvider returns the HelpListViewModel already stored for this owner or creates
     * one, so every row in the same activity talks to one instance.
     */
    private fun requestHelp(owner: ViewModelStoreOwner, helpInfo: UserForHelpInfo) {
        ViewModelProvider(owner)[HelpListViewModel::class.java].showPenalizeActionDialog(helpInfo)
    }

    /**
     * Opens the profile route with the reported uid under the "extra_uid" key.
     */
    private fun openUserProfile(context: Context, uid: Long) {
        Router.build(context, "/userProfile")
            .putExtra("extra_uid", uid)
            .navigate()
    }

    /**
     * Room entry is tagged with the USER_HELP_LIST join source so the room knows it was opened
     * from this list.
     */
    private fun openRoom(context: Context, roomId: Long) {
        Router.build(context, "/room")
            .putExtra("extra_enter_room_info", EnterRoomInfo(roomId, JoinRoomFrom.USER_HELP_LIST.from))
            .navigate()
    }

    companion object {
        /**
         * Computed once when the companion is first used and shared by all binds.
         */
        private val avatarRadius = ScreenUtils.dp(4f)

        /**
         * Resolves the activity from the row's root view; if none is found or it is not a
         * FragmentActivity, the click does nothing. The binder is passed in because companion code
         * has no instance.
         */
        private fun onActionClick(
            holder: BaseViewHolder<ItemHelpDetailBinding>,
            binder: HelpDetailItemViewBinder,
            item: HelpDetailItemData,
            view: View
        ) {
            holder.binding.root.getBaseActivity()?.let { baseActivity ->
                (baseActivity as? FragmentActivity)?.let { activity ->
                    binder.requestHelp(activity, item.data)
                }
            }
        }

        /**
         * Same activity lookup, then opens the reported user's profile by reportedUid.
         */
        private fun onReportClick(
            holder: BaseViewHolder<ItemHelpDetailBinding>,
            binder: HelpDetailItemViewBinder,
            item: HelpDetailItemData,
            view: View
        ) {
            holder.binding.root.getBaseActivity()?.let { baseActivity ->
                (baseActivity as? FragmentActivity)?.let { activity ->
                    binder.openUserProfile(activity, item.data.reportedUid)
                }
            }
        }

        /**
         * Same activity lookup, then enters the reported room by reportedRoomId.
         */
        private fun onRoomClick(
            holder: BaseViewHolder<ItemHelpDetailBinding>,
            binder: HelpDetailItemViewBinder,
            item: HelpDetailItemData,
            view: View
        ) {
            holder.binding.root.getBaseActivity()?.let { baseActivity ->
                (baseActivity as? FragmentActivity)?.let { activity ->
                    binder.openRoom(activity, item.data.reportedRoomId)
                }
            }
        }
    }
}
