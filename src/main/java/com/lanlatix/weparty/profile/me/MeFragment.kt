/*
 * Builds the "me" tab screen: a profile header, counters, shortcut entrances and two LinearLayout
 * groups of list rows that are created in code, where each row navigates through Router and some
 * also report a MeTabStatEvent. BaseFragment hooks drive the flow: initComponents attaches the
 * header and count components, initViews builds the rows and click handlers, loadData applies
 * cached self user info, and observeViewModel wires skin and LiveData observers that show, hide or
 * restyle rows. onResume reports the page view and triggers the refreshes that feed those
 * observers. The lateinit row fields and the meListItems list are the state that the builders,
 * observers and skin handler share, so the rows must exist before any observer callback reaches
 * them.
 */
package com.lanlatix.weparty.profile.me

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.frame.util.ScreenUtils.getStatusBarHeight
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.anchor.data.FromScene
import com.lanlatix.weparty.module.language.TranslateViewModel
import com.lanlatix.weparty.module.message.MessageModule
import com.lanlatix.weparty.module.operation.OperationModule
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.data.UserInfo
import com.lanlatix.weparty.module.profile.data.UserRole
import com.lanlatix.weparty.module.profile.view.OnlineStatus
import com.lanlatix.weparty.module.share.ShareModule
import com.lanlatix.weparty.module.skin.data.SkinColorStyle
import com.lanlatix.weparty.module.wallet.WalletModule
import com.lanlatix.weparty.profile.R
import com.lanlatix.weparty.profile.comp.MeUserCountComp
import com.lanlatix.weparty.profile.comp.MeUserProfileComp
import com.lanlatix.weparty.profile.datasource.local.ProfileLocalService
import com.lanlatix.weparty.profile.stat.MeTabStatEvent
import com.lanlatix.weparty.profile.viewmodel.ProfileViewModel
import com.lanlatix.weparty.profile.viewmodel.ProfileViewModelFactory
import com.lanlatix.weparty.profile.widget.AccessoryType
import com.lanlatix.weparty.profile.widget.MeListItemView
import com.lanlatix.weparty.storage.AppPref
import com.lanlatix.weparty.widget.skin.OnSkinChangedListener
import com.lanlatix.weparty.widget.skin.appOtherBgSkin
import com.lanlatix.weparty.widget.skin.feedbackIconSkin
import com.lanlatix.weparty.widget.skin.languageIconSkin
import com.lanlatix.weparty.widget.skin.settingIconSkin
import com.lanlatix.weparty.widget.skin.skinStyleObserveData

import app.profile.binding.ChangeRegionBinding
import app.profile.binding.CustomerServiceOnlineStatusBinding
import databinding.FragmentMeBinding
import app.profile.binding.UserInviteIconBinding

import platform.ApiResult
import com.lanlatix.frame.base.fastLazy

import app.im.session.CustomerInfo

import guide.ShareGuideResult

import app.ui.utils.dpToPx
import app.ui.utils.setGone
import app.ui.utils.setVisible
import app.ui.utils.setVisibleIf
import app.ui.utils.setInvisibleOrVisible

import app.url.UrlConfig

import com.lanlatix.frame.style.R as StyleR
import com.lanlatix.weparty.R as AppR

/**
 * 我的页面
 */
class MeFragment : BaseFragment(R.layout.fragment_me) {

    /**
     * Bound with FragmentMeBinding::bind, so it is valid only while the fragment's view exists;
     * every setup and observer method reads through it.
     */
    private val binding: FragmentMeBinding by viewBinding(FragmentMeBinding::bind)

    /**
     * Holds the count component that initComponents creates and starts observing its lifecycle.
     */
    private var userCountComp: MeUserCountComp? = null

    /**
     * These row handles are assigned only by initGroupList1 and initGroupList2; reading one from a
     * callback before initViews has built the rows throws UninitializedPropertyAccessException.
     */
    private lateinit var languageItem: MeListItemView

    private lateinit var superAdminItem: MeListItemView

    private lateinit var sellCoinItem: MeListItemView

    private lateinit var changeRegionItem: MeListItemView

    private lateinit var invitationRewardItem: MeListItemView

    private lateinit var contributionsItem: MeListItemView

    private lateinit var customerServiceItem: MeListItemView

    private lateinit var feedbackItem: MeListItemView

    private lateinit var settingItem: MeListItemView

    private lateinit var cpHouseItem: MeListItemView

