/*
 * Shows one scrollable feed of moments, either the square (optionally for one country code),
 * followed users, or one user's posts, chosen from the fragment arguments. initViews reads those
 * arguments and wires the adapter and pull-to-refresh. loadData and the refresh and load-more
 * listeners ask the activity-scoped MomentListViewModel for pages, and observeViewModel puts each
 * delivered list into the adapter, or an empty placeholder, and then fetches follow info for the
 * listed authors. Row taps come back through the listener interfaces to open details, follow,
 * like, reply, delete, report or translate; translate and show-original actions change the listed
 * item objects in place and then notify the matching adapter positions.
 */
package com.lanlatix.weparty.moment.usermoment.square

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlatix.frame.mvvm.view.viewBinding
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ClipboardUtil
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.BaseFragment
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.widget.CommonLoadingHeader
import com.lanlatix.weparty.module.follow.FollowModule
import com.lanlatix.weparty.module.follow.data.FollowOpFrom
import com.lanlatix.weparty.module.anchor.data.FromScene
import com.lanlatix.weparty.module.language.TranslateViewModel
import com.lanlatix.weparty.module.language.dialog.CommonTranslateDialog
import com.lanlatix.weparty.module.language.dialog.TranslateOperatorType
import com.lanlatix.weparty.module.moment.data.ReplyInfo
import com.lanlatix.weparty.module.moment.data.TopicContentInfo
import com.lanlatix.weparty.module.moment.data.TopicDetailInfo
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.moment.R
import com.lanlatix.weparty.moment.adapter.MomentEmptyErrorBinder
import com.lanlatix.weparty.moment.adapter.MomentItemViewBinder
import com.lanlatix.weparty.moment.data.MomentDataListErrorEmptyType
import moment.binding.MomentListBinding as FragmentMomentSquareBinding
import com.lanlatix.weparty.moment.dialog.MomentOperationDialog
import com.lanlatix.weparty.moment.usermoment.data.MomentType
import com.lanlatix.weparty.moment.usermoment.detail.MomentDetailActivity
import com.lanlatix.weparty.room.roomlist.FamilyRoomDiffCallback as MomentDiffCallback
import com.lanlatix.weparty.moment.util.buildReplyOperators
import com.lanlatix.weparty.moment.util.canOperateMoment
import com.lanlatix.weparty.moment.util.showMomentInput
import com.lanlatix.weparty.moment.util.showMomentReplyReport
import com.lanlatix.weparty.moment.util.showTopicDeleteWarn
import com.lanlatix.weparty.moment.util.showTopicReport
import com.lanlatix.weparty.moment.viewmodel.MomentListViewModel
import com.lanlatix.weparty.moment.viewmodel.MomentViewModelFactory
import com.lanlatix.weparty.moment.widget.MomentMemberInfoView
import app.room.notify.ListDiffItem as DiffItem
import decor.model.DecorItem
import app.moment.listener.TopicActionListener
import app.moment.listener.TopicEventListener
import moment.MomentBgFetcher
import platform.ApiResult
import app.moment.request.MomentListErrorEmptyData
import app.moment.request.MomentReportExtraParam
import app.level.log.ToastHelper
import app.ui.utils.dpToPx

/**
 * The fragment is itself the topic, action, member and background listener, which is why initViews
 * hands this to MomentItemViewBinder three times.
 */
