/*
 * Lists the couples of the profile user in a recycler, fed by the love-house view model's intimacy
 * info, and serves as the listener for the rows' friend and preview actions. loadData refreshes
 * the rows and the friends snapshot together. The dialogs for ending a friendship and buying a
 * friend place call the couple manager and, on success, go through loadData again so the rows show
 * the change. Row lookups go through the activity-bound profile state holder, observed on the
 * view's lifecycle, while navigation goes through Router routes.
 */
package com.lanlatix.weparty.couple.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.FamilyJoinApplyItem
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.couple.R
import com.lanlatix.weparty.couple.adapter.CoupleItemViewBinder
import androidx.lifecycle.lifecycleScope
import app.level.log.ToastHelper
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.commonui.widget.data.CommonThemeColor
import com.lanlatix.weparty.couple.data.CoupleItem
import com.lanlatix.weparty.couple.data.CoupleType
import com.lanlatix.weparty.couple.data.CoupleUserInfo
import com.lanlatix.weparty.couple.data.DissolveIntimacyReq
import com.lanlatix.weparty.couple.manager.coupleManager
import com.lanlatix.weparty.couple.util.CoupleLevelUtils
import com.lanlatix.weparty.module.wallet.WalletModule
import com.lanlatix.weparty.module.wallet.data.CurrencyNotSufficientError
import kotlinx.coroutines.launch
import com.lanlatix.weparty.R as AppR
import com.lanlatix.weparty.couple.data.CoupleListItem
import com.lanlatix.weparty.couple.data.LoveHouseType
import com.lanlatix.weparty.couple.viewmodel.CoupleViewModelFactory
import com.lanlatix.weparty.couple.viewmodel.LoveHouseViewModel
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import couple.listener.CouplePreviewListener
import couple.listener.FriendActionListener
import platform.ApiResult

/**
 * "/couple": the profile's couple page of the user in "extra_uid": the user and their couple, or
 * an empty place that on one's own page invites someone to be a couple.
 */
class CoupleFragment : BaseFragment(R.layout.fragment_couple), FriendActionListener, CouplePreviewListener {
    /**
     * Set by Router.inject in onCreate, ahead of the view hooks that read it; keeps 0 unless
     * injection sets it.
     */
    var userUid: Long = 0L

    private val loveHouseViewModel by viewModels<LoveHouseViewModel> { CoupleViewModelFactory() }

    /**
     * Lazy because requireActivity only works once attached; it may be null, and then the profile
     * callbacks below never fire.
     */
    private val profileViewModel by lazy { ProfileModule.observeUserState(requireActivity()) }

    /**
     * Rows are CoupleItem entries, whose binder is registered in initViews before the adapter is
     * attached.
     */
    private val listAdapter = MultiTypeListAdapter(FamilyJoinApplyItem<CoupleListItem>())