    private lateinit var decorationSystemITem: MeListItemView

    private lateinit var cpLevelItem: MeListItemView

    /**
     * The helper is nullable and only used through safe calls, so a null result simply skips the
     * invite-reward observer and leaves that row hidden.
     */
    private val shareViewModel by fastLazy { ShareModule.createShareHelper(this) }

    /**
     * requireActivity runs on first access, which happens from getCustomerStatus in onResume when
     * the fragment is attached; a null result leaves the customer-service row in its initial GONE
     * state.
     */
    private val messageViewModel by fastLazy {
        MessageModule.observeUnreadCount(
            requireActivity()
        )
    }

    /**
     * Created lazily from the host activity; observeViewModel subscribes to its gift data and
     * onResume asks it to refresh.
     */
    private val walletViewModel by fastLazy { WalletModule.createView(requireActivity()) }

    /**
     * Fragment-scoped view model built by ProfileViewModelFactory; it supplies user info and the
     * profile flags that updateChangeRegion receives.
     */
    private val profileViewModel by viewModels<ProfileViewModel> { ProfileViewModelFactory() }

    /**
     * Shared with the host activity; only its auto-translate flag is read here, once, when the
     * language row is built.
     */
    private val translateViewModel by activityViewModels<TranslateViewModel>()

    /**
     * Inflated once with no parent and cached by the lazy delegate; if the rows are built again,
     * this same view is still attached to the old row, which is why detachFromParent runs before
     * it becomes an accessory.
     */
    private val userInviteIconBinding: UserInviteIconBinding by fastLazy {
        UserInviteIconBinding.inflate(LayoutInflater.from(activity), null, false)
    }

    private val customerServiceOnlineStatusBinding: CustomerServiceOnlineStatusBinding by fastLazy {
        CustomerServiceOnlineStatusBinding.inflate(LayoutInflater.from(activity), null, false)
    }

    private val changeRegionItemBinding: ChangeRegionBinding by fastLazy {
        ChangeRegionBinding.inflate(LayoutInflater.from(activity), null, false)
    }

