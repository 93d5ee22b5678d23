/*
 * Renders a couple's love-house card from the activity-scoped couple state and gift-send events. A
 * successful couple result is stored first. The viewer's role is then worked out from the proposal
 * uid. Next, showHaveCpViews fills the shared counters, names and avatars, and updateByStatus
 * picks one status-specific renderer. A failed result shows the add-a-partner layout instead.
 * Renderers change only the texts, images, visibility and click listeners they touch, so values
 * set by an earlier render stay until something overwrites them. Gift sends refresh the intimacy
 * and blessing counters only when two seconds have passed since the last successful refresh.
 */
package com.lanlatix.weparty.couple.comp

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.ext.isNotNullOrEmpty
import com.lanlatix.frame.image.view.NetworkImageView
import com.lanlatix.frame.locale.language.LanguageManagerHolder
import com.lanlatix.frame.locale.language.data.Language
import com.lanlatix.frame.mvvm.view.ViewComponent
import com.lanlatix.frame.mvvm.viewmodel.activityViewModels
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.TimeUtils
import com.lanlatix.frame.util.onClick
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.couple.R
import com.lanlatix.weparty.couple.countdown.CountDownCallback
import com.lanlatix.weparty.couple.data.CPUserInfo
import com.lanlatix.weparty.couple.data.CoupleUserInfo
import com.lanlatix.weparty.couple.data.LoveHouseType
import com.lanlatix.weparty.couple.data.UserType
import com.lanlatix.weparty.couple.data.buttonHeartsFloatUrl
import com.lanlatix.weparty.couple.dialog.InviteCPDialogFragment
import com.lanlatix.weparty.couple.viewmodel.CoupleViewModel
import com.lanlatix.weparty.couple.viewmodel.CoupleViewModelFactory
import com.lanlatix.weparty.module.gift.GiftModule
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import com.lanlatix.weparty.module.room.data.JoinRoomFrom
import databinding.LoveHouseCardBinding
import couple.listener.CoupleProfileListener
import numberext.isNotNullOrEmpty
import platform.ApiResult
import convert.CoupleStyleHelper
import app.level.log.ToastHelper
import app.ui.utils.dpToPx
import app.ui.utils.setGone
import app.ui.utils.setInvisible
import app.ui.utils.setVisible
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.Date

/**
 * The card owner's id is uid and is drawn on the left. The other side comes from coupleUserInfo,
 * whose uid opens the right avatar's profile. The listener answers whether the viewer is the owner
 * and supplies user lookups, avatar-frame loading, profile opening and the back and countdown
 * callbacks.
 */
