package com.lanlatix.weparty.couple.fragment

import android.view.View
import androidx.fragment.app.activityViewModels
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.frame.router.Router
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.couple.R
import com.lanlatix.weparty.couple.comp.GiftComp
import com.lanlatix.weparty.couple.comp.LoveHouseCoupleCardComp
import com.lanlatix.weparty.couple.viewmodel.CoupleViewModel
import com.lanlatix.weparty.couple.viewmodel.CoupleViewModelFactory
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import couple.listener.CoupleProfileListener
import databinding.LoveHouseCardBinding
import decor.model.DecorItem
import platform.ApiResult

/**
 * "/love_house_have_cp": the love house of a user with a couple ("extra_cp_uid"): the couple's card
 * ([LoveHouseCoupleCardComp]: both users with their names and avatars, the couple's level, days,
 * love and blessings, and what the couple's state lets the viewer do), the gifts and rings sent
 * to the couple ([GiftComp]), and the way to the rings.
 */
class LoveHouseHasCoupleFragment : BaseFragment(R.layout.fragment_love_house_has_couple), CoupleProfileListener {
    private val coupleViewModel by activityViewModels<CoupleViewModel> { CoupleViewModelFactory() }

    private val profileViewModel by lazy { ProfileModule.observeUserState(requireActivity()) }

    private val uid: Long get() = arguments?.getLong("extra_cp_uid", ProfileModule.getCurrentUid()) ?: ProfileModule.getCurrentUid()

    override fun initViews() {
        super.initViews()
        val view = requireView()
        val card = LoveHouseCardBinding.bind(view.findViewById(R.id.love_house_card))
        LoveHouseCoupleCardComp(this, card, view.findViewById<NetworkImageView>(R.id.iv_love_house_bg), this, uid).attach()
        // Gifts and rings sent to the couple: their notices and effects, from one user's avatar to the other's.
        GiftComp(this, view.findViewById(R.id.love_house_static_gift), view.findViewById(R.id.love_house_gift_effect),
            view.findViewById(R.id.love_house_gift_notice), card.ivLoveHouseLeftAvatar, card.ivLoveHouseRightAvatar).attach()
        view.findViewById<View>(R.id.tv_ring).setOnClickListener { onCoupleButtonClick() }
    }

    override fun loadData() {
        super.loadData()
        coupleViewModel.loadCoupleState(uid)
    }

    override fun isUserSelf() = uid == ProfileModule.getCurrentUid()

    override fun runAfterLogin(callback: () -> Unit) = callback()

    override fun onBackClick() {
        requireActivity().finish()
    }

    /** The card shows each user's frame itself; the status is only the moment to do so. */
    override fun fetchCoupleStatus(uid: Long, callback: (ApiResult<DecorItem?>) -> Unit) = callback(ApiResult.Success(null))

    override fun onCoupleButtonClick() {
        Router.build(requireActivity(), "/couple_ring_preview").start()
    }

    override fun openUserProfile(uid: Long) {
        Router.build(requireActivity(), "/userProfile").withLong("extra_uid", uid).start()
    }

    override fun inviteToCouple(uid: Long, name: String) {
        Router.build(requireActivity(), "/invite_user").start()
    }

    /** The love house's own user, shown on the card's left. */
    override fun fetchUserInfo(callback: (UserInfo?) -> Unit) {
        profileViewModel?.getUidUserInfo(uid)?.observe(viewLifecycleOwner) { callback((it as? ApiResult.Success)?.value) }
    }

    /** The wedding's time came: the couple is asked for again. */
    override fun onCountDownFinished() = coupleViewModel.loadCoupleState(uid)
}