    /**
     * A single instance shared by every row: full width and 52dp high.
     */
    private val layoutParams by fastLazy {
        LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            dpToPx(52)
        )
    }

    /**
     * Every row made by createMeListItemView is added here so onSkinStyleChanged can recolor all
     * of them; initViews clears it before rebuilding so rows from an earlier build are not kept.
     */
    private val meListItems = mutableListOf<MeListItemView>()

    /**
     * A View can have only one parent and addView throws IllegalStateException for a view that
     * already has one; this removes the view from any ViewGroup parent and returns it for
     * chaining.
     */
    private fun View.detachFromParent(): View = apply {
        (parent as? ViewGroup)?.removeView(this)
    }

    /**
     * Creates a row, fills in its icon, detail text, title, default text color, accessory and
     * click handler, then appends it to the receiving container and registers it in meListItems.
     * It returns the row so callers can store it and chain apply, and the order of calls fixes the
     * on-screen order.
     */
    private fun LinearLayout.createMeListItemView(
        @DrawableRes iconRes: Int,
        @StringRes textRes: Int,
        accessoryType: AccessoryType = AccessoryType.CHEVRON,
        detailStr: String = "",
        onClick: (View) -> Unit,
    ): MeListItemView {
        return MeListItemView(context).apply {
            setImageDrawable(ResourceUtils.getDrawable(iconRes))
            setDetailText(detailStr)
            setText(ResourceUtils.getString(textRes))
            setTextColor(ResourceUtils.getColor(StyleR.color.color_font_grey_h1))
            setAccessoryType(accessoryType)
            setOnClickListener { onClick(it) }
            // The container is qualified because inside apply the receiver is the row; plain
            // layoutParams would resolve to the row's own View property instead of the shared 52dp
            // params.
            this@createMeListItemView.addView(this, this@MeFragment.layoutParams)
            meListItems.add(this)
        }
    }

    /**
     * A Success result shows the customer-service row, stores the customer info for its click
     * handler and sets the online dot from isOnline, for example isOnline=false gives OFFLINE; a
     * Failure hides the row.
     */
    private fun getCustomerStatus() {
        messageViewModel?.getCustomerInfoLiveData()
            ?.observe(viewLifecycleOwner) {
                when (it) {
                    is ApiResult.Success -> {
                        customerServiceItem.visibility = View.VISIBLE
                        // Until a Success arrives this stays null and tapping the customer-service
                        // row does nothing.
                        customerInfo = it.data
                        customerServiceOnlineStatusBinding.onlineStatus.setOnlineStatus(
                            if (it.data.isOnline) OnlineStatus.ONLINE else OnlineStatus.OFFLINE
                        )
                    }
                    is ApiResult.Failure -> {
                        customerServiceItem.visibility = View.GONE
                    }
                }
            }
    }

    /**
     * Builds the first group; the invite-reward and super-admin rows start GONE and are revealed
     * later by updateInviteRewardEntry and updateWithUserInfo.
     */
    private fun initGroupList1(container: LinearLayout, activity: Activity) {
        container.createMeListItemView(R.drawable.profile_me_backpack_ic, R.string.profile_backpack) {
            Router.build(activity, "/backpack").navigate()
        }
        // Uses a CUSTOM accessory so the cached invite icon view can be attached in place of the
        // chevron.
        invitationRewardItem = container.createMeListItemView(
            R.drawable.profile_me_earn_coin_ic,
            R.string.profile_invite_get_coins,
            AccessoryType.CUSTOM,
        ) {
            Router.build(activity, "/web/full_screen")
                .withString("extra_url", UrlConfig.inviteH5Url)
                .navigate()
        }.apply {
            addCustomAccessory(userInviteIconBinding.root.detachFromParent())
            setGone()
        }

        // Opens the love-house page for the current account, passing its uid.
        cpHouseItem = container.createMeListItemView(
            R.drawable.profile_me_cp_house_ic,
            AppR.string.couple_love_house
        ){
            Router.build(activity, "/love_house")
                .withLong("extra_cp_uid", AccountModule.getUid())
                .navigate()
        }
        cpLevelItem = container.createMeListItemView(
            R.drawable.profile_me_cp_level_ic,
            AppR.string.couple_cp_level
        ){
            Router.build(activity, "/web/full_screen")
                .withString("extra_url", UrlConfig.couplePrivilegeUrl)
                .navigate()
        }
        decorationSystemITem = container.createMeListItemView(
            R.drawable.profile_me_decoration_system_ic,
            AppR.string.profile_collection_hall
        ) {
            // The uid is put on the builder's intent directly instead of through a with* call
            // before navigating.
            Router.build(activity, "/decorationSystemPage").apply {
                intent.putExtra("extra_uid", AccountModule.getUid())
            }.navigate()
        }
        container.createMeListItemView(
            R.drawable.profile_me_nameplate_system_ic,
            AppR.string.app_nameplate
        ) {
            Router.build(activity, "/nameplate_profile_wall")
                .withLong("extra_uid", AccountModule.getUid())
                .navigate()
        }

        // Hidden at first; updateWithUserInfo shows it only for the SUPER_ADMIN or OFFICIAL role.
        superAdminItem = container.createMeListItemView(
            R.drawable.profile_me_super_admin_ic,
            R.string.profile_super_admin,
        ) {
            // 跳转到超管
            Router.build(activity, "/web/full_screen")
                .withString("extra_url", UrlConfig.superAdminUrl)
                .navigate()
        }.apply { setGone() }
    }

    /**
     * Builds the second group of rows; several start hidden and are toggled later by observers.
     */
    private fun initGroupList2(container: LinearLayout, activity: Activity) {
        // 并麦入口
        contributionsItem = container.createMeListItemView(
            R.drawable.profile_contributions_ic,
            R.string.profile_contributions
        ) {
            // Clears the stored active flag and reads it back before navigating, so the row's
            // active marker updates at once instead of on the next build.
            ProfileLocalService.setContributionsActive(false)
            contributionsItem.setActive(ProfileLocalService.isContributionsActive())
            Router.build(activity, "/eldevia/contributions").navigate()
        }.apply {
            visibility = View.GONE
            // The initial active marker comes from the stored flag, so it stays until the row is
            // tapped.
            setActive(ProfileLocalService.isContributionsActive())
        }

        // Created with its region accessory but hidden; updateChangeRegion hides it again on every
        // call.
        changeRegionItem = container.createMeListItemView(
            R.drawable.profile_change_region_ic,
            R.string.profile_change_region_title,
            AccessoryType.CUSTOM,
        ) {
            Router.build(activity, "/changeRegion")
                .navigate()
        }.apply {
            addCustomAccessory(changeRegionItemBinding.root.detachFromParent())
            setGone()
        }

        customerServiceItem = container.createMeListItemView(
            R.drawable.profile_me_customer_service_ic,
            AppR.string.common_customer_service,
            AccessoryType.CUSTOM,
        ) {
            // Navigates only when a customer uid is known, opening an IM session with the
            // COMMON_IM scene.
            customerInfo?.customerUid?.let { customerUid ->
                Router.build(activity, "/session_list")
                    .withLong("extra_to_uid", customerUid)
                    .withInt("extra_from_scene", FromScene.COMMON_IM.scene)
                    .navigate()
            }
        }.apply {
            addCustomAccessory(customerServiceOnlineStatusBinding.root.detachFromParent())
            // Stays hidden until getCustomerStatus receives a Success.
            visibility = View.GONE
        }

        // The title is picked once from the auto-translate flag; if the flag changes later, the
        // row keeps its old title until the rows are rebuilt.
        val languageTitle = if (translateViewModel.isAutoTranslateEnabled()) {
            R.string.profile_language
        } else {
            AppR.string.common_language
        }
        languageItem = container.createMeListItemView(
            R.drawable.profile_me_language_ic,
            languageTitle
        ) {
            MeTabStatEvent(CommonEventValue.Action.BTN_CLICK)
                .apply {
                    btnParams().setBtn(MeTabStatEvent.Btn.LANGUAGE)
                }.report()
            // 跳转到语言选择
            Router.build(activity, "/language")
                .navigate()
        }.apply {
            // Ties the language icon to the skin for as long as the view lifecycle lasts.
            itemIconView.observeSkin(viewLifecycleOwner, languageIconSkin)
        }
        feedbackItem = container.createMeListItemView(
            R.drawable.profile_me_feedback_ic,
            R.string.profile_feedback
        ) {
            MeTabStatEvent(CommonEventValue.Action.BTN_CLICK)
                .apply {
                    btnParams().setBtn(MeTabStatEvent.Btn.FEEDBACK)
                }.report()
            // 跳转到反馈
            Router.build(activity, "/feedback")
                .navigate()
        }.apply {
            itemIconView.observeSkin(viewLifecycleOwner, feedbackIconSkin)
        }
        // Hidden until updateWithUserInfo sees currencySeller set to true.
        sellCoinItem = container.createMeListItemView(
            R.drawable.profile_coin_marchant_ic,
            R.string.profile_coin_marchant,
        ) {
            // 跳转到币商
            Router.build(activity, "/web/full_screen")
                .withString("extra_url", UrlConfig.merchantUrl)
                .navigate()
        }.apply { setGone() }
        settingItem = container.createMeListItemView(
            R.drawable.profile_me_setting_ic,
            R.string.profile_settings
        ) {
            MeTabStatEvent(CommonEventValue.Action.BTN_CLICK)
                .apply {
                    btnParams().setBtn(MeTabStatEvent.Btn.SETTINGS)
                }.report()
            // 跳转到设置
            Router.build(activity, "/setting")
                .navigate()
        }.apply {
            itemIconView.observeSkin(viewLifecycleOwner, settingIconSkin)
        }
    }

    /**
     * DARK turns the name and counters white, the counter labels light grey and every row's text
     * white, with dark row backgrounds; null and LIGHT restore the grey palette and light
     * backgrounds; any other style leaves the colors unchanged.
     */
    private fun onSkinStyleChanged(style: SkinColorStyle?) {
        when (style) {
            SkinColorStyle.DARK -> {
                binding.layoutProfile.tvName.setTextColor(ResourceUtils.getColor(AppR.color.white))
                binding.layoutCount.tvFollowingNum.setTextColor(ResourceUtils.getColor(AppR.color.white))
                binding.layoutCount.tvFansNum.setTextColor(ResourceUtils.getColor(AppR.color.white))
                binding.layoutCount.tvFans.setTextColor(ResourceUtils.getColor(AppR.color.color_FFD1D1D1))
                binding.layoutCount.tvFollowing.setTextColor(ResourceUtils.getColor(AppR.color.color_FFD1D1D1))
                meListItems.forEach {
                    it.setTextColor(ResourceUtils.getColor(AppR.color.white))
                    it.applyBackground(true)
                }
            }
            null, SkinColorStyle.LIGHT -> {
                binding.layoutProfile.tvName.setTextColor(ResourceUtils.getColor(StyleR.color.color_font_grey_h1))
                binding.layoutCount.tvFollowingNum.setTextColor(ResourceUtils.getColor(StyleR.color.color_font_grey_h1))
                binding.layoutCount.tvFansNum.setTextColor(ResourceUtils.getColor(StyleR.color.color_font_grey_h1))
                binding.layoutCount.tvFans.setTextColor(ResourceUtils.getColor(StyleR.color.color_font_grey_h3))
                binding.layoutCount.tvFollowing.setTextColor(ResourceUtils.getColor(StyleR.color.color_font_grey_h3))
                meListItems.forEach {
                    it.setTextColor(ResourceUtils.getColor(AppR.color.color_333333))
                    it.applyBackground(false)
                }
            }
            else -> {}
        }
    }

    /**
     * Called from the hasProfile observer in observeViewModel and from the isProfileReady observer
     * in onResume.
     */
    private fun updateChangeRegion(isTrue: Boolean) {
        // 切换地区入口始终隐藏
        changeRegionItem.setGone()
    }

    private var customerInfo: CustomerInfo? = null

    /**
     * Holds the last share-guide payload received by updateInviteRewardEntry.
     */
    private var inviteRewardItemData: ShareGuideResult? = null

    /**
     * On a Success with a non-null payload, it caches the payload, passes the red-dot flag to
     * OperationModule, shows or hides the invite row and then refreshes its accessory. A Failure
     * changes nothing, so the row keeps its initial GONE state.
     */
    private fun updateInviteRewardEntry() {
        shareViewModel?.getShareGuideLiveData()
            ?.observe(viewLifecycleOwner) {
                when (it) {
                    is ApiResult.Success -> {
                        it.data.data?.apply {
                            inviteRewardItemData = this
                            // 红点状态控制
                            OperationModule.setRedDotShown(isRedDotShown())
                            if (isInvitationShown()) {
                                // 显示邀请奖励
                                invitationRewardItem.setVisible()
                            } else {
                                // 隐藏邀请奖励
                                invitationRewardItem.setGone()
                            }
                            // Checked after the toggle so that the accessory of a hidden row is
                            // not updated.
                            if (invitationRewardItem.visibility == View.VISIBLE) {
                                updateUserInviteItem(this)
                            }
                        }
                    }
                    is ApiResult.Failure -> {}
                }
            }
    }

    /**
     * With the red dot on, the row takes its active marker from the stored flag and shows the
     * red-dot view instead of the text. With it off, the text shows only while the user has not
     * yet clicked the invite; for example, red dot false and clickedUserInvite false shows the
     * text.
     */
    private fun updateUserInviteItem(inviteRewardItemData: ShareGuideResult) {
        if (inviteRewardItemData.isRedDotShown()) {
            invitationRewardItem.setActive(ProfileLocalService.isInvitationActive())
            userInviteIconBinding.torvaRelInvite.setVisible()
            userInviteIconBinding.userInviteText.setGone()
        } else {
            userInviteIconBinding.torvaRelInvite.setGone()
            if (AppPref.clickedUserInvite) {
                userInviteIconBinding.userInviteText.setGone()
            } else {
                userInviteIconBinding.userInviteText.setVisible()
            }
        }
    }

    /**
     * Role check example: a role equal to UserRole.OFFICIAL.role shows the super-admin row; any
     * other role apart from SUPER_ADMIN passes false to setVisibleIf.
     */
    private fun updateWithUserInfo(info: UserInfo) {
        superAdminItem.setVisibleIf(
            info.role == UserRole.SUPER_ADMIN.role || info.role == UserRole.OFFICIAL.role
        )
        sellCoinItem.setVisibleIf(info.currencySeller)
    }

    /**
     * Attaches the header and count components to their included layouts so they follow the
     * fragment lifecycle.
     */
    override fun initComponents() {
        super.initComponents()
        MeUserProfileComp(this, binding.layoutProfile).observeLifecycle()
        userCountComp = MeUserCountComp(this, binding.layoutCount).apply {
            observeLifecycle()
        }
    }

    override fun initViews() {
        // Returns early when no activity is attached, because row creation and the status-bar
        // margin both need it.
        val activity = activity ?: return

        // Cleared before the groups are rebuilt so skin changes reach only the current rows.
        meListItems.clear()
        initGroupList1(binding.groupListView1, activity)
        initGroupList2(binding.groupListView2, activity)
        // Pushes the profile header down by the status-bar height so it sits below the status bar.
        binding.layoutProfile.root.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = getStatusBarHeight(activity)
        }
        binding.levelSvip.ivSvip.setOnClickListener {
            Router.build(activity, "/web/full_screen")
                .withString("extra_url", UrlConfig.svipUrl)
                .navigate()
            MeTabStatEvent(CommonEventValue.Action.BTN_CLICK)
                .apply {
                    btnParams().setBtn(MeTabStatEvent.Btn.SVIP)
                }.report()
        }

        binding.levelSvip.ivLevel.setOnClickListener {
            // 点击等级快速跳转查看等级
            Router.build(activity, "/levelDetail")
                .navigate()
            MeTabStatEvent(CommonEventValue.Action.BTN_CLICK)
                .apply {
                    btnParams().setBtn(MeTabStatEvent.Btn.LEVEL)
                }.report()
        }

        binding.entrances.layoutWallet.setOnClickListener {
            // 跳转到钱包
            MeTabStatEvent(CommonEventValue.Action.BTN_CLICK)
                .apply {
                    btnParams().setBtn(MeTabStatEvent.Btn.RECHARGE_AND_INCOME)
                }.report()

            Router.build(activity, "/wallet")
                .navigate()
        }

        binding.entrances.layoutNobel.setOnClickListener {
            // 跳转到vip
            Router.build(activity, "/web/full_screen")
                .withString("extra_url", UrlConfig.vipUrl)
                .navigate()
        }

        binding.entrances.layoutMedal.setOnClickListener {
            // 跳转到勋章
            Router.build(activity, "/medal")
                .navigate()
        }

        binding.entrances.layoutStore.setOnClickListener {
            // 跳转到商店
            Router.build(activity, "/store")
                .navigate()
        }
    }

    override fun loadData() {
        super.loadData()
        // Applies cached self user info at once, when there is any, so role-based rows can appear
        // before the view model delivers fresh data.
        ProfileModule.getSelfUserInfo()?.apply { updateWithUserInfo(this) }
    }

    /**
     * Registers every observer against viewLifecycleOwner, so each one stops when the view is
     * destroyed.
     */
    override fun observeViewModel() {
        binding.background.observeSkin(viewLifecycleOwner, appOtherBgSkin)

        binding.background.setSkinListener(object : OnSkinChangedListener {
            override fun onSkinChanged(useSkin: Boolean) {
                // Skin callbacks are ignored while the fragment is not visible.
                if (!isVisible) return
                binding.ivTopBg.setInvisibleOrVisible(useSkin)
                // With a skin in use, the scroll view becomes transparent so the skin background
                // shows through; otherwise it gets a solid light color.
                binding.scrollView.setBackgroundResource(
                    if (useSkin) AppR.color.transparent else AppR.color.color_FFF5F7FA
                )
            }
        })

        // 皮肤变化监听
        skinStyleObserveData.entity
            .observe(viewLifecycleOwner) {
                onSkinStyleChanged(it.style)
            }
        // Each hasProfile emission goes to updateChangeRegion.
        profileViewModel.hasProfile().observe(viewLifecycleOwner) {
            updateChangeRegion(it)
        }
        // Only Success results carrying data update the role rows; any other result keeps their
        // current visibility.
        profileViewModel.getCurrentUserInfo().observe(viewLifecycleOwner) {
            (it as? ApiResult.Success)?.data?.apply { updateWithUserInfo(this) }
        }

        // Called here once so the invite row follows the share-guide LiveData for the rest of the
        // view's life.
        updateInviteRewardEntry()

        // The empty observer keeps the gift LiveData active while the view lifecycle is started,
        // and refreshGifts in onResume feeds it.
        walletViewModel
            ?.giftLiveData()
            ?.observe(viewLifecycleOwner) {
                // 仅订阅，不处理结果
            }
    }

    /**
     * Each resume reports the ME_TAB show event, reloads the current user's info and like-you
     * info, checks customer-service status, observes profile readiness and refreshes gifts.
     */
    override fun onResume() {
        super.onResume()
        MeTabStatEvent(CommonEventValue.Action.SHOW)
            .apply {
                pageParams().setPage(MeTabStatEvent.Page.ME_TAB)
            }.report()
        profileViewModel.getUidUserInfo(ProfileModule.getCurrentUid(), false)
        profileViewModel.loadLikeYouInfo(ProfileModule.getCurrentUid())
        getCustomerStatus()
        profileViewModel.isProfileReady().observe(viewLifecycleOwner) {
            updateChangeRegion(it)
        }
        walletViewModel?.refreshGifts()
    }
}