class LoveHouseCoupleCardComp(
    lifecycleOwner: LifecycleOwner,
    val binding: LoveHouseCardBinding,
    private val ivLoveHouseBg: NetworkImageView,
    private val listener: CoupleProfileListener,
    private val uid: Long
) : ViewComponent(lifecycleOwner) {

    //data
    private lateinit var coupleUserInfo: CoupleUserInfo
    /**
     * Holds the last non-null user delivered by listener.fetchUserInfo, which is drawn on the left
     * avatar. While it is null, the wedding invitation card falls back to an empty name, an empty
     * url and uid 0.
     */
    private var partnerInfo: UserInfo? = null
    /**
     * Set to true by showHaveCpViews and to false by showNoCpViews.
     */
    private var hasCouplePartner = false

    /**
     * Starts as OTHER. It is reassigned only when a successful couple result has a non-empty
     * proposalUid; otherwise it keeps whatever value it already had.
     */
    private var userType = UserType.OTHER
    /**
     * Holds the time of the last successful intimacy refresh, starting at construction time. Gift
     * events in the first two seconds after creation therefore trigger no refresh.
     */
    private var lastUpdateTime = System.currentTimeMillis()
    /**
     * Holds the tip background's layout height as inflated. showNoCpViews adds to this base, so it
     * must be captured before any render changes the layout params.
     */
    private var tipBgBaseHeight = 0

    //View model
    private val coupleViewModel by activityViewModels<CoupleViewModel> { CoupleViewModelFactory() }

    /**
     * Created lazily, on its first use in observeViewModel, so requireHostActivity is not called
     * before onCreate. Its result is nullable, and when it is null, gift events are not observed.
     */
    private val giftViewModel by lazy { GiftModule.observeGiftState(requireHostActivity()) }

    override fun onCreate() {
        super.onCreate()
        // Views are wired before the observers start, so tipBgBaseHeight is already set when the
        // first couple state redraws the tip background.
        initViews()
        observeViewModel()
    }

    private fun initViews() {
        binding.apply {
            ivLoveHouseLeftAvatar.setOnClickListener { onSelfClick(it) }
            // This reads the height before any state render has resized the tip background.
            tipBgBaseHeight = (ivLoveHouseTipBg.layoutParams as ConstraintLayout.LayoutParams).height
            ivRank.setOnClickListener { openLoveRank(it)  }
            // Opens the same rank screen and rank type as openLoveRank. It differs in time type, 7
            // instead of 1, and passes no rank range.
            ivBlessingValueBg.onClick {
                getHostActivity()?.run {
                    Router.navigate(
                        this,
                        "/rank"
                    ).withInt("extra_rank_type", 5)
                        .withInt("extra_time_type", 7)
                        .withLong("extra_selected_time", Date().time)
                        .go()
                }
            }
        }
    }


    /**
     * The left avatar in the pre-wedding layout opens the owner's profile only for the owner. Taps
     * from other viewers are ignored.
     */
    private fun onSelfClick(view: View) {
        listener.takeIf { listener.isUserSelf() } ?: return
        listener.openUserProfile(uid)
    }

    /**
     * Opens rank type 5 with range 3 and time type 1, selecting the current moment.
     */
    private fun openLoveRank(view: View) {
        getHostActivity()?.run {
            Router.navigate(
                this,
                "/rank"
            ).withInt("extra_rank_type", 5)
                .withInt("extra_rank_range", 3)
                .withInt("extra_time_type", 1)
                .withLong("extra_selected_time", Date().time)
                .go()
        }
    }

    //消费点击,不做处理
    private fun onEmptyClick(view: View) {

    }

    /**
     * Attached to the button in the rejected state, so a couple can propose again.
     */
    private fun onCoupleCardClick(view: View) {
        Router.navigate(requireHostActivity(), "/couple_invitation_card").go()
    }

    /**
     * showWarnToast, showWeddingWarnToast and showLoveHouseWarn show the same string. They are
     * bound to the card root in the partner state for the owner, the rejected state for the
     * couple, and the married state for other viewers.
     */
    private fun showWarnToast(view: View) {
        val text = ResourceUtils.getString(R.string.couple_love_house_warn)
        ToastHelper.showToastText(text)
    }

    private fun showWeddingWarnToast(view: View) {
        val text = ResourceUtils.getString(R.string.couple_love_house_warn)
        ToastHelper.showToastText(text)
    }

    private fun showLoveHouseWarn(view: View) {
        val text = ResourceUtils.getString(R.string.couple_love_house_warn)
        ToastHelper.showToastText(text)
    }

    /**
     * In the after-married layout, the owner's tap on the card root goes to listener.onBackClick.
     */
    private fun onSettingsClick(view: View) {
        listener.onBackClick()
    }

    private fun onOtherUserClick(view: View) {
        // The left "1" avatar shows the card owner and opens the owner's profile, and only for
        // viewers who are not the card owner.
        listener.takeIf { !listener.isUserSelf() } ?: return
        listener.openUserProfile(uid)
    }

    private fun onInviteSearchClick(view: View) {
        // Looks up whatever fragment fills the host's R.id.fl container. The tap is forwarded only
        // if that fragment is an InviteCPDialogFragment; otherwise the add-partner tap does
        // nothing.
        val extraFragment= requireHostActivity().supportFragmentManager.findFragmentById(R.id.fl)
        if (extraFragment is InviteCPDialogFragment) {
            extraFragment. onSearchClick()
        }
    }

    private fun onProfileClick(view: View) {
        // Opens the partner side, coupleUserInfo.uid. This listener is attached only after
        // setCoupleUserInfo has run, so the lateinit field is set by then.
        listener.openUserProfile(coupleUserInfo.uid)
    }


    //伴侣的信息
    private fun onPartnerClick(view: View) {
        // Opens the same partner profile as onProfileClick, for the right avatar of the
        // pre-wedding layout.
        listener.openUserProfile(coupleUserInfo.uid)
    }

    private fun onEnterMarryRoomClick(info: CoupleUserInfo, v: View) {
        val activity = getHostActivity() ?: return
        // An empty or null room id shows the generic failure toast. A present id is parsed with
        // toLong, and the entry is tagged with the love-house join source.
        if (info.marryRoomId.isNotNullOrEmpty()) {
            Router.navigate(activity, "/room")
                .withParcelable(
                    "extra_enter_room_info",
                    info.marryRoomId?.let {
                        EnterRoomInfo(it.toLong(), JoinRoomFrom.LOVE_HOUSE.from)
                    }
                )
                .go()
        } else {
            ToastHelper.showToastRes(com.lanlatix.weparty.R.string.common_failed)
        }
    }

    //求婚按钮点击
    private fun onInvitationCardClick(view: View) {
        // The handler returns without navigating when the component has no host activity.
        Router.navigate(getHostActivity() ?: return, "/couple_invitation_card").go()
    }

    //婚礼邀请卡
    private fun onWeddingInvitationCardClick(view: View) {
        // When the router yields no fragment, nothing is shown. Otherwise the dialog receives
        // partnerInfo packed as a CPUserInfo and is shown on the host's fragment manager.
        val fragment = Router.getFragment("/couple_wedding_invitation_card") as BaseDialogFragment?
        if (fragment != null) {
            val bundle = Bundle()
            bundle.putParcelable(
                "wedding_invitation_card_user_info",
                CPUserInfo(partnerInfo?.name ?: "", partnerInfo?.uid ?: 0L, partnerInfo?.url ?: "")
            )
            fragment.arguments = bundle
            fragment.show(getHostFragmentManager())
        }
    }

    //显示无伴侣的界面
    private fun showNoCpViews() {
        // Resets the card to the add-partner layout. The level badge is set to 0 and hidden, the
        // ring is stopped and the right frame is reset. The right avatar shows a placeholder add
        // button, and tapping it forwards to the invite dialog.
        binding.apply {
            hasCouplePartner = false
            clAfterMarried.setGone()
            this.clLoveHouseDayDesc.setInvisible()
            clIntimacyValueBlessing.setInvisible()
            clMid.setVisible()
            CoupleStyleHelper.showCpLevel(0, ivLevel)
            // The owner's avatar and name arrive asynchronously. When the lookup yields null, the
            // left side keeps its previous content.
            listener.fetchUserInfo { user ->
                val userInfo = user ?: return@fetchUserInfo
                this@LoveHouseCoupleCardComp.partnerInfo = userInfo
                ivLoveHouseLeftAvatar.setImageUrl(userInfo.url)
                tvLeftName.text = userInfo.name
            }
            svLoveHouseLeftAvatarFrame.showAvatarFrame(uid)
            tvName.text = ResourceUtils.getString(R.string.couple_add)
            ivLoveHouseRightAvatar.setActualImageResource(R.drawable.couple_love_house_add_couple_btn)
            ivLevel.setInvisible()
            //清除戒指
            svRing.stopAnimation(true)
            svLoveHouseRightAvatarFrame.reset()
            tvLoveHouseCoupleCardDesc.text = ResourceUtils.getString(R.string.couple_love_house_no_couple_desc)
            ivLoveHouseTipBg.setImageResource(R.drawable.couple_love_house_tip_bg_1)
            // Adds dpToPx(4) to the initial layout height, so repeated calls keep the same
            // height. showHaveCpViews resets it to dpToPx(26).
            ivLoveHouseTipBg.setPadding(0, 0, 0, dpToPx(4))
            val params = ivLoveHouseTipBg.layoutParams as ConstraintLayout.LayoutParams
            params.height = (tipBgBaseHeight + dpToPx(4))
            ivLoveHouseTipBg.layoutParams = params
            ivLoveHouseRightAvatar.setOnClickListener { onInviteSearchClick(it) }

        }
    }

    private fun showCouplePartnerState(info: CoupleUserInfo) {
        binding.apply {
            // Only the owner gets a button here, and the owner's taps on the card root show the
            // warning toast.
            if (listener.isUserSelf()) {
                root.setOnClickListener { showWarnToast(it) }
                ivLoveHouseTipBg.setImageResource(R.drawable.couple_love_house_tip_bg_3)
                tvLoveHouseCoupleCardDesc.text = ResourceUtils.getString(R.string.couple_marriage_will_soon)
                tvBtn.text = ResourceUtils.getString(R.string.couple_proposal)
                // Level decides the proposal option. For example, level 0 hides the button and
                // shows the no-propose hint, while level 2 shows the animated proposal button,
                // which leads to the invitation card.
                if (info.level < 1) {
                    tvBtn.setGone()
                    tvLoveHouseCoupleCardDesc.text =
                        ResourceUtils.getString(R.string.couple_love_love_no_propose_tip)
                } else {
                    tvBtn.setVisible()
                    playBgAnimation()
                    tvLoveHouseCoupleCardDesc.text =
                        ResourceUtils.getString(R.string.couple_love_love_can_propose_tip)
                    tvBtn.setOnClickListener { onInvitationCardClick(it) }
                }
            } else {
                // For other viewers, the description and tip background keep whatever an earlier
                // render set.
                tvBtn.setGone()
            }
        }
    }

    /**
     * Shows the floating-hearts image behind the button and starts the bubble-scale animation on
     * tvBtn.
     */
    private fun playBgAnimation() {
        binding.apply {
            bgIv.setVisible()
            bgIv.setUrl(buttonHeartsFloatUrl)
            val anim = AnimationUtils.loadAnimation(
                getHostActivity(),
                R.anim.couple_btn_bubble_scale
            )
            this.tvBtn.startAnimation(anim)
        }
    }

    //显示戒指
    private fun refreshRing() {
        // Hides the level badge. The ring plays with loops set to -1 only when a ring resource url
        // exists; otherwise the ring view is left untouched.
        binding.apply {
            ivLevel.setInvisible()
            if (coupleUserInfo.ringGoodsInfo?.resUrl.isNotNullOrEmpty()) {
                svRing.loops = -1
                svRing.setUrl(coupleUserInfo.ringGoodsInfo?.resUrl)
            }
        }
    }

    private fun showProposedState(info: CoupleUserInfo) {
        binding.apply {
            // The proposer gets the "tell her/him" text with the success tip, and the receiver
            // gets the view-invitation text with the go-to-see tip. Both buttons open the
            // invitation card, and other viewers only lose the button.
            if (userType == UserType.RECEIVER || userType == UserType.PROPOSAL) {
                tvBtn.setVisible()
                tvBtn.text = if (userType == UserType.PROPOSAL) {
                    ResourceUtils.getString(R.string.couple_tell_her_him)
                } else {
                    ResourceUtils.getString(R.string.couple_view_invitation)
                }
                ivLoveHouseTipBg.setImageResource(R.drawable.couple_love_house_tip_bg_3)
                tvLoveHouseCoupleCardDesc.text = if (userType == UserType.PROPOSAL) {
                    ResourceUtils.getString(R.string.couple_proposal_success_tips)
                } else {
                    ResourceUtils.getString(R.string.couple_go_to_see)
                }
                tvBtn.setOnClickListener { onProposalClick(it) }
            } else {
                tvBtn.setGone()
            }
        }
    }

    /**
     * 显示即将结婚状态
     */
    private fun showMarryingState(info: CoupleUserInfo) {
        // Replaces the button and the countdown with the formatted wedding time. Tapping the tip
        // background enters the marry room.
        binding.apply {
            refreshRing()
            tvBtn.setGone()
            countDown.setGone()
            tvLoveHouseMidText.setVisible()
            tvLoveHouseMidText.text = ResourceUtils.getString(com.lanlatix.weparty.R.string.couple_wedding_time, TimeUtils.formatTime(info.weddingTime))
            tvLoveHouseCoupleCardDesc.text = ResourceUtils.getString(com.lanlatix.weparty.R.string.couple_wedding)
            // The ids are passed in start, top, end, bottom order: for Arabic the wedding icon
            // goes in the first slot, and for every other language code it goes in the third.
            if (LanguageManagerHolder.getInstance()?.languageCode == Language.AR.code){
                tvLoveHouseCoupleCardDesc.setCompoundDrawablesWithIntrinsicBounds(R.drawable.couple_wedding_ic, 0, 0, 0)
            }else
                tvLoveHouseCoupleCardDesc.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.couple_wedding_ic, 0)
            ivLoveHouseTipBg.setImageResource(R.drawable.couple_love_house_tip_bg_2)
            ivLoveHouseTipBg.setOnClickListener { onEnterMarryRoomClick(info, it) }
        }
    }

    private fun showMarriedState(info: CoupleUserInfo) {
        binding.apply {
            refreshRing()
            // Couple members, meaning any role other than OTHER, get an invite-friends button that
            // opens the wedding invitation card, plus a countdown to weddingTime, and the
            // description is hidden. Other viewers see the formatted wedding time instead and get
            // a warning toast on root taps.
            if (userType != UserType.OTHER) {
                tvBtn.setVisible()
                tvBtn.text = ResourceUtils.getString(R.string.couple_invite_friends)
                tvBtn.setOnClickListener { onWeddingInvitationCardClick(it) }
                ivLoveHouseTipBg.setImageResource(R.drawable.couple_love_house_tip_bg_3)
                showCountDown(info)
                tvLoveHouseCoupleCardDesc.setGone()
            } else {
                root.setOnClickListener { showLoveHouseWarn(it) }
                tvLoveHouseCoupleCardDesc.setVisible()
                ivLoveHouseTipBg.setImageResource(R.drawable.couple_love_house_tip_bg_3)
                tvLoveHouseCoupleCardDesc.text = ResourceUtils.getString(
                    com.lanlatix.weparty.R.string.couple_wedding_time,
                    TimeUtils.formatTime(info.weddingTime)
                )
            }
        }
    }

    //显示新房初开
    private fun showAfterMarriedState(info: CoupleUserInfo) {
        // Works on the second avatar and ring set, which showHaveCpViews made visible for this
        // status. The love-house background is the constructor's view, not a binding field.
        binding.apply {
            tvBtn.setGone()
            this@LoveHouseCoupleCardComp.ivLoveHouseBg.setVisible()
            this@LoveHouseCoupleCardComp.ivLoveHouseBg.setImageUrl(info.loveHouseProfileUrl)
            if (coupleUserInfo.ringGoodsInfo?.resUrl.isNotNullOrEmpty()) {
                svRing1.loops = -1
                svRing1.setUrl(coupleUserInfo.ringGoodsInfo?.resUrl)
            }
            ivLoveHouseRightAvatar1.setOnClickListener { onProfileClick(it) }
            ivLoveHouseLeftAvatar1.setOnClickListener { onOtherUserClick(it) }
            tvLoveHouseCoupleCardDesc.setInvisible()
            ivLoveHouseTipBg.setInvisible()
            countDown.setGone()
            // First binds an empty handler so the card root does nothing on tap. For the owner,
            // the next step replaces it with the back action.
            root.setOnClickListener { onEmptyClick(it) }
            if (listener.isUserSelf()) {
                root.setOnClickListener { onSettingsClick(it) }
            }
        }
    }

    /**
     * Requires coupleUserInfo to be set already, because the frame lookups read
     * coupleUserInfo.uid. A missing blessValue is shown as 0, and the day count comes from the
     * time elapsed since createTime.
     */
    private fun showHaveCpViews(info: CoupleUserInfo) {
        binding.apply {
            hasCouplePartner = true
            clLoveHouseDayDesc.setVisible()
            clIntimacyValueBlessing.setVisible()
            tvExp.text = info.exp.toString()
            tvBlessValue.text = (info.blessValue ?: 0L).toString()
            tvName.text = info.name
            tvDays.text =
                TimeUtils.daysBetween(System.currentTimeMillis() - info.createTime).toString()
            ivLoveHouseRightAvatar.setOnClickListener { onPartnerClick(it) }
            val level = info.level

            CoupleStyleHelper.showCpLevel(level, ivLevel)
            listener.fetchUserInfo { user ->
                val userInfo = user ?: return@fetchUserInfo
                this@LoveHouseCoupleCardComp.partnerInfo = userInfo
                // The after-married status switches to the second avatar set, which has no left
                // name. Other statuses use the mid layout. In both, the fetched user goes on the
                // left and info.avatar on the right.
                if (info.status == LoveHouseType.AfterMarried.status) {
                    this.clMid.setGone()
                    this.clAfterMarried.setVisible()
                    this.ivLoveHouseLeftAvatar1.setImageUrl(userInfo.url)
                    this.ivLoveHouseRightAvatar1.setImageUrl(info.avatar)
                } else {
                    this.clMid.setVisible()
                    this.clAfterMarried.setGone()
                    this.ivLoveHouseLeftAvatar.setImageUrl(userInfo.url)
                    this.ivLoveHouseRightAvatar.setImageUrl(info.avatar)
                    tvLeftName.text = userInfo.name
                }

            }
            // Avatar frames are loaded asynchronously, the owner's on the left and the partner's
            // on the right. Each goes into the frame set that matches the status.
            listener.fetchCoupleStatus(uid) {
                if (info.status == LoveHouseType.AfterMarried.status) {
                    svLoveHouseLeftAvatarFrame1.showAvatarFrame(uid)
                } else {
                    svLoveHouseLeftAvatarFrame.showAvatarFrame(uid)
                }

            }
            listener.fetchCoupleStatus(coupleUserInfo.uid) {
                if (info.status == LoveHouseType.AfterMarried.status) {
                    svLoveHouseRightAvatarFrame1.showAvatarFrame(coupleUserInfo.uid)
                } else {
                    svLoveHouseRightAvatarFrame.showAvatarFrame(coupleUserInfo.uid)
                }
            }
            // Pins the tip background at 26dp with no padding before updateByStatus runs, undoing
            // the enlargement from showNoCpViews.
            ivLoveHouseTipBg.setPadding(0, 0, 0, dpToPx(0))
            val params = ivLoveHouseTipBg.layoutParams as ConstraintLayout.LayoutParams
            params.height = (dpToPx(26))
            ivLoveHouseTipBg.layoutParams = params
            updateByStatus(info)
            loadProfileImage(info)
        }
    }

    private fun setCoupleUserInfo(info: CoupleUserInfo) {
        this.coupleUserInfo = info
    }

    private fun loadProfileImage(info: CoupleUserInfo) {
        // An empty url leaves the background's current visibility and image unchanged.
        if (info.loveHouseProfileUrl.length > 0) {
            ivLoveHouseBg.setVisible()
            ivLoveHouseBg.setImageUrl(info.loveHouseProfileUrl)
        }
    }

    //显示倒计时
    private fun showCountDown(info: CoupleUserInfo) {
        binding.apply {
            countDown.setVisible()
            // Delegates to a dynamic proxy whose handler does nothing, so onFinish is the only
            // CountDownCallback method given a body here.
            countDown.setCallback(object : CountDownCallback by (Proxy.newProxyInstance(
                CountDownCallback::class.java.classLoader,
                arrayOf(CountDownCallback::class.java),
                InvocationHandler { _, _, _ -> }
            ) as CountDownCallback) {
                override fun onFinish() {
                    // The listener is notified only when isHostAttached() returns true.
                    if (isHostAttached()) {
                        listener.onCountDownFinished()
                    }
                }
            })
            // The wedding time is passed to the countdown view as its target.
            countDown.setCountDown(info.weddingTime)
        }
    }

    //刷新爱的值与祝福值
    private fun updateIntimacyValueOrBlessingValue() {
        // Each call registers an observer on the LiveData returned by intimacyData(uid), owned by
        // this component. A success updates lastUpdateTime and both counters, and a failure leaves
        // them as they are.
        coupleViewModel.intimacyData(uid).observe(this) { result ->
            when (result) {
                is ApiResult.Success -> {
                    lastUpdateTime = System.currentTimeMillis()
                    binding.tvExp.text = result.value.exp.toString()
                    binding.tvBlessValue.text = (result.value.blessValue ?: 0L).toString()
                }
                is ApiResult.Failure -> {
                }
            }
        }
    }

    //求婚被拒绝
    private fun showRejectedState(info: CoupleUserInfo) {
        binding.apply {
            // Both the proposer and the receiver see the proposal button again with the refused
            // tip. Other viewers only lose the button.
            if (userType == UserType.PROPOSAL || userType == UserType.RECEIVER) {
                tvBtn.setVisible()
                tvBtn.text = ResourceUtils.getString(R.string.couple_proposal)
                tvLoveHouseCoupleCardDesc.text = ResourceUtils.getString(R.string.couple_love_house_refused_propose_tip)
                ivLoveHouseTipBg.setImageResource(R.drawable.couple_love_house_tip_bg_3)
                tvBtn.setOnClickListener { onCoupleCardClick(it) }
                root.setOnClickListener { showWeddingWarnToast(it) }
            } else {
                tvBtn.setGone()
            }
        }
    }

    //求婚按钮点击
    private fun onProposalClick(view: View) {
        Router.navigate(getHostActivity() ?: return, "/couple_invitation_card").go()
    }

    private fun setCoupleState(state: ApiResult<CoupleUserInfo>) {
        when (state) {
            is ApiResult.Success -> {
                // Stored first, because the role check and every renderer read coupleUserInfo.
                setCoupleUserInfo(state.value)
                if (state.value.proposalUid.isNotNullOrEmpty()) {
                    // Example: with proposalUid 10, viewer 20 and owner uid 20, the first test
                    // fails and the owner match gives RECEIVER. With viewer 10, the result would
                    // be PROPOSAL.
                    userType = when {
                        state.value.proposalUid == ProfileModule.getCurrentUid() -> UserType.PROPOSAL
                        ProfileModule.getCurrentUid() == uid || ProfileModule.getCurrentUid() == coupleUserInfo.uid -> UserType.RECEIVER
                        else -> UserType.OTHER
                    }
                }
                applyLoveHouseType(LoveHouseType.HasCouplePartner, state.value)
            }
            is ApiResult.Failure -> {
                // Any failure result is treated as having no partner.
                applyLoveHouseType(LoveHouseType.NoCouplePartner)
            }
        }
    }

    private fun observeViewModel() {
        coupleViewModel.coupleState().observe(this) {
            setCoupleState(it)
        }
        giftViewModel?.getGiftSend()?.observe(this){
            // Example: an event 1.5 s after the last successful refresh is dropped, while one at
            // 2.0 s or later triggers a fetch.
            if (System.currentTimeMillis() - lastUpdateTime >= 2_000L)
                updateIntimacyValueOrBlessingValue()
        }
    }

    private fun applyLoveHouseType(type: LoveHouseType, info: CoupleUserInfo? = null) {
        // Only the two partner types are handled, and any other type does nothing.
        // HasCouplePartner without info also does nothing.
        when (type) {
            LoveHouseType.NoCouplePartner -> showNoCpViews()
            LoveHouseType.HasCouplePartner -> {
                info?.run { showHaveCpViews(this) }
            }
            else -> {}
        }
    }

    //按状态更新卡片
    private fun updateByStatus(info: CoupleUserInfo) {
        // HasCouplePartner and TimeLimit share the partner renderer. A status that matches no case
        // leaves the card as showHaveCpViews drew it.
        when (info.status) {
            //恋人
            LoveHouseType.HasCouplePartner.status, LoveHouseType.TimeLimit.status -> {
                showCouplePartnerState(info)
            }

            //求婚成功
            LoveHouseType.Proposed.status -> {
                showProposedState(info)
            }
            //已结婚
            LoveHouseType.IsMarried.status -> {
                showMarriedState(info)
            }

            //求婚拒绝
            LoveHouseType.Reject.status -> {
                showRejectedState(info)
            }

            //即将结婚
            LoveHouseType.Marrying.status -> {
                showMarryingState(info)
            }

            LoveHouseType.AfterMarried.status -> {
                showAfterMarriedState(info)
            }

        }
    }

}