    /** The user's friends as the page last loaded them, by which a friend's relation is ended. */
    private var friends: List<CoupleUserInfo> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun initViews() {
        super.initViews()
        // The same fragment fills all three binder parameters, since it implements both listeners.
        listAdapter.register(CoupleItem::class.java, CoupleItemViewBinder(this, this, this))
        requireView().findViewById<RecyclerView>(R.id.rv_couples).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = listAdapter
        }
    }

    override fun loadData() {
        super.loadData()
        // Each result replaces both the friends snapshot and the rows; a failure empties friends
        // and leaves only the placeholder row.
        loveHouseViewModel.getIntimacyInfo(userUid).observe(viewLifecycleOwner) { result ->
            friends = (result as? ApiResult.Success)?.value?.friends.orEmpty()
            // Only couples accepted by LoveHouseType.isCoupleStatus are shown, e.g. three couples
            // of which one fails the check give two rows.
            val couples = (result as? ApiResult.Success)?.value?.couples.orEmpty().filter { LoveHouseType.isCoupleStatus(it.status) }
            // With no couple left, a single CoupleItem with a null couple stands in so the page
            // still has its empty slot.
            listAdapter.submitList(couples.map { CoupleItem(userUid, it) }.ifEmpty { listOf(CoupleItem(userUid, null)) })
        }
    }

    override fun isUserSelf() = userUid == ProfileModule.getCurrentUid()

    override fun onAddCoupleClick() {
        Router.build(requireActivity(), "/invite_user").start()
    }

    override fun getUserInfo(uid: Long, callback: (UserInfo?) -> Unit) {
        // A failed lookup still calls back, with null.
        profileViewModel?.getUidUserInfo(uid)?.observe(viewLifecycleOwner) { callback((it as? ApiResult.Success)?.value) }
    }

    /** The room [uid] is in (0 when in none), as the profile knows it. */
    override fun getUserInRoomStatus(uid: Long, callback: (Long) -> Unit) {
        // A failed lookup reports 0 too, the same as being in no room.
        profileViewModel?.getCachedLong(uid)?.observe(viewLifecycleOwner) { callback((it as? ApiResult.Success)?.value ?: 0L) }
    }

    override fun onClickCouplePreview(uid: Long, isMale: Boolean) {
        Router.build(requireActivity(), "/love_house").putExtra("extra_cp_uid", uid).start()
    }

    override fun onClickSupportersAvatar(uid: Long) {
        Router.build(requireActivity(), "/userProfile").withLong("extra_uid", uid).start()
    }

    override fun onClickMore() {}

    /** A friend is invited from the invite page, as a couple is. */
    override fun onAddFriendClick() {
        Router.build(requireActivity(), "/invite_user").start()
    }

    /** Once confirmed, the friendship with [uid] ends and the page loads again. */
    override fun onRelieveFriendClick(uid: Long, userName: String) {
        // Uids missing from the last loaded friends list are ignored, since the request needs that
        // friend's intimacyId.
        val friend = friends.firstOrNull { it.uid == uid } ?: return
        CommonDialog.CommonDialogBuilder()
            .setThemeColor(CommonThemeColor.RED.value)
            .setTitle(ResourceUtils.getString(R.string.couple_release_relationship, CoupleLevelUtils.getTypeName(CoupleType.Friend)))
            .setMessage(userName)
            .setPositiveText(ResourceUtils.getString(AppR.string.common_relieve))
            .setOnPositiveClick {
                lifecycleScope.launch {
                    // The relation is ended as the Friend type with the stored intimacyId; the uid
                    // goes along as the second argument.
                    val result = coupleManager.dissolveIntimacy(DissolveIntimacyReq(friend.intimacyId, CoupleType.Friend.type), uid)
                    // A failure shows its error and keeps the page as it is; success reloads so
                    // the ended friend disappears.
                    if (result is ApiResult.Failure) ToastHelper.showErrorMessage(result.error) else loadData()
                }
            }
            .show(childFragmentManager)
    }

    /** Once confirmed, one more friend place is bought; with too few coins the recharge dialog opens. */
    override fun onUnlockFriendPositionClick() {
        CommonDialog.CommonDialogBuilder()
            .setThemeColor(CommonThemeColor.RED.value)
            .setTitle(ResourceUtils.getString(R.string.couple_unlock_position))
            .setMessage(ResourceUtils.getString(R.string.couple_unlock_and_invite_friend, "20,000"))
            .setOnPositiveClick {
                lifecycleScope.launch {
                    when (val result = coupleManager.unlockFriendPosition()) {
                        is ApiResult.Success -> loadData()
                        is ApiResult.Failure -> if (result.error is CurrencyNotSufficientError) {
                            // Only the not-sufficient currency error opens the recharge dialog;
                            // every other failure becomes a toast.
                            WalletModule.showRechargeDialog(requireActivity(), childFragmentManager)
                        } else {
                            ToastHelper.showErrorMessage(result.error)
                        }
                    }
                }
            }
            .show(childFragmentManager)
    }
}
