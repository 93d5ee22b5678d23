/*
 * Shows people the current user can invite, and lets the user search for one by numeric uid. It
 * lists established friends when type equals the Friend type and couple candidates from
 * LoveHouseViewModel otherwise. Friend data comes from LiveData returned by each call, while
 * candidate loads and searches both post to the shared inviteCpList observed in observeViewModel.
 * Item binders call back through the listener interfaces to send a wedding proposal, check which
 * uids were invited, open the guard page or start a couple invite. A couple invite fetches the
 * target's profile, confirms in a dialog, then calls inviteIntimacy and branches on the error
 * type.
 */
package com.lanlatix.weparty.couple.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ActivityUtil as ActivityUtils
import com.lanlatix.frame.util.ClipboardUtil
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.widget.BottomDialogFragment
import com.lanlatix.weparty.commonui.widget.CommonDialog
import com.lanlatix.weparty.commonui.widget.CommonLoadingHeader
import com.lanlatix.weparty.commonui.widget.data.CommonThemeColor
import com.lanlatix.weparty.couple.R
import com.lanlatix.weparty.couple.adapter.EmptyItemBinder
import com.lanlatix.weparty.couple.adapter.InviteCpItemBinder
import com.lanlatix.weparty.couple.adapter.InviteFriendItemViewBinder
import com.lanlatix.weparty.couple.adapter.NoMoreItemBinder
import com.lanlatix.weparty.couple.data.CPUserInfo
import com.lanlatix.weparty.couple.data.CoupleType
import com.lanlatix.weparty.couple.data.CpProposalImRequest
import com.lanlatix.weparty.couple.data.CpProposalType
import com.lanlatix.weparty.couple.data.DiffItem
import com.lanlatix.weparty.couple.data.EmptyItemData
import com.lanlatix.weparty.couple.data.InviteCpItemData
import com.lanlatix.weparty.couple.data.LoveHouseFriendData
import com.lanlatix.weparty.couple.data.NoMoreItemData
import com.lanlatix.weparty.couple.databinding.DialogInviteUserBinding
import com.lanlatix.weparty.couple.datasource.local.CoupleLocalService
import com.lanlatix.weparty.couple.util.CoupleLevelUtils
import com.lanlatix.weparty.commonui.recycleview.adapter.FamilyJoinApplyItem
import com.lanlatix.weparty.couple.viewmodel.CoupleViewModel
import com.lanlatix.weparty.couple.viewmodel.CoupleViewModelFactory
import com.lanlatix.weparty.couple.viewmodel.LoveHouseViewModel
import com.lanlatix.weparty.module.couple.constant.ProtectValNotEnough
import com.lanlatix.weparty.module.couple.dialog.CpCommonDialog
import com.lanlatix.weparty.module.friend.FriendModule
import com.lanlatix.weparty.module.friend.data.RelationshipStatus
import com.lanlatix.weparty.module.friend.data.RelationshipType
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.module.wallet.WalletModule
import com.lanlatix.weparty.module.wallet.data.CurrencyNotSufficientError
import platform.ApiResult as Result
import com.lanlatix.frame.base.fastLazy as lazyInit
import decor.model.DecorItem
import app.ui.decor.SpaceItemDecoration
import app.friend.model.RelationshipItem
import couple.listener.CoupleActionListener
import couple.listener.FriendInviteListener
import app.level.log.ToastHelper
import app.ui.utils.dp
import app.ui.utils.getBaseActivity
import app.ui.utils.setGone
import app.ui.utils.setVisible

class InviteCPDialogFragment : BottomDialogFragment(R.layout.dialog_invite_user), CoupleActionListener, FriendInviteListener {

    /**
     * Chooses the data source: CoupleType.Friend.type loads friends and any other value loads
     * couple candidates. initViews and loadData read it, so it must be set before the view is
     * created.
     */
    var type = CoupleType.Couple.type

    /**
     * Any value other than "page", including null, pins the list container to 300dp in initViews;
     * "page" keeps the layout's own height.
     */
    var pageType: String? = "dialog"

    /**
     * Set when a uid search starts and cleared when its result arrives, in the friend lookup
     * observer or the inviteCpList observer. While it is true, doSearch returns without doing
     * anything.
     */
    private var isSearching: Boolean = false
    private val binding: DialogInviteUserBinding by viewBinding(DialogInviteUserBinding::bind)

    /**
     * Scoped to the host activity, so inviteCpList can already hold a value posted before this
     * dialog started observing it.
     */
    private val loveHouseViewModel by activityViewModels<LoveHouseViewModel> { CoupleViewModelFactory() }

