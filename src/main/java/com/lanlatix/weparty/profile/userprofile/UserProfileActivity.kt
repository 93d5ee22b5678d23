/*
 * Shows one user's profile page: a header with avatar, name, level, VIP and couple info, follow
 * and friend buttons, and a two-page pager with a profile page and a couple page. onResume starts
 * loads on several module view models, and observeViewModel feeds their LiveData results into
 * bindUserInfo, setFollowState, setFansCount and setFriendState. Each observer first checks that
 * the result belongs to userId. The shared state is userId, userInfo and isFollowed, and userId
 * and entrySource must already hold their final values when the setup callbacks read them. The
 * friend button fills in step by step: bindUserInfo calls loadFriendRelation, whose relationship
 * change reaches setFriendState, which installs the real click handler.
 */
package com.lanlatix.weparty.profile.userprofile

import platform.ApiResult
import com.lanlatix.frame.base.fastLazy
import app.profile.binding.ActivityUserProfileBinding
import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.frame.util.setClickListener
import com.lanlatix.weparty.R as AppR
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.dialogfragment.BaseDialogFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.BaseFragmentStateAdapter
import com.lanlatix.weparty.commonui.widget.EmptyFragment
import com.lanlatix.weparty.couple.data.IntimacyStatus
import com.lanlatix.weparty.couple.data.LoveHouseType
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.anchor.data.FromScene
import com.lanlatix.weparty.module.couple.CoupleModule
import com.lanlatix.weparty.module.follow.FollowModule
import com.lanlatix.weparty.module.follow.data.FollowOpFrom
import com.lanlatix.weparty.module.friend.FriendModule
import com.lanlatix.weparty.module.friend.data.RelationshipStatus
import com.lanlatix.weparty.module.friend.data.RelationshipType
import com.lanlatix.weparty.module.level.LevelModule
import com.lanlatix.weparty.module.nameplate.viewcomponent.NameplateComp
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.module.profile.stat.ProfileStatEvent
import com.lanlatix.weparty.module.rank.RankModule
import com.lanlatix.weparty.module.room.data.EnterRoomInfo
import com.lanlatix.weparty.module.room.data.JoinRoomFrom
import com.lanlatix.weparty.module.zalrirel.ZalriRelModule
import com.lanlatix.weparty.module.zalrirel.data.ReportFrom
import com.lanlatix.weparty.module.zalrirel.data.ReportType
import com.lanlatix.weparty.profile.R
import com.lanlatix.weparty.profile.decorate.viewmodel.UserDecorViewModel
import com.lanlatix.weparty.profile.userprofile.comp.MedalComp
import com.lanlatix.weparty.profile.userprofile.comp.ProfileBgAnimViewComp
import com.lanlatix.weparty.profile.userprofile.dialog.EditProfileDialog
import com.lanlatix.weparty.profile.viewmodel.ProfileViewModel
import com.lanlatix.weparty.util.openImagePreview
import com.lanlatix.weparty.util.showRouteDialog
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import convert.CoupleStyleHelper
import decor.model.AvatarFrameConfig
import decor.model.EmptyDecor
import app.toast.ActivityTipUtils
import syvitix.bindVipNameShader
import app.ui.utils.disableOverScroll
import app.ui.utils.dpToPx
import app.ui.utils.gone
import app.ui.utils.visible
import app.ui.utils.visibleIf as visibleOrGone

