/*
 * Shows the more-actions menus for reporting a user or a room and for managing the blacklist and
 * friendship, on top of whichever activity is current. Each public entry point first gathers
 * state: blacklist status from FollowModule and, for profiles, friend status from FriendModule. It
 * then builds a CommonTextActionDialog on the main dispatcher. The dialog's click listener routes
 * each choice to a report dialog fetched from Router by path, a confirmation dialog, or a
 * blacklist change, and most choices also send a ProfileMenuStatEvent. Blacklist changes run in
 * their own coroutines and toast the API result.
 */
package com.lanlatix.weparty.zalrirel.manager

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelStoreOwner
import app.level.log.ToastHelper
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.frame.BaseFrame
import com.lanlatix.frame.frame.BaseListener
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.frame.util.AppUtil
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.dialogfragment.CommonTextActionDialog
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.module.follow.FollowModule
import com.lanlatix.weparty.module.friend.FriendModule
import com.lanlatix.weparty.module.friend.data.RelationshipStatus
import com.lanlatix.weparty.module.friend.data.RelationshipType
import com.lanlatix.weparty.module.profile.stat.ProfileMenuStatEvent
import com.lanlatix.weparty.module.zalrirel.data.ReportFrom
import com.lanlatix.weparty.module.zalrirel.data.ReportType
import com.lanlatix.weparty.zalrirel.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import platform.ApiResult

/**
 * Keeps no fields of its own. Every menu reads the current activity when its coroutine runs, so
 * the menu attaches to whatever activity is in front at that moment.
 */
class ReportManager : BaseFrame<BaseListener>() {
    companion object {
    }

    /**
     * Looks up the blacklist status, then the friend relationship, then switches to Main to show
     * the menu. Delete-friend is offered only when the menu comes from USER_PROFILE and the friend
     * lookup succeeds with Established. A failed lookup hides it. For example, a CHAT_MESSAGE menu
     * for an established friend has no delete action.
     */
    fun showReportUserDialog(reportedUid: Long, reportFrom: ReportFrom, reportType:ReportType) {
        launch {
            val isInBlackList = isInBlackList(reportedUid)
            // A missing current activity, or one that is not a FragmentActivity, ends the call
            // silently. The blacklist lookup has already run by then.
            val activity = AppUtil.currentActivity() as? FragmentActivity ?: return@launch
            val relationshipStatusResult =
                FriendModule.getRelationshipStatus(reportedUid, RelationshipType.Friend)
            var isShowDelAction = false
            if (reportFrom == ReportFrom.USER_PROFILE && relationshipStatusResult is ApiResult.Success && relationshipStatusResult.data == RelationshipStatus.Established) {
                isShowDelAction = true
            }
            val fragmentManager = activity.supportFragmentManager
            // Building and showing the dialog touches the FragmentManager, so it is moved to the
            // main dispatcher after the lookups.
            launch(Dispatchers.Main) {
                showReportUserActionDialog(
                    activity,
                    fragmentManager,
                    reportedUid,
                    showReport = true,
                    type = reportType,
                    from = reportFrom,
                    showBlackList = true,
                    isInBlackList = isInBlackList,
                    showDelFriend = isShowDelAction
                )
            }
        }
    }

