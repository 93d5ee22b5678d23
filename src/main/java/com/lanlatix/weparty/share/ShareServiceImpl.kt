/*
 * Reports referral and user-type data for sharing, builds invite share dialogs and stores
 * per-channel share links. Both reporting paths run in their own fire-and-forget coroutines on the
 * IO dispatcher. They classify a device as emulator or virtual APK through the security service,
 * or as inorganic when AttributionModule.isAvailable() returns true. Invite reporting keeps its
 * state in ShareLocalService: a cached invite code, a reported flag and an invalid-device flag, so
 * a code seen before login can be sent by a later call such as reset(). Links written by shareLink
 * are read back by getChannelName and filtered against the current dynamic link prefix.
 */
package com.lanlatix.weparty.share

import android.net.Uri
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.aab.util.getString
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.log.AppLogger
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.share.data.DynamicLinkType
import com.lanlatix.frame.share.data.ShareChannel
import com.lanlatix.weparty.App
import com.lanlatix.weparty.module.account.AccountModule
import com.lanlatix.weparty.module.attribution.AttributionModule
import com.lanlatix.weparty.module.share.IShareService
import com.lanlatix.weparty.module.share.data.ShareLinkSource
import com.lanlatix.weparty.module.share.data.ShareUserType
import com.lanlatix.weparty.share.data.getLocalizedInviteImageUrl
import com.lanlatix.weparty.share.datasource.local.ShareLocalService
import com.lanlatix.weparty.share.viewmodel.ShareViewModel
import com.lanlatix.weparty.share.viewmodel.ShareViewModelFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import referral.ReferralEvent
import app.network.response.BaseResponse
import platform.ApiResult
import sharechannel.ShareChannelMapper
import app.party.share.ShareDialogBuilder
import helper.ShareService
import sharehttp.ShareHttpService
import guide.ShareGuideResult

class ShareServiceImpl : IShareService {

    /**
     * Created on first access from the app-wide network service, so App.instance must be ready
     * before any method that sends a request runs.
     */
    private val shareHttpService: ShareHttpService by lazy {
        App.instance.networkService.getService(ShareHttpService::class.java)
    }

    /**
     * 检查是否是无效设备。
     *
     * 该函数通过检查设备是否在模拟器中运行、是否在虚拟 APK 中运行、以及是否是非自然安装来判断设备的有效性。
     * 如果设备符合以下任一条件，则将其视为无效设备：
     * - 设备在模拟器中运行。
     * - 设备在虚拟 APK 中运行。
     * - 设备是非自然安装。
     *
     * @return 如果设备是无效的，则返回 true；否则返回 false。
     */
    private suspend fun checkIsInvalidDevice(): Boolean{
        // Any exception from the checks or from the report falls into the catch and then reaches
        // the final return false, so a failing check never marks the device invalid.
        val startTime = SystemClock.elapsedRealtime()
        try {
            val isRunningInEmulator = App.instance.securityService.isEmulator()
            val isRunInVirtual = App.instance.securityService.isVirtualApk()
            val isInorganic = AttributionModule.isAvailable()
            AppLogger.logInfoText("tag_share", "checkIsInvalidDevice cost:${SystemClock.elapsedRealtime() - startTime}")
            return if (isRunningInEmulator || isRunInVirtual || isInorganic) {
                AppLogger.logErrorText("tag_share", "checkInvalidDevice, isRunningInEmulator:$isRunningInEmulator, isRunningInVirtualApk:$isRunInVirtual, inorganic:$isInorganic")
                // 上报用户类型
                val userType = if (isRunningInEmulator || isRunInVirtual) ShareUserType.EmulatorOrVirtual else ShareUserType.AD
                // Emulator or virtual APK takes precedence over AD, so a device that is both
                // inorganic and an emulator is reported as EmulatorOrVirtual.
                shareHttpService.reportUserType(userType.type)
                // 本地认为是无效设备
                true
            } else {
                false
            }
        }catch (ex: Exception) {
            AppLogger.logErrorText("tag_share", "checkInvalidDevice, exception:$ex")
        }
        return false
    }

