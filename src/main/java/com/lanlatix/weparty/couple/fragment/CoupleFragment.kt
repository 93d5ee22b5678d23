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
import com.lanlatix.weparty.couple.data.CoupleItem
import com.lanlatix.weparty.couple.data.CoupleListItem
import com.lanlatix.weparty.couple.data.LoveHouseType
import com.lanlatix.weparty.couple.viewmodel.CoupleViewModelFactory
import com.lanlatix.weparty.couple.viewmodel.LoveHouseViewModel
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import couple.listener.CouplePreviewListener
import couple.listener.FriendActionListener
import platform.Result2

/**
 * "/couple": the profile's couple page of the user in "extra_uid": the user and their couple, or
 * an empty place that on one's own page invites someone to be a couple.
 */
class CoupleFragment : BaseFragment(R.layout.fragment_couple), FriendActionListener, CouplePreviewListener {
    var userUid: Long = 0L

    private val loveHouseViewModel by viewModels<LoveHouseViewModel> { CoupleViewModelFactory() }

    private val profileViewModel by lazy { ProfileModule.observeUserState(requireActivity()) }

    private val listAdapter = MultiTypeListAdapter(FamilyJoinApplyItem<CoupleListItem>())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun initViews() {
        super.initViews()
        listAdapter.register(CoupleItem::class.java, CoupleItemViewBinder(this, this, this))
        requireView().findViewById<RecyclerView>(R.id.rv_couples).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = listAdapter
        }
    }

    override fun loadData() {
        super.loadData()
        loveHouseViewModel.getIntimacyInfo(userUid).observe(viewLifecycleOwner) { result ->
            val couples = (result as? Result2.Success)?.value?.couples.orEmpty().filter { LoveHouseType.isCoupleStatus(it.status) }
            listAdapter.submitList(couples.map { CoupleItem(userUid, it) }.ifEmpty { listOf(CoupleItem(userUid, null)) })
        }
    }

    override fun isUserSelf() = userUid == ProfileModule.getCurrentUid()

    override fun onAddCoupleClick() {
        Router.build(requireActivity(), "/invite_user").start()
    }

    override fun getUserInfo(uid: Long, callback: (UserInfo?) -> Unit) {
        profileViewModel?.getUidUserInfo(uid)?.observe(viewLifecycleOwner) { callback((it as? Result2.Success)?.value) }
    }

    /** No lookup of a user's room is in the tree: the page shows everyone as out of a room. */
    override fun getUserInRoomStatus(uid: Long, callback: (Long) -> Unit) = callback(0L)

    override fun onClickCouplePreview(uid: Long, isMale: Boolean) {
        Router.build(requireActivity(), "/love_house").putExtra("extra_cp_uid", uid).start()
    }

    override fun onClickSupportersAvatar(uid: Long) {
        Router.build(requireActivity(), "/userProfile").withLong("extra_uid", uid).start()
    }

    override fun onClickMore() {}

    override fun onAddFriendClick() {}

    override fun onRelieveFriendClick(uid: Long, userName: String) {}

    override fun onUnlockFriendPositionClick() {}
}