    /**
     * Builds its own menu instead of using showReportUserActionDialog, so its report action opens
     * /im_report with only the uid. It offers no delete-friend action. The whole body, including
     * the blacklist lookup, runs in a coroutine on Main.
     */
    fun showReportImSessionDialog(blocked: Boolean, reportedUid: Long, showReportAction: Boolean) {
        launch(Dispatchers.Main) {
            val isInBlackList = isInBlackList(reportedUid)
            val activity = AppUtil.currentActivity() as? FragmentActivity ?: return@launch
            val fragmentManager = activity.supportFragmentManager
            val builder = CommonTextActionDialog.Builder()
            
                if (showReportAction) {
                    builder.addAction(
                        R.id.key_user_protect_report,
                        R.string.user_protect_report,
                    )
                }

                // Exactly one blacklist action is added, chosen by the current status. Because a
                // failed lookup counts as not blacklisted, a failure shows "add".
                if (isInBlackList) {
                    builder.addAction(
                        R.id.key_user_protect_remove_blacklist,
                        R.string.user_protect_remove_black_list,
                    )
                } else {
                    builder.addAction(
                        R.id.key_user_protect_add_blacklist,
                        R.string.user_protect_add_to_black_list,
                    )
                }

            builder.setOnActionClickListener(object : CommonTextActionDialog.OnActionClickListener {
                override fun onActionClick(action: Int) {
                    if (action == R.id.key_user_protect_im_limit) {
                        Router.navigate(activity, "/im_limit")
                            .start()
                    } else if (action == R.id.key_user_protect_report) {
                        // When Router has no fragment for the path, the click does nothing.
                        val dialog =
                            Router.getFragment("/im_report") as BaseDialogFragment?
                        if (dialog != null) {
                            val bundle = Bundle()
                            bundle.putLong("extra_uid", reportedUid)
                            dialog.arguments = bundle
                            dialog.show(fragmentManager)
                        }
                    } else if (action == R.id.key_user_protect_add_blacklist) {
                        // The stat is sent when the menu item is clicked, before confirmation, so
                        // it is counted even if the user cancels.
                        val statEvent = ProfileMenuStatEvent(CommonEventValue.Action.BTN_CLICK)
                        statEvent.button.setValue(ProfileMenuStatEvent.Btn.ADD_BLOCKED_LIST)
                        statEvent.reportNow()
                        // The blacklist is changed only on confirm. The cancel listener is empty,
                        // and the dialog can also be dismissed.
                        val dialog = CommonDialog.CommonDialogBuilder()
                            .setTitle(ResourceUtils.getString(R.string.user_protect_add_black_confirm_title))
                            .setMessage(ResourceUtils.getString(R.string.user_protect_add_black_confirm))
                            .setOnConfirmListener { addToBlackList(reportedUid) }
                            .setOnCancelListener { }
                            .setCancelable(true).build()
                        dialog.show(fragmentManager, "AddBlackListConfirm")

                    } else if (action == R.id.key_user_protect_remove_blacklist) {
                        // Removal runs at once with no confirmation step. The stat follows the
                        // request, which is launched and not awaited.
                        deleteBlackList(reportedUid)
                        val statEvent = ProfileMenuStatEvent(CommonEventValue.Action.BTN_CLICK)
                        statEvent.button.setValue(ProfileMenuStatEvent.Btn.REMOVE_BLOCKED_LIST)
                        statEvent.reportNow()
                    }
                }
            })
            builder.build().show(fragmentManager, "IMSessionMoreDialog")
        }
    }

    /**
     * Same flow as showReportUserDialog, but it skips the friend lookup, never offers
     * delete-friend, and passes contents on as the report items.
     */
    fun showReportUserChatDialog(
        reportedUid: Long,
        reportFrom: ReportFrom,
        reportType:ReportType,
        contents: List<String>
    ) {
        launch {
            val isInBlackList = isInBlackList(reportedUid)
            val activity = AppUtil.currentActivity() as? FragmentActivity ?: return@launch
            val fragmentManager = activity.supportFragmentManager
            launch(Dispatchers.Main) {
                showReportUserActionDialog(
                    activity,
                    fragmentManager,
                    reportedUid,
                    showReport = true,
                    type = reportType,
                    from = reportFrom,
                    showBlackList = true,
                    isInBlackList = isInBlackList,
                    showDelFriend = false,
                    list = contents
                )
            }
        }
    }