class UserProfileActivity : BaseActivity() {
    /**
     * The binding is inflated on first access. NONE skips locking, so only the main thread may
     * touch it, and that is where the UI callbacks and LiveData observers here run.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityUserProfileBinding.inflate(layoutInflater)
    }
    /**
     * NewInstanceFactory needs a no-argument constructor, and the model is scoped to this
     * activity, so it survives configuration changes.
     */
    private val profileViewModel: ProfileViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }
    val levelViewModel by fastLazy { LevelModule.createLevelViewModel(this) }
    /**
     * Like the other module view models, this one is nullable and is always called through ?., so
     * a null module turns its loads and observers into no-ops.
     */
    private val followViewModel by fastLazy { FollowModule.getFollowViewModel(this) }
    private val rankViewModel by fastLazy { RankModule.observeRank(this) }
    val userDecorViewModel: UserDecorViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }
    private val coupleViewModel by fastLazy {
        CoupleModule.getViewModel(this)
    }
    private val friendViewModel by fastLazy {
        FriendModule.getViewModel(this)
    }
    private lateinit var profilePageAdapter: ProfilePagerAdapter
    /**
     * Set only when getCurrentUserInfo succeeds for the viewed uid. It stays null until then, and
     * medal clicks, avatar preview, friend loading and relationship updates are skipped while it
     * is null.
     */
    private var userInfo: UserInfo? = null
    /**
     * Page index, where 0 is the profile page and 1 is the couple page. initViews forces it to 1
     * when entrySource is "cp".
     */
    var currentTab: Int = 0

    // 判断是否已关注
    private var isFollowed: Boolean = false
    private var isBlocked = false
    var entrySource: String? = null
    /**
     * Defaults to 0 and may be null. Every request falls back to 0 for null, and isSelf treats
     * null as someone else.
     */
    var userId: Long? = 0L
    /**
     * Collapsed height of the app bar, used as the end point of the title fade in
     * onAppBarTitleOffset.
     */
    private val appBarLayoutMinHeight = ResourceUtils.dimen(R.dimen.user_profile_app_bar_layout_min_height)
    /**
     * Only the top-bar title is cut to this many characters; the name view in the header shows the
     * full name.
     */
    private val titleMaxLength: Int = 18

    /**
     * userId is read here when each component is built, so a later change to userId does not reach
     * them.
     */
    override fun initComponents() {
        super.initComponents()
        MedalComp(this,
            binding.layoutInfo.medalLayout,
            userId ?: 0L, isSelf()
        ) {
            // Clicks are ignored until the profile has loaded. A null fragment from the router is
            // skipped silently; otherwise the loaded UserInfo is passed to the medal wall dialog.
            userInfo?.let { info ->
                val fragment = Router.getFragment("/medal/medalWall") as BaseDialogFragment?
                if (fragment != null) {
                    fragment.arguments = Bundle().apply {
                        putParcelable("extra_user_info", info)
                    }
                    fragment.show(supportFragmentManager)
                }
            }
        }.bindClickListener()
        NameplateComp(this,
            binding.layoutInfo.nameplate, userId
        ) { nameplate ->
            val uid = userId
            // When viewing someone else, or when there is no uid, the nameplate wall opens as a
            // dialog over this screen. When viewing yourself, it opens as a separate page.
            if (uid == null || uid != AccountModule.getUid()) {
                Router.showRouteDialog(supportFragmentManager, "/nameplate_room_wall") {
                    putParcelable("extra_nameplate", nameplate)
                    putLong("extra_uid", userId ?: 0L)
                }
            } else {
                Router.navigate(this, "/nameplate_profile_wall")
                    .putExtra("extra_uid", userId).go()
            }
        }.observeLifecycle()
        ProfileBgAnimViewComp(binding.coverBoardAnim, binding.enterAnim, this, userId ?: 0L).observeLifecycle()
    }

    override fun initListeners() {
        super.initListeners()
        // Asks for the viewed user's intimacy info with Confirmed status once the listeners are in
        // place; this method does not consume the result.
        coupleViewModel?.getIntimacyInfo(userId ?: 0L, status = IntimacyStatus.Confirmed)
    }

    /**
     * Each onResume calls this and registers a fresh observer on a new getDecor result. An
     * AvatarFrameConfig with an empty url, or an EmptyDecor, hides the frame as INVISIBLE, which
     * keeps its layout space. Other decor types and failures leave the frame as it was.
     */
    fun getAvatarFrame() {
        userDecorViewModel.getDecor(userId ?: 0L, DecorType.AVATAR_FRAME, false).observe(this) {
            if (it is ApiResult.Success) {
                it.data.let { decor ->
                    if (decor is AvatarFrameConfig) {
                        if (decor.url.isEmpty()) {
                            binding.layoutInfo.avatarFrame.visibility = View.INVISIBLE
                        } else {
                            binding.layoutInfo.avatarFrame.visibility = View.VISIBLE
                            binding.layoutInfo.avatarFrame.updateFrame(decor)
                        }
                    }
                    if (decor is EmptyDecor) {
                        binding.layoutInfo.avatarFrame.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    override fun observeViewModel() {
        profileViewModel.getCurrentUserInfo().observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    // The result may belong to another uid, so it is bound only when it matches
                    // the viewed user.
                    if (userId == it.data.uid) {
                        userInfo = it.data
                        bindUserInfo(it.data)
                    }
                }
                is ApiResult.Failure -> {}
                else -> {}
            }
        }
        profileViewModel.isUidBlocked(userId ?: 0L).observe(this) {
            isBlocked = it
        }
        followViewModel?.followInfoLiveData?.observe(this) { countResult ->
            when (countResult) {
                is ApiResult.Success -> {
                    // data.first is a uid and data.second holds the counts. A null fans value
                    // makes setFansCount hide the label.
                    if (countResult.data.first == userId) {
                        setFansCount(countResult.data.second.fans)
                    }
                }
                is ApiResult.Failure -> {}
                else -> {}
            }
        }
        followViewModel?.userFollowedLiveData?.observe(this) {
            // isFollowed is stored so that onFollowClick later chooses between unfollow and
            // follow.
            if (it is ApiResult.Success && it.data.first == userId) {
                isFollowed = it.data.second
                setFollowState(it.data.second)
            }
        }
        profileViewModel.getUidRelations().observe(this) {
            if (it is ApiResult.Success) {
                // The map is keyed by uid, and its value is passed on as a room id. Only the room
                // part of bindUserInfo runs, because info is null. For example, with the map {42:
                // 9001} and userId 42, the in-room badge for room 9001 appears; a missing key
                // gives null and changes nothing.
                bindUserInfo(null, userId?.let { uid -> it.data[uid] })
            }
        }
        levelViewModel?.levelUpgradeNotify?.observe(this) { notify ->
            val uid = userId
            // Level-up notices for other users are ignored; one for the viewed user makes
            // evictUser run for that uid.
            if (uid == null || notify.uid != uid) return@observe
            profileViewModel.evictUser(userId ?: 0L)
        }
        coupleViewModel?.getCoupleProfile()?.observe(this) { result ->
            if (result !is ApiResult.Success) return@observe
            // Only the first couple is shown, and a null or empty list hides the whole couple
            // group.
            val info = result.data.couples?.firstOrNull()
            if (info == null) {
                binding.layoutInfo.coupleGroup.gone()
                return@observe
            }
            binding.layoutInfo.coupleGroup.visible()
            binding.layoutInfo.coupleAvatar.setImageUrl(info.avatar)
            binding.layoutInfo.coupleAvatar.setClickListener {
                Router.navigate(this, "/userProfile").putExtra("extra_uid", info.uid).go()
            }
            val resUrl = info.ringGoodsInfo?.resUrl
            // The ring replaces the couple level only when a ring resource exists and the status
            // counts as a love house. In every other case the ring is hidden and the level is
            // drawn instead.
            if (!resUrl.isNullOrEmpty() && LoveHouseType.isLoveHouse(info.status)) {
                binding.layoutInfo.cpLevelView.gone()
                binding.layoutInfo.ringView.setUrl(info.ringGoodsInfo?.resUrl)
                binding.layoutInfo.ringView.setClickListener {
                    Router.navigate(this, "/couple").putExtra("extra_uid", userId).go()
                }
                return@observe
            }
            binding.layoutInfo.ringView.gone()
            CoupleStyleHelper.showCpLevel(info.level, binding.layoutInfo.cpLevelView)
        }
        friendViewModel?.relationshipChanges?.observe(this) { pair ->
            val info = userInfo ?: return@observe
            if (userId == pair.first) {
                setFriendState(info, pair.second)
            }
        }
    }

    /**
     * Compares screen Y positions: true when A's top is above B's bottom edge. For example, A top
     * 300, B top 250 and B height 100 gives 300 < 350, so true.
     */
    fun isViewAbove(viewA: View, viewB: View): Boolean {
        val locationA = IntArray(2)
        val locationB = IntArray(2)

        viewA.getLocationOnScreen(locationA)
        viewB.getLocationOnScreen(locationB)

        return locationA[1] < locationB[1] + viewB.height
    }

    /**
     * offset is 0 when the bar is fully expanded and grows negative as it collapses, and the
     * divisor is negative too. For example, height 600 and min 200 give a divisor of -400; offset
     * -200 gives alpha 0.5 and offset -400 gives 1. A height at or below the minimum gives 0,
     * which avoids a zero or positive divisor.
     */
    private fun onAppBarTitleOffset(appBarLayout: AppBarLayout?, offset: Int) {
        val totalScroll = appBarLayout?.height ?: return
        val alpha = if (totalScroll <= appBarLayoutMinHeight) {
            0f
        } else {
            (offset / (appBarLayoutMinHeight - totalScroll)).coerceIn(0f, 1f)
        }
        binding.commonTopBar.setTitleAlpha(alpha)
    }

    override fun initViews() {
        setContentView(binding.root)

        // The top bar is pushed down by the status bar height so that it sits below the status
        // bar.
        val statusBarHeight = ScreenUtils.getStatusBarHeight(this)
        binding.commonTopBar.setTitleTextColor(AppR.color.white)
        val layoutParam = binding.commonTopBar.layoutParams as ConstraintLayout.LayoutParams
        layoutParam.topMargin = statusBarHeight
        binding.commonTopBar.layoutParams = layoutParam

        setupTopCorners(binding.coordinatorView)
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            onAppBarTitleOffset(appBarLayout, offset)
        })

        // Your own profile gets an edit button; another user's profile gets a more button that
        // files a report.
        if (isSelf()) {
            binding.commonTopBar.setRightDrawable(R.drawable.profile_edit_white_48_ic)
            binding.commonTopBar.rightView.setOnClickListener { onEditClick(it) }
        } else {
            binding.commonTopBar.setRightDrawable(R.drawable.profile_more_white_48_ic)
            binding.commonTopBar.rightView.setOnClickListener { onMoreClick(it) }
        }
        // Follow and friend actions make no sense on your own profile, so the bottom bar is hidden
        // there.
        binding.bottomOpLayout.visibility = if (isSelf()) View.GONE else View.VISIBLE
        profilePageAdapter = ProfilePagerAdapter()
        binding.profileVp.adapter = profilePageAdapter
        // Switching off the pager's saved state means its page and fragments are not restored from
        // saved state; the page comes from currentTab each time this runs.
        binding.profileVp.isSaveEnabled = false
        (binding.profileVp.getChildAt(0) as? RecyclerView)?.disableOverScroll()

        // ViewPager2's first child is its internal RecyclerView, and over-scroll is turned off on
        // it before the tabs are bound.
        binding.tabLayout.bindViewPagerWithTitles(binding.profileVp, profilePageAdapter, 0, true)
        binding.tabLayout.setTabPadding(dpToPx(4), 0, dpToPx(4), 0)
        if (entrySource == "cp") {
            currentTab = 1
        }
        selectPage(currentTab)

        // 关注按钮
        binding.clFollow.setOnClickListener { onFollowClick(it) }
        // 好友状态按钮：实际点击处理在 setFriendState 中设置
        binding.clFriendState.setOnClickListener { }
        binding.headerBg.setOnClickListener { onCoverClick(it) }
        // Only the owner may open the cover editor from this area; for other users the click does
        // nothing.
        binding.layoutInfo.spaceView.setClickListener {
            if (!isSelf()) return@setClickListener
            Router.navigate(this, "/userProfileCover").go()
        }

        binding.layoutInfo.avatar.setOnClickListener { onAvatarClick(it) }
    }

    /**
     * Everything is reloaded each time the screen returns to the foreground, so edits made on
     * other pages show up here.
     */
    override fun onResume() {
        super.onResume()
        profileViewModel
            .getUidUserInfo(userId ?: 0L, false)
        profileViewModel
            .loadLikeYouInfo(userId ?: 0L)
        profileViewModel
            .evictUser(userId ?: 0L)

        // For another user, this loads their counts and whether you follow them; for yourself, it
        // loads your own follow info.
        if (!isSelf()) {
            followViewModel?.getUserFollowInfo(userId ?: 0L)
        }

        if (!isSelf()) {
            followViewModel?.isUserFollowed(userId ?: 0L)
        } else {
            followViewModel?.getMyFollowInfo()
        }

        // A show event is reported as the master page for your own profile and as the guest page
        // otherwise.
        ProfileStatEvent(CommonEventValue.Action.SHOW)
            .apply {
                page.set(if (isSelf()) ProfileStatEvent.Page.MASTER
                else ProfileStatEvent.Page.GUEST)
            }
            .reportNow()
        getAvatarFrame()
    }

    fun setupTopCorners(
        view: CoordinatorLayout
    ) {
        // 16dp is converted to pixels with the current display density.
        val radiusTopInPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            view.resources.displayMetrics
        )

        val shapeAppearanceModel = ShapeAppearanceModel.Builder()
            .setTopLeftCorner(CornerFamily.ROUNDED, radiusTopInPx)
            .setTopRightCorner(CornerFamily.ROUNDED, radiusTopInPx)
            .build()

        // Tint 0 makes the fill fully transparent, so the drawable supplies only the rounded
        // shape.
        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
            // 设置保底颜色（透明）
            setTint(0)
            paintStyle = Paint.Style.FILL
        }

        view.background = shapeDrawable
        // The outline comes from the background shape, and clipToOutline then clips the children
        // to the rounded top corners.
        view.outlineProvider = ViewOutlineProvider.BACKGROUND
        view.clipToOutline = true
    }

    override fun onPreCreate() {
        super.onPreCreate()
        // The router is initialised with this activity before creation goes on.
        Router.init(this)
    }

    /**
     * Exactly two pages. Each page is a routed fragment that receives the viewed uid, and
     * EmptyFragment is used when the router returns no fragment.
     */
    inner class ProfilePagerAdapter : BaseFragmentStateAdapter(this@UserProfileActivity) {
        override fun createFragment(position: Int): Fragment {
            return if (position == 0) {
                (Router.getFragment("/userProfile/profile") as BaseFragment?)?.also {
                    it.arguments = Bundle().apply {
                        putLong("extra_uid", userId ?: 0L)
                    }
                } ?: EmptyFragment()
            } else {
                (Router.getFragment("/couple") as BaseFragment?)?.also {
                    it.arguments = Bundle().apply {
                        putLong("extra_uid", userId ?: 0L)
                    }
                } ?: EmptyFragment()
            }
        }

        override fun getItemCount(): Int = 2

        override fun getPageTitle(position: Int): String {
            return if (position == 0) {
                ResourceUtils.getString(AppR.string.profile_profile)
            } else {
                ResourceUtils.getString(R.string.profile_cp)
            }
        }
    }

    private fun selectPage(select: Int) {
        binding.profileVp.currentItem = select
    }

    /**
     * Only the owner can open the cover editor.
     */
    private fun onCoverClick(@Suppress("UNUSED_PARAMETER") v: View) {
        if (!isSelf()) return
        Router.navigate(this, "/userProfileCover").go()
    }

    /**
     * The dialog offers two choices: editing the profile, or editing the title for the current
     * uid.
     */
    private fun onEditClick(@Suppress("UNUSED_PARAMETER") v: View) {
        val dialog = EditProfileDialog()
        dialog.onEditProfile = {
            Router.navigate(this, "/editProfile").go()
        }
        dialog.onEditTitle = {
            Router.navigate(this, "/editTitle").putLong("extra_uid", ProfileModule.getCurrentUid()).go()
        }
        dialog.show(supportFragmentManager)
    }

    /**
     * The more button only files a profile report against the viewed user.
     */
    private fun onMoreClick(@Suppress("UNUSED_PARAMETER") v: View) {
        // 更多
        ZalriRelModule.reportUser(
            userId ?: 0L,
            ReportFrom.USER_PROFILE,
            ReportType.USER_INFO
        )
    }

    /**
     * The click is reported even when there is no avatar url; the preview opens only for a
     * non-empty url.
     */
    private fun onAvatarClick(@Suppress("UNUSED_PARAMETER") v: View) {
        ProfileStatEvent(CommonEventValue.Action.BTN_CLICK)
            .apply {
                button.set(ProfileStatEvent.Btn.AVATAR)
            }
            .reportNow()

        val url = userInfo?.url
        if (url.isNullOrEmpty()) return
        userInfo?.url?.let {
            openImagePreview(this, arrayListOf(it), 0, userId ?: 0L)
        }
    }

    /**
     * isFollowed is not changed here, so the stat reports the action just taken: following an
     * account you already follow is reported as UN_FOLLOW.
     */
    private fun onFollowClick(@Suppress("UNUSED_PARAMETER") v: View) {
        if (isFollowed) {
            followViewModel?.unFollowUser(userId ?: 0L, FollowOpFrom.PROFILE)?.observe(this) { }
        } else {
            followViewModel?.followUser(userId ?: 0L, FollowOpFrom.PROFILE, FromScene.INITIATIVE_FOLLOW, null)?.observe(this) { }
        }
        ProfileStatEvent(CommonEventValue.Action.BTN_CLICK)
            .apply {
                button.set(if (isFollowed) ProfileStatEvent.Btn.UN_FOLLOW
                else ProfileStatEvent.Btn.FOLLOW)
            }
            .reportNow()
    }

    private fun onEnterRoomClick(roomId: Long, @Suppress("UNUSED_PARAMETER") v: View) {
        ProfileStatEvent(CommonEventValue.Action.BTN_CLICK)
            .apply {
                button.set(ProfileStatEvent.Btn.ENTER_ROOM)
            }
            .reportNow()
        Router.navigate(this, "/room").putParcelable(
            "extra_enter_room_info",
            EnterRoomInfo(roomId, JoinRoomFrom.PROFILE.from)
        ).go()
    }

    /**
     * Called with info for a full header bind, or with info null and a roomId to show only the
     * in-room badge. The two parts run independently.
     */
    private fun bindUserInfo(info: UserInfo?, roomId: Long? = null) {
        if (info != null) {
            binding.commonTopBar.setTitle(info.name.take(titleMaxLength))

            val personalCover = info.personalCover
            // A blank cover falls back to the default header image and hides the mask. A cover url
            // uses the same image as its failure fallback.
            if (!personalCover.isNullOrBlank()) {
                binding.headerBg.setImageUrl(info.personalCover)
                binding.headerBg.hierarchy.setFailureImage(AppR.drawable.profile_header_bg)
                binding.vHeaderBgMask.visible()
            } else {
                binding.headerBg.setActualImageResource(AppR.drawable.profile_header_bg)
                binding.vHeaderBgMask.gone()
            }

            binding.layoutInfo.avatar.setImageUrl(info.url)

            // ========================= 设置昵称 ================================
            binding.layoutInfo.name.text = info.name
            binding.layoutInfo.shortId.setUserID(info)

            // ========================= 设置性别、年龄 ================================
            binding.layoutInfo.ageSex.setGenderAge(info)

            binding.layoutInfo.countryFlag.setImageUrl(info.flag)
            binding.layoutInfo.countryFlag.visibleOrGone(!info.flag.isNullOrEmpty())
            binding.layoutInfo.officialLabel.visibleOrGone(info.isOfficial)

            // 设置用户等级
            binding.layoutInfo.levelView.setLevelLater(info.level)
            binding.layoutInfo.sVipLevel.setSVipLabel(info.sVipLevel)
            binding.layoutInfo.vipLevel.setVipLabel(info.vipLevel)
            bindVipNameShader(info.vipLevel, binding.layoutInfo.name)
            binding.layoutInfo.merchantLabel.visibleOrGone(info.currencySeller)

            // A banned user shows only the ban button. Otherwise friend loading starts, and
            // setFriendState later shows the follow and friend buttons.
            if (info.isBanned) {
                binding.clFollow.gone()
                binding.clFriendState.gone()
                binding.banBtn.visible()
            } else {
                binding.banBtn.gone()
                loadFriendRelation()
            }
        }

        if (roomId != null) {
            binding.ivInRoomWave.setActualImageResource(AppR.drawable.common_in_room_wave)
            binding.clInRoom.visibility = View.VISIBLE
            // Each call with a room id also adds an offset listener. It shows the badge only while
            // the guideline's top is at or below the badge's bottom edge.
            binding.clInRoom.setOnClickListener { onEnterRoomClick(roomId = roomId, v = it) }
            binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, _ ->
                binding.clInRoom.visibleOrGone(!isViewAbove(binding.layoutInfo.guideLine, binding.clInRoom))
            })
        }
    }

    /**
     * Does nothing until userInfo has loaded.
     */
    fun loadFriendRelation() {
        userInfo?.let { friendViewModel?.getRelationshipStatus(it.uid, RelationshipType.Friend) }
    }

    /**
     * A null userId is never yourself.
     */
    private fun isSelf(): Boolean {
        val uid = userId
        val myUid = ProfileModule.getCurrentUid()
        return uid != null && uid == myUid
    }

    private fun setFollowState(followed: Boolean) {
        // The button stays as it was for banned users, but its label and dimming are still
        // updated.
        if (userInfo?.isBanned != true) binding.clFollow.visibility = View.VISIBLE
        // Followed shows an unfollow label dimmed to 0.4 alpha; not followed shows follow at full
        // alpha.
        if (followed) {
            binding.tvFollow.text = ResourceUtils.getString(AppR.string.common_unfollow)
            binding.tvFollow.alpha = 0.4f
            binding.ivFollow.alpha = 0.4f
        } else {
            binding.tvFollow.text = ResourceUtils.getString(AppR.string.common_follow)
            binding.tvFollow.alpha = 1f
            binding.ivFollow.alpha = 1f
        }
    }

    /**
     * A null count hides the fans label; any number, zero included, is shown through the format
     * string.
     */
    private fun setFansCount(num: Int?) {
        if (num != null) {
            binding.layoutInfo.fans.visibility = View.VISIBLE
            binding.layoutInfo.fans.text = ResourceUtils.getString(AppR.string.profile_fans_num, num)
        } else {
            binding.layoutInfo.fans.visibility = View.GONE
        }
    }

    /**
     * Established shows chat and is enabled. Apply or ToApply shows a dimmed, disabled waiting
     * state. Any other value, null included, shows add.
     */
    private fun setFriendState(info: UserInfo, relation: RelationshipStatus?) {
        binding.clFollow.visible()
        binding.clFriendState.visible()

        when (relation) {
            RelationshipStatus.Established -> {
                binding.ivFriend.setImageResource(R.drawable.profile_friend_state_chat_ic)
                binding.ivFriend.alpha = 1f
                binding.tvFriendState.alpha = 1f
                binding.tvFriendState.text = ResourceUtils.getString(AppR.string.common_chat)
                binding.clFriendState.isEnabled = true
            }

            RelationshipStatus.Apply, RelationshipStatus.ToApply -> {
                binding.ivFriend.setImageResource(R.drawable.profile_friend_add_waiting_ic)
                binding.tvFriendState.text = ResourceUtils.getString(AppR.string.common_waiting)
                binding.ivFriend.alpha = 0.4f
                binding.tvFriendState.alpha = 0.4f
                binding.clFriendState.isEnabled = false
            }
            else -> {
                binding.ivFriend.setImageResource(R.drawable.profile_friend_state_add_ic)
                binding.tvFriendState.text = ResourceUtils.getString(AppR.string.common_add)
                binding.ivFriend.alpha = 1f
                binding.tvFriendState.alpha = 1f

                binding.clFriendState.isEnabled = true
            }
        }

        // This replaces the empty listener set in initViews.
        binding.clFriendState.setClickListener(action = FriendStateClickHandler(info, relation, this))
    }

    /**
     * On success the button switches to the Apply waiting state locally, without fetching the
     * relationship again. A failure shows the result as a tip.
     */
    private fun applyAddFriend(targetInfo: UserInfo) {
        friendViewModel?.applyRelationship(targetInfo.uid, RelationshipType.Friend, FromScene.SCENE_USER_SEARCH)
            ?.observe(this) {
                if (it is ApiResult.Success) {
                    ActivityTipUtils.showTip(this, ResourceUtils.getString(AppR.string.common_friend_request_sent_tip))
                    setFriendState(targetInfo, RelationshipStatus.Apply)
                } else if (it is ApiResult.Failure) {
                    ActivityTipUtils.showResult(this, it)
                }
            }
    }

    companion object {
        /**
         * Gives code in this module a way to call the private applyAddFriend on a given activity.
         */
        internal fun applyAddFriendFor(activity: UserProfileActivity, targetInfo: UserInfo) = activity.applyAddFriend(targetInfo)
    }
}