    /**
     * 上报被邀请码：已上报或是无效设备时跳过，缓存邀请码，登录后才上报。
     */
    fun reportUserRebateInvite(invitationCode: String?) {
        // Each call starts its own coroutine and returns at once. The checks run from the cached
        // flags to the device probe, and any failing check ends the coroutine.
        CoroutineScope(Dispatcher.io).launch {
            val localService = ShareLocalService
            if (localService.hasReportedUserRebate) {
                AppLogger.logErrorText("tag_share", "hasReport")
                return@launch
            }
            if (localService.isInvalid) {
                AppLogger.logErrorText("tag_share", "isInvalid")
                return@launch
            }
            if (checkIsInvalidDevice()) {
                // Cached so later calls stop at the isInvalid check without probing the device or
                // reporting the user type again.
                ShareLocalService.isInvalid = true
                return@launch
            }
            if (localService.beInvitedCode.isEmpty() && invitationCode == null) {
                AppLogger.logErrorText("tag_share", "beInvitedCode null")
                return@launch
            }
            // A passed code wins over the cached one, e.g. null with cached "ABC" reports "ABC".
            // An empty passed code gives an empty reportCode, so nothing is cached or sent.
            val reportCode = invitationCode ?: localService.beInvitedCode
            AppLogger.logInfoText("tag_share", "reportCode:$reportCode")
            if (reportCode.isNotEmpty()) {
                // Stored before the login check so a code received while signed out is kept until
                // a later call, such as reset(), finds the user logged in.
                localService.beInvitedCode = reportCode
                if (!AccountModule.isLoggedIn()) return@launch
                // 上报邀请码
                localService.hasReportedUserRebate = true
                shareHttpService.reportUserRebateInvite(reportCode)
            }
        }
    }

    /**
     * Unlike checkIsInvalidDevice, this runs its probes on every call, also sends a ReferralEvent
     * and caches nothing locally. An exception keeps the flags already read, so a failure in
     * getGpSource keeps an emulator result but leaves isInorganic false.
     */
    fun reportUserType() {
        CoroutineScope(Dispatcher.io).launch {
            val startTime = SystemClock.elapsedRealtime()
            var isRunningInEmulator = false
            var isRunInVirtual = false
            var isInorganic = false
            try {
                isRunningInEmulator = App.instance.securityService.isEmulator()
                isRunInVirtual = App.instance.securityService.isVirtualApk()
                // 使用 ReferralEvent 上报 install referrer 数据
                val installReferrer = App.instance.googleService.getGpSource()
                val installCampaign = App.instance.googleService.getGpCampaign()
                // Sent before the attribution check, so the referral event goes out whatever the
                // inorganic result is, unless reading the source or campaign throws first.
                ReferralEvent().apply {
                    source.set(installReferrer)
                    campaign.set(installCampaign)
                }.reportNow()
                isInorganic = AttributionModule.isAvailable()
            } catch (ex: Exception) {
                AppLogger.logErrorText("tag_share", "checkIsInvalidDevice, exception:$ex")
            }
            AppLogger.logInfoText("tag_share", "checkIsInvalidDevice cost:${SystemClock.elapsedRealtime() - startTime}")
            if (isRunningInEmulator || isRunInVirtual || isInorganic) {
                AppLogger.logErrorText("tag_share", "reportUserType, isRunningInEmulator:$isRunningInEmulator, isRunningInVirtualApk:$isRunInVirtual, inorganic:$isInorganic")
                // 上报用户类型
                val userType = if (isRunningInEmulator || isRunInVirtual) ShareUserType.EmulatorOrVirtual else ShareUserType.AD
                shareHttpService.reportUserType(userType.type)
            }
        }
    }