    /**
     * A room menu has no uid and no blacklist action, so only "report" appears. The type is ROOM
     * only for ROOM_DETAIL; for example, ROOM_MEMBER gives OTHER.
     */
    fun showReportRoomDialog(reportedRoomId: Long, reportFrom: ReportFrom) {
        launch(Dispatchers.Main) {
            val activity = AppUtil.currentActivity() as? FragmentActivity ?: return@launch
            val fragmentManager = activity.supportFragmentManager
            val reportType = when (reportFrom) {
                ReportFrom.ROOM_DETAIL -> ReportType.ROOM
                else -> ReportType.OTHER
            }
            // uid stays null. For ROOM_DETAIL the report dialog therefore gets extra_uid 0 and
            // extra_room_id set to the room id.
            showReportUserActionDialog(
                activity,
                fragmentManager,
                roomId = reportedRoomId,
                showReport = true,
                type = reportType,
                from = reportFrom,
                showBlackList = false
            )
        }
    }

    /**
     * Only a successful lookup reporting true counts as blacklisted.
     */
    private suspend fun isInBlackList(uid: Long): Boolean {
        val result = FollowModule.getBlackListStatus(uid, true)
        // A failed lookup reads as not blacklisted, so the menu then offers "add to blacklist".
        return result is ApiResult.Success && result.data
    }