class MomentListFragment : BaseFragment(R.layout.fragment_moment_square), TopicEventListener,
    TopicActionListener, MomentMemberInfoView.MomentMemberListener, MomentBgFetcher {
    private val binding by viewBinding(FragmentMomentSquareBinding::bind)

    /**
     * Scoped to the activity, so every MomentListFragment in that activity shares one instance;
     * the type and country passed to its getters keep each fragment's list apart.
     */
    private val viewModel by activityViewModels<MomentListViewModel> { MomentViewModelFactory() }

    /**
     * Nullable result, used only through safe calls in getMomentBg and getAvatarFrame.
     */
    private val userDecorViewModel by lazy { ProfileModule.observeUserInfoFlow(this) }

    /**
     * May be null; every follow call below goes through a safe call, so a null module result
     * silently skips follow work.
     */
    private val followViewModel by lazy {
        FollowModule.getFollowViewModel(this)
    }

    private val profileViewModel by lazy { ProfileModule.observeUserState(this) }

    /**
     * Also activity-scoped; its translate switch drives the showTranslateText flags of every
     * listed topic and reply.
     */
    private val translateViewModel by activityViewModels<TranslateViewModel>()

    /**
     * Holds either TopicDetailInfo rows or a single MomentListErrorEmptyData placeholder, matching
     * the two binders registered in initViews.
     */
    private val momentAdapter by lazy {
        MultiTypeListAdapter<DiffItem>(
            MomentDiffCallback()
        )
    }

    /**
     * Defaults only; initViews overwrites these from the arguments, and loadData and
     * observeViewModel key their view model lookups on them.
     */
    private var momentSquareType: MomentType = MomentType.SQUARE

    private var momentCountryCode: String? = null
    private var targetUid: Long = 0

    override fun initViews() {
        super.initViews()
        // A missing or non-MomentType argument keeps the SQUARE default.
        momentSquareType = arguments?.getSerializable(MOMENT_TYPE_KEY) as? MomentType ?: momentSquareType
        momentCountryCode = arguments?.getString(MOMENT_COUNTRY_KEY)
        // Bundle.getLong returns 0 for a missing key, and a null arguments bundle also gives 0.
        targetUid = arguments?.getLong(MOMENT_PERSONAL_UID_KEY) ?: 0

        // Width handed to the item binder for its text, the screen width minus dpToPx(16) and
        // dpToPx(66).
        val textWidth = ScreenUtils.screenWidth() - dpToPx(16) - dpToPx(66)
        momentAdapter.register(TopicDetailInfo::class.java, MomentItemViewBinder(textWidth, this, this, this))
        momentAdapter.register(MomentListErrorEmptyData::class.java, MomentEmptyErrorBinder())
        binding.rvMoment.apply {
            // With no item animator, the many notifyItemChanged calls below rebind rows in place
            // without change animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = momentAdapter
        }
        // Pull-to-refresh asks for the first page (isInit true), while load-more asks for the next
        // page (isInit false).
        binding.refreshLayout.setOnRefreshListener { getMomentList(true) }
        binding.refreshLayout.setOnLoadMoreListener {
            getMomentList(false)
        }
        binding.refreshLayout.setEnableOverScrollDrag(false)
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setRefreshHeader(CommonLoadingHeader(binding.refreshLayout.context))
    }

    /**
     * Routes a page request to the view model call for the current feed type; any other MomentType
     * requests nothing, so the refresh indicators are never finished for it.
     */
    private fun getMomentList(isInit: Boolean) {
        when (momentSquareType) {
            MomentType.SQUARE -> {
                viewModel.requestMomentList(isInit,momentCountryCode)
            }

            MomentType.FOLLOW -> viewModel.requestMomentFollowList(isInit)
            MomentType.PERSONAL -> viewModel.requestMomentPersonal(isInit,targetUid)
            else -> {}
        }
    }

    override fun loadData() {
        // Reuses whatever the shared view model already holds for this type and country: an empty
        // cache starts from the first page, otherwise the same next-page request as load-more is
        // sent.
        val momentItems = viewModel.getMomentList(momentSquareType,momentCountryCode)
        getMomentList(momentItems.isEmpty())
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Both refresh and load-more indicators are finished on every delivery, whichever one
        // started the request.
        viewModel.getLoadDataLiveData(momentSquareType,momentCountryCode).observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            val momentList = it.topicDetailInfos

            when {
                momentList.isEmpty() -> {
                    // An empty result replaces the whole list with a single placeholder row.
                    showEmpty()
                }

                else -> {
                    momentAdapter.submitList(momentList)
                    // Duplicate authors collapse in the set, so each uid is asked for once per
                    // delivery.
                    val uids = momentList.map { it.content.uid }.toSet()
                    requestFollows(uids)
                }
            }
        }
        // The delivered value is used as an adapter position to rebind; negative values are
        // ignored.
        viewModel.getTotalCountLiveData(momentSquareType,momentCountryCode).observe(viewLifecycleOwner) {
            if (it >= 0) {
                momentAdapter.notifyItemChanged(it)
            }
        }

        followViewModel?.followStateLiveData?.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Success -> {
                    // On success the pair's first and second values go to updateFollow, so the
                    // shared list data reflects the new follow state.
                    viewModel.updateFollow(it.data.first, it.data.second)
                }

                is ApiResult.Failure -> {
                    ToastHelper.showFailure(it)
                }
            }
        }
        translateViewModel.translateDecorLiveData.observe(viewLifecycleOwner) {
            // Syncs every listed topic and its replies to the global translate switch, rebinding
            // only rows whose flag differs; a row whose topic text is null is always rebound.
            val translateEnable = translateViewModel.isTextTranslateEnabled()
            momentAdapter.itemList.forEachIndexed inner@{ index, diffItem ->
                if (diffItem !is TopicDetailInfo) return@inner

                val topicInfo = diffItem.content
                val topicTextInfo = topicInfo.content
                if (topicTextInfo == null || topicTextInfo.showTranslateText != translateEnable) {
                    topicInfo.content?.showTranslateText = translateEnable
                    diffItem.replyInfo?.forEach {
                        it.content?.showTranslateText = translateEnable
                    }
                    // A non-null payload makes RecyclerView deliver this as a partial change to
                    // the row.
                    momentAdapter.notifyItemChanged(index, Any())
                }
            }
        }
        viewModel.sendMomentSuccess.observe(viewLifecycleOwner) {
            // 将发送成功的部分显示出来
            //判断当前状态并判断当前的国家码是否一致
            if (momentSquareType == MomentType.SQUARE) {
                // Only an empty string skips the country check; a null code is still compared, so
                // the refresh then happens only if the self country is also null or the self user
                // info is missing.
                if (momentCountryCode != "") {
                    val userInfo = ProfileModule.getSelfUserInfo()
                    if (userInfo?.country != momentCountryCode) {
                        return@observe
                    }
                }

                // The refresh reloads the first page, and the list is scrolled back to the top
                // 3000 ms later.
                binding.refreshLayout.autoRefresh()
                binding.rvMoment.postDelayed({
                    (binding.rvMoment.layoutManager as? LinearLayoutManager)
                        ?.scrollToPositionWithOffset(0, 0)
                }, 3000)

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-fetched on every resume rather than once.
        translateViewModel.fetchLanguageTranslateSwitch()
    }

    private fun requestFollows(uids: Set<Long>) {
        if (uids.isEmpty()) return
        // Observed with the fragment as owner, and the returned map is merged into the view
        // model's follow data.
        followViewModel?.batchGetFollowInfo(uids, true)?.observe(this) {
            viewModel.updateFollowMap(it)
        }
    }

    private fun showEmpty() {
        val list = mutableListOf<DiffItem>()
        // The placeholder gets half the screen height, for example 1200 px on a 2400 px tall
        // screen.
        val totalHeight = ScreenUtils.screenHeight() / 2
        list.add(MomentListErrorEmptyData(MomentDataListErrorEmptyType.NoMoment, totalHeight))
        momentAdapter.submitList(list)
    }

    override fun clickFollow(uid: Long, isFollow: Boolean) {
        if (isFollow) {
            // Only the outcome is reported here, through ToastHelper.showFailureResult; the list
            // changes come from followStateLiveData above.
            followViewModel?.followUser(uid, FollowOpFrom.MOMENT_RESULT, FromScene.INITIATIVE_FOLLOW, null)?.observe(this) {
                ToastHelper.showFailureResult(it)
            }
        } else {
            followViewModel?.unFollowUser(uid, FollowOpFrom.MOMENT_RESULT)?.observe(this) {
                ToastHelper.showFailureResult(it)
            }
        }
    }

    override fun clickItem(topicDetailInfo: TopicDetailInfo) {
        // With no context attached nothing opens; the whole TopicDetailInfo is passed to the
        // detail screen as an extra.
        context?.let {
            val intent = Intent(it, MomentDetailActivity::class.java)
            intent.putExtra("extra_topic_detail_info", topicDetailInfo)
            startActivity(intent)
        }
    }

    override fun clickLike(uid: Long, like: Boolean) {
        viewModel.requestUpdateLike(uid, like).observe(viewLifecycleOwner) {
            ToastHelper.showFailureResult(it)
        }
    }

    override fun clickOperation(item: TopicDetailInfo) {
        val dialog = MomentOperationDialog(this, item)
        dialog.show(childFragmentManager)
    }

    override fun clickReply(topicId: Long, replyId: Long?, uid: Long?, name: String?) {
        childFragmentManager.showMomentInput(topicId, replyId, uid, name)
    }

    override fun clickTopicDelete(topicInfo: TopicDetailInfo) {
        // Runs only after the user confirms the warning; canOperateMoment on the author uid picks
        // the admin delete path, which also receives the item, over the plain delete by topic id.
        childFragmentManager.showTopicDeleteWarn {
            val topicContent = topicInfo.content
            val uid = topicContent.uid
            val topicId = topicContent.topicId
            if (canOperateMoment(uid)) {
                viewModel.requestAdminDeleteMoment(topicId, uid, topicInfo).observe(viewLifecycleOwner) {
                    ToastHelper.showFailureResult(it)
                }
            } else {
                viewModel.requestDeleteMoment(topicId).observe(viewLifecycleOwner) {
                    ToastHelper.showFailureResult(it)
                }
            }
        }
    }

    override fun clickTopicReport(topicContent: TopicContentInfo) {
        this.childFragmentManager.showTopicReport(
            topicContent.uid,
            topicContent.topicId,
            topicContent.content
        )
    }

    override fun clickUser(uid: Long) {
        // Nothing happens when the fragment has no context; the profile route receives the author
        // uid under "extra_uid".
        val activity = this.context ?: return
        Router.navigate(activity, "/userProfile")
            .putLong("extra_uid", uid)
            .start()
    }

    override fun longClickContent(topicContentInfo: TopicContentInfo) {
        // A topic with no text content opens no dialog; the translate option is offered only when
        // needTranslate returns true.
        val content = topicContentInfo.content ?: return
        val dialog = CommonTranslateDialog(showTranslate = topicContentInfo.content?.needTranslate() == true) {
            when (it) {
                TranslateOperatorType.COPY -> {
                    ClipboardUtil.copyToClipboard(content.showContent, content.showContent)
                    ToastHelper.showToastRes(com.lanlatix.weparty.R.string.common_success)
                }
                TranslateOperatorType.TRANSLATE -> {
                    // A cached translation is shown straight away; otherwise a loading view is
                    // shown until the request answers.
                    if (content.translateText.isNullOrEmpty()) {
                        showLoading()
                        viewModel.getMomentTranslate(content.text, topicId = topicContentInfo.topicId)
                            .observe(viewLifecycleOwner) {
                                dismissLoading()
                                updateTopicTranslateData(topicContentInfo, it?.translateText)
                            }
                    } else {
                        updateTopicTranslateData(topicContentInfo, content.translateText)
                    }
                }
                TranslateOperatorType.SHOW_ORIGIN -> {
                    updateTopicOriginData(topicContentInfo)
                }
                else -> {}
            }
        }
        dialog.show(childFragmentManager)
    }

    override fun longClickReply(v: View, topicInfo: TopicDetailInfo, replyInfo: ReplyInfo) {
        val content = replyInfo.content ?: return
        val topicContent = topicInfo.content

        // Adds reply-specific options, handled below as MOMENT_DELETE and MOMENT_REPORT, to the
        // copy and translate choices.
        val extraOperators = replyInfo.buildReplyOperators(
            topicContent.uid,
            topicContent.uid
        )
        val dialog = CommonTranslateDialog(showTranslate = content.needTranslate(),
            itemList = extraOperators) {
            when (it) {
                TranslateOperatorType.COPY -> {
                    ClipboardUtil.copyToClipboard(content.showContent, content.showContent)
                    ToastHelper.showToastRes(com.lanlatix.weparty.R.string.common_success)
                }
                TranslateOperatorType.TRANSLATE -> {
                    if (content.translateText.isNullOrEmpty()) {
                        showLoading()
                        viewModel.getMomentTranslate(content.text, replyId = replyInfo.replyId, topicId = replyInfo.topicId)
                            .observe(viewLifecycleOwner) {
                                dismissLoading()
                                updateTopicReplyTranslateData(replyInfo, topicContent, it?.translateText)
                            }
                    } else {
                        updateTopicReplyTranslateData(replyInfo, topicContent, content.translateText)
                    }
                }
                TranslateOperatorType.SHOW_ORIGIN -> {
                    updateTopicReplyOriginData(replyInfo, topicContent)
                }
                TranslateOperatorType.MOMENT_DELETE -> {
                    onReplyDelete(topicInfo, replyInfo)
                }
                TranslateOperatorType.MOMENT_REPORT -> {
                    // The report carries the topic id and text together with the reply id and
                    // content, and is filed against the topic author's uid.
                    val params = MomentReportExtraParam(
                        topicContent.topicId,
                        topicContent.content,
                        replyInfo.replyId,
                        replyInfo.content
                    )
                    childFragmentManager.showMomentReplyReport(topicContent.uid, params)
                }
                else -> {}
            }
        }
        dialog.show(childFragmentManager)
    }

    /**
     * Same split as topic deletion: when canOperateMoment allows the author uid, the admin call is
     * used with both items, otherwise a plain delete by reply and topic id.
     */
    private fun onReplyDelete(topicInfo: TopicDetailInfo, replyInfo: ReplyInfo) {
        val replyId = replyInfo.replyId
        val topicId = topicInfo.content.topicId
        val uid = topicInfo.content.uid
        if (canOperateMoment(uid)) {
            viewModel.adminDeleteMomentReply(topicId, replyId, uid, topicInfo, replyInfo)
                .observe(viewLifecycleOwner) {
                    ToastHelper.showFailureResult(it)
                }
        } else {
            viewModel.deleteMomentReply(replyId, topicId).observe(viewLifecycleOwner) {
                ToastHelper.showFailureResult(it)
            }
        }
    }

    /**
     * Flips every row with the same topicId back to the original text, not only the first match,
     * collecting positions before notifying.
     */
    private fun updateTopicOriginData(topicContentInfo: TopicContentInfo) {
        val adapter = momentAdapter
        val positionsToUpdate = ArrayList<Int>()

        adapter.itemList.forEachIndexed { index, item ->
            if (item is TopicDetailInfo) {
                val itemContent = item.content
                if (itemContent.topicId == topicContentInfo.topicId) {
                    itemContent.content?.showTranslateText = false
                    positionsToUpdate.add(index)
                }
            }
        }

        for (position in positionsToUpdate) {
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * The row is rebound whenever the topic matches, even if no reply with that replyId is found
     * in it.
     */
    private fun updateTopicReplyOriginData(replyInfo: ReplyInfo, topicContent: TopicContentInfo) {
        val adapter = momentAdapter
        val positionsToUpdate = ArrayList<Int>()

        adapter.itemList.forEachIndexed { index, item ->
            if (item is TopicDetailInfo) {
                val itemContent = item.content

                if (itemContent.topicId == topicContent.topicId) {
                    val reply = item.replyInfo?.find { it.replyId == replyInfo.replyId }
                    reply?.content?.showTranslateText = false
                    positionsToUpdate.add(index)
                }
            }
        }

        for (position in positionsToUpdate) {
            adapter.notifyItemChanged(position)
        }
    }

    private fun updateTopicReplyTranslateData(replyInfo: ReplyInfo, topicContent: TopicContentInfo, translateText: String?) {
        // A null or blank translation leaves every row unchanged, so a failed request just ends
        // the loading view.
        if (translateText.isNullOrBlank()) return
        val adapter = momentAdapter
        val positionsToUpdate = ArrayList<Int>()
        adapter.itemList.forEachIndexed { index, item ->
            if (item is TopicDetailInfo) {
                val itemContent = item.content
                if (itemContent.topicId != topicContent.topicId) return@forEachIndexed
                item.replyInfo?.find { it.replyId == replyInfo.replyId }?.content?.showTranslateText = true
                item.replyInfo?.find { it.replyId == replyInfo.replyId }?.content?.translateText = translateText
                positionsToUpdate.add(index)
            }
        }
        for (position in positionsToUpdate) {
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * Stores the translation on each matching row's topic text and switches it to translated
     * display before rebinding those rows.
     */
    private fun updateTopicTranslateData(topicContentInfo: TopicContentInfo, translateText: String?) {
        if (translateText.isNullOrBlank()) return
        val adapter = momentAdapter
        val positionsToUpdate = ArrayList<Int>()
        adapter.itemList.forEachIndexed { index, item ->
            if (item is TopicDetailInfo) {
                val itemContent = item.content

                if (itemContent.topicId == topicContentInfo.topicId) {
                    itemContent.content?.showTranslateText = true
                    itemContent.content?.translateText = translateText
                    positionsToUpdate.add(index)
                }
            }
        }
        for (position in positionsToUpdate) {
            adapter.notifyItemChanged(position)
        }
    }

    override fun translate(topicInfo: TopicDetailInfo) {
        // Translates a whole topic at once; a null result, an empty result or missing reply list
        // changes nothing.
        viewModel.getMomentTopicTranslate(topicInfo).observe(viewLifecycleOwner) { topicDetailInfoListResult ->
            val topicDetailInfo = topicDetailInfoListResult?.topicDetailInfos?.firstOrNull()
            val replyInfoList = topicDetailInfo?.replyInfos ?: return@observe
            val adapter = momentAdapter
            val positionsToUpdate = ArrayList<Int>()
            adapter.itemList.forEachIndexed { index, item ->
                if (item is TopicDetailInfo) {
                    val itemContent = item.content
                    if (itemContent.topicId == topicDetailInfo.topicInfo.topicId) {
                        // Only translateText is set here, showTranslateText is left as it was, so
                        // whether the translation is displayed still follows the flag.
                        itemContent.content?.translateText = topicDetailInfo.topicInfo.content.text
                        item.replyInfo?.forEach {
                            it.content ?: return@forEach
                            // Replies are matched by replyId; a listed reply with no counterpart
                            // in the result gets a null translation.
                            it.content?.translateText = replyInfoList.find { replyInfo -> replyInfo.replyId == it.replyId }?.content?.text
                        }
                        positionsToUpdate.add(index)
                    }
                }
            }

            for (position in positionsToUpdate) {
                adapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * A null decor code means no request is sent and the callback is never called.
     */
    override fun getMomentBg(
        uid: Long,
        code: String?,
        callback: (ApiResult<DecorItem?>) -> Unit
    ) {
        code?.let {
            userDecorViewModel?.useDecor(uid, DecorType.MOMENT_BG, it, true)?.observe(viewLifecycleOwner) {
                callback(it)
            }
        }
    }

    /**
     * Same flow as getMomentBg, but asks for the avatar frame decor type.
     */
    override fun getAvatarFrame(
        uid: Long,
        code: String?,
        callback: (ApiResult<DecorItem?>) -> Unit
    ) {
        code?.let {
            userDecorViewModel?.useDecor(uid, DecorType.AVATAR_FRAME, it, true)?.observe(viewLifecycleOwner) {
                callback(it)
            }
        }
    }

    override fun getFollowState(uid: Long, callback: (Boolean) -> Unit) {
    }

    companion object {
        /**
         * Country code may be null and targetUid defaults to 0; only PERSONAL feeds read the uid,
         * and only SQUARE feeds read the country.
         */
        fun newInstance(momentType: MomentType, countryCode: String? = null,targetUid:Long = 0): MomentListFragment {
            val bundle = Bundle()
            val fragment = MomentListFragment()
            bundle.putSerializable(MOMENT_TYPE_KEY, momentType)
            bundle.putString(MOMENT_COUNTRY_KEY, countryCode)
            bundle.putLong(MOMENT_PERSONAL_UID_KEY, targetUid)
            fragment.arguments = bundle
            return fragment
        }

        const val MOMENT_TYPE_KEY: String = "MOMENT_TYPE_KEY"
        /**
         * Private, unlike the other two keys, so a country code can only be set through
         * newInstance.
         */
        private const val MOMENT_COUNTRY_KEY: String = "MOMENT_COUNTRY_KEY"
        const val MOMENT_PERSONAL_UID_KEY: String = "MOMENT_PERSONAL_UID_KEY"
    }
}