    /** On sign-in: the invite code that waited for it is reported now. */
    override fun reset() {
        reportUserRebateInvite(null)
    }

    override suspend fun requestShareInfo(): ApiResult<BaseResponse<ShareGuideResult>> {
        return shareHttpService.getShareInfo()
    }

    /**
     * Uses the stored prefix for the link type and falls back to a fixed default only when the
     * stored value is empty.
     */
    override fun getDynamicLinkPrefix(dynamicLinkType: DynamicLinkType): String {
        var prefix = when (dynamicLinkType) {
            DynamicLinkType.NORMAL -> ShareLocalService.dynamicLinkPrefix
            DynamicLinkType.INVITE -> ShareLocalService.dynamicInviteLinkPrefix
        }
        if (prefix.isEmpty()) {
            prefix = when (dynamicLinkType) {
                DynamicLinkType.NORMAL -> "https://share-link.example"
                DynamicLinkType.INVITE -> "https://share-referral.example"
            }
        }
        return prefix
    }

    override fun shareInvitation(activity: FragmentActivity, invitationCode: String) {
        // The invite code travels as the extra_invite_uid_code query parameter of the /main route,
        // e.g. code X1 appends extra_invite_uid_code=X1 to the built URL.
        val deeplink = Router.buildUrl("/main")
        val link = Uri.parse(deeplink).buildUpon().appendQueryParameter("extra_invite_uid_code", invitationCode).toString()
        // The safe call means no dialog is shown when build() returns null.
        ShareDialogBuilder().setImageUrl(getLocalizedInviteImageUrl())
            .setText(getString(R.string.share_user_rebate_invite))
            .setSuffixText(getString(R.string.share_invite_code, invitationCode))
            .setDeeplink(link)
            .setSource(ShareLinkSource.UserInvite.source)
            .build()
            ?.show(activity.supportFragmentManager)
    }

    override fun getChannelId(channel: ShareChannel): Int{
        // Channel ids and links come from ShareChannelMapper; this class adds no mapping of its
        // own.
        return ShareChannelMapper.getChannelId(channel)
    }

    override fun createShareHelper(owner: ViewModelStoreOwner): ShareService{
        // ViewModelProvider returns the same ShareViewModel on repeated calls with one owner, so
        // callers sharing an owner share one helper whose lifetime follows that owner's store.
        val viewModel = ViewModelProvider(owner, ShareViewModelFactory()).get(ShareViewModel::class.java)
        return viewModel
    }

    override fun shareLink(channel: ShareChannel, link: String) {
        // FB links go to their own slot, while WhatsApp, VK and system share one slot, so a link
        // saved for one of those three is returned for the others too.
        when (channel) {
            ShareChannel.FB -> {
                ShareLocalService.inviteRewardShareLinkFB = link
            }

            ShareChannel.WHATSAPP,
            ShareChannel.VK,
            ShareChannel.SYSTEM -> {
                ShareLocalService.inviteRewardShareLink = link
            }
        }
    }

    override fun getChannelName(channel: ShareChannel): String {
        // Despite the name, this returns the stored share link for the channel, read from the same
        // slots that shareLink writes.
        val longUrl = when (channel) {
            ShareChannel.FB -> {
                ShareLocalService.inviteRewardShareLinkFB
            }

            ShareChannel.WHATSAPP,
            ShareChannel.VK,
            ShareChannel.SYSTEM -> {
                ShareLocalService.inviteRewardShareLink
            }
        }
        // 链接不包含当前动态链接前缀时返回空
        val domain = getDynamicLinkPrefix()
        // An empty stored link passes through unchanged, so callers get an empty string both when
        // nothing was saved and when the saved link is filtered out.
        return if (longUrl.isEmpty() || longUrl.contains(domain)) longUrl else ""
    }

    override fun getChannelLink(channel: ShareChannel): String {
        return ShareChannelMapper.getChannelLink(channel)
    }

    override fun getService(): IShareService{
        return this
    }
}