    /**
     * Actions are added in this order: report, one blacklist action (remove if already listed,
     * otherwise add), then delete-friend. Each is conditional on its flag. Omitted arguments
     * default to null ids, type OTHER, no items, and no delete action.
     */
    private fun showReportUserActionDialog(
        viewModelStoreOwner: ViewModelStoreOwner,
        fragmentManager: FragmentManager,
        uid: Long? = null,
        roomId: Long? = null,
        showReport: Boolean,
        type: ReportType = ReportType.OTHER,
        from: ReportFrom,
        list: List<String>? = null,
        showBlackList: Boolean,
        isInBlackList: Boolean = false,
        showDelFriend: Boolean = false,
    ) {
        val builder = CommonTextActionDialog.Builder()
        if (showReport) {
            builder.addAction(
                R.id.key_user_protect_report,
                R.string.user_protect_report
            )
        }

        if (showBlackList) {
            if (isInBlackList) {
                builder.addAction(
                    R.id.key_user_protect_remove_blacklist,
                    R.string.user_protect_remove_black_list
                )
            } else {
                builder.addAction(
                    R.id.key_user_protect_add_blacklist,
                    R.string.user_protect_add_to_black_list
                )
            }
        }

        if (showDelFriend) {
            builder.addAction(
                R.id.key_user_protect_del_friend,
                R.string.user_del_friend
            )
        }

        builder.setOnActionClickListener(object : CommonTextActionDialog.OnActionClickListener {
            override fun onActionClick(action: Int) {
                // Report routing depends on from. SESSION_DETAIL opens /im_report with just the
                // uid. The six listed sources open /new_common_report with uid, room id, from,
                // type and items. Any other source opens /common_report without the room id.
                if (action == R.id.key_user_protect_report) {
                    when (from) {
                        ReportFrom.SESSION_DETAIL -> {
                            val dialog =
                                Router.getFragment("/im_report") as BaseDialogFragment?
                            if (dialog != null) {
                                val bundle = Bundle()
                                // A null uid, as on room menus, is sent as 0. The roomId below is
                                // handled the same way.
                                bundle.putLong("extra_uid", uid ?: 0)
                                dialog.arguments = bundle
                                dialog.show(fragmentManager)
                            }
                        }

                        ReportFrom.USER_PROFILE,
                        ReportFrom.ROOM_DETAIL,
                        ReportFrom.ROOM_MEMBER,
                        ReportFrom.CHAT_MESSAGE,
                        ReportFrom.IMAGE_PREVIEW,
                        ReportFrom.VIDEO_PREVIEW -> {
                            val dialog =
                                Router.getFragment("/new_common_report") as BaseDialogFragment?
                            if (dialog != null) {
                                val bundle = Bundle()
                                bundle.putLong("extra_uid", uid ?: 0)
                                bundle.putLong("extra_room_id", roomId ?: 0)
                                bundle.putSerializable("extra_report_from", from)
                                bundle.putSerializable("extra_report_type", type)
                                if (list != null) {
                                    // putStringArrayList needs an ArrayList, so the List is copied
                                    // into one. When list is null, the key is left out entirely.
                                    val reportItems = ArrayList<String>(list)
                                    bundle.putStringArrayList("extra_report_items", reportItems)
                                }
                                dialog.arguments = bundle
                                dialog.show(fragmentManager)
                            }
                        }

                        else -> {
                            val dialog =
                                Router.getFragment("/common_report") as BaseDialogFragment?
                            if (dialog != null) {
                                val bundle = Bundle()
                                bundle.putLong("extra_uid", uid ?: 0)
                                bundle.putSerializable("extra_report_from", from)
                                bundle.putSerializable("extra_report_type", type)
                                if (list != null) {
                                    val reportItems = ArrayList<String>(list)
                                    bundle.putStringArrayList("extra_report_items", reportItems)
                                }

                                dialog.arguments = bundle
                                dialog.show(fragmentManager)
                            }
                        }
                    }
                    // The report stat is sent even when Router returned no dialog and nothing was
                    // shown.
                    val statEvent = ProfileMenuStatEvent(CommonEventValue.Action.BTN_CLICK)
                    statEvent.button.setValue(ProfileMenuStatEvent.Btn.REPORT)
                    statEvent.reportNow()
                } else if (action == R.id.key_user_protect_add_blacklist) {
                    val statEvent = ProfileMenuStatEvent(CommonEventValue.Action.BTN_CLICK)
                    statEvent.button.setValue(ProfileMenuStatEvent.Btn.ADD_BLOCKED_LIST)
                    statEvent.reportNow()
                    val dialog = CommonDialog.CommonDialogBuilder()
                        .setTitle(ResourceUtils.getString(R.string.user_protect_add_black_confirm_title))
                        .setMessage(ResourceUtils.getString(R.string.user_protect_add_black_confirm))
                        .setOnConfirmListener { uid?.let { addToBlackList(it) } }
                        .setOnCancelListener { }
                        .setCancelable(true).build()
                    dialog.show(fragmentManager, "AddBlackListConfirm")

                } else if (action == R.id.key_user_protect_remove_blacklist) {
                    // A null uid skips the removal but still sends the stat.
                    uid?.let { deleteBlackList(it) }
                    val statEvent = ProfileMenuStatEvent(CommonEventValue.Action.BTN_CLICK)
                    statEvent.button.setValue(ProfileMenuStatEvent.Btn.REMOVE_BLOCKED_LIST)
                    statEvent.reportNow()
                } else if (action == R.id.key_user_protect_del_friend) {
                    // Confirming breaks the friend relationship through the view model owned by
                    // the activity passed in. If getViewModel returns null, nothing happens. This
                    // dialog has no cancel listener.
                    val dialog = CommonDialog.CommonDialogBuilder()
                        .setMessage(ResourceUtils.getString(R.string.user_delete_confirm))
                        .setOnConfirmListener {
                            FriendModule.getViewModel(viewModelStoreOwner)
                                ?.brokeRelationship(uid ?: 0, RelationshipType.Friend)
                        }
                        .setCancelable(true).build()
                    dialog.show(fragmentManager)
                }
            }
        })
        // Every menu built by this method shares this tag.
        builder.build().show(fragmentManager, "ProfileMoreActionDialog")
    }

    /**
     * Fire-and-forget: the caller is not told the outcome, only the toast shows it. The open menu
     * is not updated; the status is read again the next time a menu is opened.
     */
    private fun addToBlackList(uid: Long) {
        launch {
            ToastHelper.showResult(FollowModule.addBlackList(uid))
        }
    }

    /**
     * Same pattern as addToBlackList, calling removeBlackList and toasting its result.
     */
    private fun deleteBlackList(uid: Long) {
        launch {
            ToastHelper.showResult(FollowModule.removeBlackList(uid))
        }
    }
}