    /**
     * Also scoped to the activity, through the requireActivity owner, so it is shared with other
     * screens of that activity.
     */
    private val coupleViewModel by viewModels<CoupleViewModel>({ requireActivity() }) { CoupleViewModelFactory() }

    /**
     * Every item class must be registered in initViews before anything is submitted, or the
     * adapter has no binder for it.
     */
    private val listAdapter by lazy {
        MultiTypeListAdapter(FamilyJoinApplyItem<DiffItem>())
    }

    private val userDecorViewModel by lazyInit { ProfileModule.observeUserInfoFlow(this) }

    private val profileViewModel by lazyInit { ProfileModule.observeUserState(requireActivity()) }

    private val friendViewModel by lazyInit { FriendModule.getViewModel(requireActivity()) }

    /**
     * Uids that got a successful wedding proposal from this fragment instance. The set lives only
     * in memory, starts empty each time the dialog is created and is read by getIsUidInvited.
     */
    private val invitedUidSet by lazy { mutableSetOf<String>() }

    /**
     * Read once, when the fragment object is constructed.
     */
    val userUid: Long = ProfileModule.getCurrentUid()

    override fun initViews() {
        super.initViews()
        // Binders built with this receive the fragment as their listener, which is how list rows
        // reach onInviteFriend, guardUser and inviteFriendToCP.
        listAdapter.register(InviteCpItemData::class.java, InviteCpItemBinder(this))
        listAdapter.register(EmptyItemData::class.java, EmptyItemBinder())
        listAdapter.register(NoMoreItemData::class.java, NoMoreItemBinder())
        listAdapter.register(LoveHouseFriendData::class.java, InviteFriendItemViewBinder(this))
        binding.tvTitle.text = ResourceUtils.getString(if (type == CoupleType.Friend.type) R.string.couple_invite_friends else R.string.couple_can_become_cp)
        val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvList.layoutManager = linearLayoutManager
        binding.rvList.adapter = listAdapter
        binding.rvList.addItemDecoration(SpaceItemDecoration(ScreenUtils.dp2px(8f)))
        val params = binding.refreshLayout.layoutParams as ConstraintLayout.LayoutParams
        // Any pageType other than "page" gets the fixed 300dp height; "page" keeps whatever height
        // the layout defines.
        if (pageType != "page") {
            params.height = 300.dp
        }
        binding.refreshLayout.layoutParams = params
        binding.refreshLayout.apply {
            // loadData's friend observer and the inviteCpList observer both call finishRefresh,
            // which ends the spinner.
            setOnRefreshListener {
                loadData()
            }
            // Results arrive as one list, so only pull-to-refresh is enabled.
            setEnableLoadMore(false)
            setEnableRefresh(true)
            setRefreshHeader(CommonLoadingHeader(binding.refreshLayout.context))
        }
        binding.etSearch.addTextChangedListener(SearchTextWatcher(this))
        // The search action runs doSearch and returns false, so it is reported as not consumed.
        // Every other action returns true and is treated as consumed.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch()
                false
            } else {
                true
            }
        }
    }

    /**
     * Holds the fragment directly so the watcher can reach its private binding and doSearch.
     */
    private class SearchTextWatcher(val fragment: InviteCPDialogFragment) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        /**
         * Typing only hides the hint, and a search runs on the IME search action. Clearing the
         * field shows the hint again and calls doSearch, which reloads the full list because the
         * key is empty.
         */
        override fun afterTextChanged(s: Editable) {
            if (s.isNotEmpty()) {
                fragment.binding.tvHint.setGone()
            } else {
                fragment.binding.tvHint.setVisible()
                fragment.doSearch()
            }
        }
    }

    /**
     * Has three outcomes. An empty key while idle reloads the full list, a non-empty key while
     * idle looks up that uid, and any call during a search does nothing. For example, "" reloads
     * all friends or candidates, while "123" runs findFriendRelationshipInfoByUid(123) or
     * searchCandidate(userUid, 123).
     */
    private fun doSearch() {
        val key = binding.etSearch.text.toString()
        if (isSearching || key.isEmpty()) {
            if (!isSearching && key.isEmpty()) {
                if (type == CoupleType.Friend.type) {
                    // Unlike loadData, this reload does not call finishRefresh, since it is not
                    // started by pull-to-refresh.
                    friendViewModel?.getRelationshipList(RelationshipType.Friend, listOf(RelationshipStatus.Established))?.observe(viewLifecycleOwner) {
                        val friendList = if (it is Result.Success<List<RelationshipItem>>) {
                            it.data
                        } else {
                            emptyList()
                        }
                        setFriendListData(friendList)
                    }
                } else {
                    // The result comes back through the inviteCpList observer set up in
                    // observeViewModel.
                    loveHouseViewModel.loadCandidates(userUid)
                }
                binding.etSearch.clearFocus()
                ClipboardUtil.hideKeyboard(binding.etSearch)
            }
            return
        }
        // On the candidate path nothing here resets the flag; the inviteCpList observer clears it.
        isSearching = true
        if (type == CoupleType.Friend.type) {
            // A null result means no friend with that uid and shows the empty row; otherwise the
            // single match becomes a one-item list.
            friendViewModel?.findFriendRelationshipInfoByUid(key.toLong())?.observe(viewLifecycleOwner) {
                isSearching = false
                if (it == null) {
                    setFriendListData(emptyList())
                } else {
                    setFriendListData(listOf(it))
                }
            }
        } else {
            loveHouseViewModel.searchCandidate(userUid, key.toLong())
        }
        binding.etSearch.clearFocus()
        ClipboardUtil.hideKeyboard(binding.etSearch)
    }

    /**
     * Called on pull-to-refresh as well as by the base class. It re-requests the same list the
     * empty-key branch of doSearch does, and also ends the refresh spinner.
     */
    override fun loadData() {
        super.loadData()
        if (type == CoupleType.Friend.type) {
            friendViewModel?.getRelationshipList(RelationshipType.Friend, listOf(RelationshipStatus.Established))?.observe(viewLifecycleOwner) {
                val list = if (it is Result.Success<List<RelationshipItem>>) {
                    it.data
                } else {
                    emptyList()
                }
                binding.refreshLayout.finishRefresh()
                setFriendListData(list)
            }
        } else {
            loveHouseViewModel.loadCandidates(userUid)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Handles both loadCandidates and searchCandidate results. It stops the spinner and clears
        // isSearching whether the call succeeded or failed.
        loveHouseViewModel.inviteCpList.observe(viewLifecycleOwner) { result ->
            binding.refreshLayout.finishRefresh()
            isSearching = false
            if (result is Result.Success) {
                val list = result.data
                if (list.isEmpty()) {
                    listAdapter.submitList(listOf(EmptyItemData()))
                } else {
                    val items = mutableListOf<DiffItem>()
                    items.addAll(list.map {
                        InviteCpItemData(it)
                    })
                    // The footer appears only for one to three candidates. With 2 candidates the
                    // list has three rows, two invite rows and "no more"; with 5 it has five rows
                    // and no footer.
                    if (list.size <= 3) {
                        items.add(NoMoreItemData(ResourceUtils.getString(com.lanlatix.weparty.R.string.common_no_more)))
                    }
                    listAdapter.clear()
                    listAdapter.submitList(items)
                }
            } else {
                // A failed result shows the same empty row as an empty success.
                listAdapter.submitList(listOf(EmptyItemData()))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    /**
     * Stretches the window to full width and centres it, with a transparent background so only the
     * layout's own shape shows.
     */
    override fun resetWindowAttributes(window: Window) {
        super.resetWindowAttributes(window)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val params = window.attributes
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        params.gravity = Gravity.CENTER
        // Dims whatever lies behind the dialog to 70%.
        params.dimAmount = 0.7f
        window.attributes = params
    }

    fun onSearchClick() {
        ClipboardUtil.showKeyboard(binding.etSearch)
    }

    /**
     * The string uid is converted to Long for the request. Only a success adds it to
     * invitedUidSet, so a failed invite can be retried and getIsUidInvited stays false.
     */
    override fun onInviteFriend(uid: String) {
        coupleViewModel.sendProposal(CpProposalImRequest(uid.toLong(), CpProposalType.WEDDING_INVITATION.type)).observe(viewLifecycleOwner) {
            when (it) {
                is Result.Success<*> -> {
                    invitedUidSet.add(uid)
                    ToastHelper.showToastText(ResourceUtils.getString(com.lanlatix.weparty.R.string.common_success))
                }
                is Result.Failure -> {
                    ToastHelper.showFailureResult(it)
                }
            }
        }
    }

    /**
     * Asks for confirmation, then opens the guard page with the uid under extra_cp_uid. If the
     * root view yields no base activity, confirming does nothing.
     */
    override fun guardUser(uid: Long) {
        CommonDialog.CommonDialogBuilder()
            .title(ResourceUtils.getString(R.string.couple_cp))
            .message(ResourceUtils.getString(R.string.couple_guard_warn))
            .confirmText(ResourceUtils.getString(R.string.couple_protect))
            .onConfirm {
                val activity = binding.root.getBaseActivity() ?: return@onConfirm
                Router.open(activity, "/guard")
                    .withLong("extra_cp_uid", uid)
                    .go()
            }.build()
            .show(childFragmentManager)
    }

    /**
     * Entries with null userInfo are dropped by mapNotNull. A non-empty input whose entries all
     * lack userInfo therefore submits an empty list rather than the EmptyItemData row.
     */
    private fun setFriendListData(friendList: List<RelationshipItem>) {
        if (friendList.isNotEmpty()) {
            listAdapter.clear()
            listAdapter.submitList(friendList.mapNotNull { item -> item.userInfo?.let { LoveHouseFriendData(it) } })
        } else {
            listAdapter.submitList(listOf(EmptyItemData()))
        }
    }

    override fun getIsUidInvited(uid: String): Boolean {
        return invitedUidSet.contains(uid)
    }

    /**
     * Inviting yourself is ignored. The profile request is observed with the fragment itself as
     * owner rather than viewLifecycleOwner. It passes null for selectedNotPrompt, so this path
     * never writes the recharge-tip preference.
     */
    override fun inviteFriendToCP(uid: Long, name: String) {
        if (uid == ProfileModule.getCurrentUid()) {
            return
        }
        profileViewModel?.getUidUserInfo(uid)?.observe(this) { result ->
            when (result) {
                is Result.Success -> {
                    val userInfo = result.data
                    val coupleTypeName = CoupleLevelUtils.getTypeName(CoupleType.Couple)
                    CpCommonDialog.CpCommonDialogBuilder()
                        .users(arrayListOf(CPUserInfo(userInfo.name, userInfo.uid, userInfo.url)))
                        .showClose(true)
                        .content(ResourceUtils.getString(R.string.couple_invite_message, coupleTypeName))
                        .title(ResourceUtils.getString(R.string.couple_form, coupleTypeName))
                        .confirmText(ResourceUtils.getString(com.lanlatix.weparty.R.string.common_invite))
                        .onConfirm {
                            realInviteIntimacy(uid, CoupleType.Couple, null)
                        }.show(childFragmentManager)
                }
                is Result.Failure -> {
                    ToastHelper.showRequestFailure(result)
                }
            }
        }
    }

    /**
     * Each emission is forwarded to callback, so it can fire more than once. When
     * userDecorViewModel is null the callback is never called.
     */
    fun getUserAvatarFrame(uid: Long, callback: (Result<DecorItem?>) -> Unit) {
        userDecorViewModel?.getDecor(uid, DecorType.AVATAR_FRAME, true)?.observe(this) {
            callback(it)
        }
    }

    private fun showInvitationSendTip() {
        CommonDialog.CommonDialogBuilder()
            .setTitleColor(CommonThemeColor.RED.value)
            .message(ResourceUtils.getString(R.string.couple_invited_sent))
            .cancelable(false)
            .build()
            .show(childFragmentManager)
    }

    private fun realInviteIntimacy(searchUid: Long, coupleType: CoupleType, selectedNotPrompt: Boolean?) {
        coupleViewModel.inviteIntimacy(searchUid, coupleType).observe(this) {
            when (it) {
                is Result.Success<*> -> {
                    showInvitationSendTip()
                    // Null means the caller offered no "don't prompt again" choice, so the stored
                    // preference is left as it is.
                    if (selectedNotPrompt != null) {
                        // 不再提示后记录状态
                        CoupleLocalService.showInviteCoupleRechargeTip = !selectedNotPrompt
                    }
                }
                is Result.Failure -> {
                    // Without a live activity there is nothing to host a recharge or guard dialog,
                    // so the failure is only shown as a toast.
                    val activity = activity ?: run {
                        ToastHelper.showFailureResult(it)
                        return@observe
                    }
                    if (ActivityUtils.isActivityInvalid(activity)) {
                        ToastHelper.showFailureResult(it)
                        return@observe
                    }
                    // The error type picks the follow-up: low balance opens recharge, low protect
                    // value offers the guard page, and anything else is a toast.
                    when (it.error) {
                        is CurrencyNotSufficientError -> {
                            // 余额不足，直接充值
                            WalletModule.showRechargeDialog(activity, childFragmentManager)
                            ToastHelper.showFailureResult(it)
                        }
                        is ProtectValNotEnough -> {
                            // Shown on the activity's fragment manager rather than
                            // childFragmentManager, and it opens the guard page for searchUid when
                            // confirmed.
                            CommonDialog.CommonDialogBuilder()
                                .message(ResourceUtils.getString(R.string.couple_guard_warn))
                                .confirmText(ResourceUtils.getString(R.string.couple_protect))
                                .onConfirm {
                                    Router.open(activity, "/guard")
                                        .withLong("extra_cp_uid", searchUid)
                                        .go()
                                }
                                .build().show(activity.supportFragmentManager)
                        }
                        else -> {
                            ToastHelper.showFailureResult(it)
                        }
                    }
                }
            }
        }
    }

}
