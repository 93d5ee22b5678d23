/*
 * Shows one moment in detail. It draws the header right away from a TopicDetailInfo passed in the
 * intent, then asks MomentDetailViewModel for a fresh copy by topic id and merges that copy with
 * the one it already holds. The shared topicDetail field holds the current copy. The pager adapter
 * reads it when pages are created, initTopicDetail replaces it, and the LiveData observers for
 * replies, likes, gifts and follow state change it in place and then call refreshTabCounts. The
 * activity also serves as the member, item and topic listener, passing follow, delete, report and
 * avatar-frame requests to the module view models. Changes go back to the caller through
 * returnIntent, whose edit_status can only move to a higher state.
 */
package com.lanlatix.weparty.moment.usermoment.detail

import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.ClipboardUtil
import com.lanlatix.weparty.util.NumberFormatter
import com.lanlatix.frame.util.getScreenWidth
import app.ui.utils.setOnSafeClickListener
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.widget.EmptyFragment
import com.lanlatix.weparty.error.CommonOperationLimitError
import com.lanlatix.weparty.module.anchor.data.FromScene
import com.lanlatix.weparty.module.follow.FollowModule
import com.lanlatix.weparty.module.follow.data.FollowOpFrom
import com.lanlatix.weparty.module.gift.GiftModule
import com.lanlatix.weparty.module.gift.SendGiftComboComp
import com.lanlatix.weparty.module.language.dialog.CommonTranslateDialog
import com.lanlatix.weparty.module.language.dialog.TranslateOperatorType
import com.lanlatix.weparty.module.moment.data.ContentInfo
import com.lanlatix.weparty.module.moment.data.ReplyInfo
import com.lanlatix.weparty.module.moment.data.TopicContentInfo
import com.lanlatix.weparty.module.moment.data.TopicDetailInfo
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.module.profile.decorate.data.DecorType
import com.lanlatix.weparty.moment.comp.MomentGiftComp
import com.lanlatix.weparty.moment.comp.MomentGiftPanelComp
import com.lanlatix.weparty.moment.constants.MomentDetailEditStatus
import com.lanlatix.weparty.moment.dialog.MomentOperationDialog
import com.lanlatix.weparty.moment.usermoment.comment.MomentCommentFragment
import com.lanlatix.weparty.moment.usermoment.like.MomentLikeListFragment
import com.lanlatix.weparty.moment.util.canOperateMoment
import com.lanlatix.weparty.moment.util.setLinkifiedText
import com.lanlatix.weparty.moment.util.showTopicDeleteWarn
import com.lanlatix.weparty.moment.util.showTopicReport
import com.lanlatix.weparty.moment.viewmodel.MomentDetailViewModel
import com.lanlatix.weparty.moment.viewmodel.MomentViewModelFactory
import com.lanlatix.weparty.moment.widget.MomentDetailTabView
import com.lanlatix.weparty.moment.widget.MomentMemberInfoView
import com.lanlatix.weparty.util.openUrl
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import platform.ApiResult as DataResult
import com.lanlatix.frame.base.fastLazy
import moment.binding.MomentNewDetailActivityBinding as ActivityMomentDetailBinding
import decor.model.DecorItem
import app.moment.request.prependSelfLike
import com.lanlatix.frame.util.ScreenUtils
import app.ui.utils.setGone
import app.ui.utils.setVisible
import app.ui.utils.setVisibleIf
import listener.MomentItemListener
import app.moment.listener.TopicActionListener as MomentTopicListener
import app.level.log.ToastHelper
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy

class MomentDetailActivity : BaseActivity(),
    MomentItemListener,
    MomentTopicListener,
    MomentMemberInfoView.MomentMemberListener {

    /**
     * Created once and reused by every setEditStatus call. initViews puts topic_id on it first, so
     * any result set later carries topic_id alongside edit_status.
     */
    private val returnIntent by fastLazy { Intent() }

    /**
     * The first access inflates the layout. The gift components and setContentView(binding.root)
     * both use this same instance, so the views the components hold are the ones on screen.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMomentDetailBinding.inflate(layoutInflater)
    }

    private val momentDetailViewModel by viewModels<MomentDetailViewModel> { MomentViewModelFactory() }
    /**
     * These module accessors are always used through safe calls below. If one of them yields null,
     * follow, decoration or gift handling is skipped without any error.
     */
    private val followViewModel by fastLazy { FollowModule.getFollowViewModel(this) }
    private val userDecorViewModel by fastLazy { ProfileModule.observeUserInfoFlow(this) }
    private val giftViewModel by fastLazy { GiftModule.observeGiftState(this) }

    // 评论内容
    private var commentText: String = ""
    /**
     * The single current copy of the moment, or null until one is known. Observers change its
     * counts, like list and follow flag in place; they do not replace it.
     */
    private var topicDetail: TopicDetailInfo? = null

    /**
     * Starts at Normal and is only ever raised by setEditStatus, which compares each status's
     * state value.
     */
    private var editStatus = MomentDetailEditStatus.Normal

    /**
     * A value of 0 means the intent carried no topic. The delete and like observers ignore every
     * event while topicId is 0.
     */
    private var topicId = 0L
    private var authorUid = 0L

    /**
     * Each page is built from whatever topicDetail holds when the page is created. If it is still
     * null at that moment, the page is an EmptyFragment.
     */
    inner class InnerPagerAdapter(
        fa: FragmentActivity
    ) : FragmentStateAdapter(fa) {
        /**
         * Position 0 is comments and position 1 is likes. Any other position would also give an
         * EmptyFragment.
         */
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            val topicDetailInfo = topicDetail ?: return EmptyFragment()
            return when (position) {
                0 -> {
                    // 评论
                    MomentCommentFragment.newInstance(topicDetailInfo)
                }

                1 -> {
                    // 点赞列表
                    MomentLikeListFragment.newInstance(topicDetailInfo)
                }

                else -> EmptyFragment()
            }
        }
    }

    /**
     * The two gift components are given this activity's effect views, app bar and the common top
     * bar height; the combo component gets the combo view. Each is attached to this activity.
     */
    override fun initComponents() {
        super.initComponents()
        MomentGiftPanelComp(
            this,
            ResourceUtils.getDimensionPixelSize(R.dimen.common_top_bar_height),
            staticGiftEffectView = binding.staticGiftEffectView,
            appBarLayout = binding.appBar
        ).attach()
        MomentGiftComp(
            this,
            binding.staticGiftEffectView,
            binding.giftEffectView,
            binding.sendGiftNoticeView,
            binding.giftEffectView,
            binding.staticGiftEffectView,
            FromScene.SCENE_MOMENT_DETAIL.scene
        ).attach()
        SendGiftComboComp(this, binding.sendGiftComboView).attach()
    }

    override fun initViews() {
        super.initViews()
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        // 设置veiw
        setContentView(binding.root)
        // The typed getParcelableExtra overload exists only from API 33 (Tiramisu); older versions
        // must use the deprecated untyped call.
        val topicDetailInfo =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "extra_topic_detail_info",
                    TopicDetailInfo::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<TopicDetailInfo>("extra_topic_detail_info")
            }
        // If the extra is missing, topicId and authorUid stay at 0, yet getTopicDetail is still
        // called below with 0.
        topicId = topicDetailInfo?.content?.topicId ?: 0L
        authorUid = topicDetailInfo?.content?.uid ?: 0L
        // At this point this.topicDetail is still null, so initTopicDetail simply stores the
        // intent copy. The fetched copy that arrives later goes through the merge path instead.
        if (topicDetailInfo != null) {
            initTopicDetail(topicDetailInfo)
        }
        momentDetailViewModel.getTopicDetail(topicId)

        returnIntent.putExtra("topic_id", topicId)

        // 设置ViewPager2
        val adapter = InnerPagerAdapter(this)
        binding.viewPager.run {
            isNestedScrollingEnabled = false
            this.adapter = adapter
        }
        // ViewPager2滑动选中tab
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.momentTab.setCurrentItem(position)
            }
        })
        // tab点击滚动到指定tab
        binding.momentTab.setOnTabItemClick(object : MomentDetailTabView.OnTabItemClickListener {
            override fun onTabSelected(position: Int) {
                binding.viewPager.currentItem = position
            }
        })

        // 处理输入监听
        binding.editText.addTextChangedListener(InputTextWatcher())

        // 点赞点击
        binding.momentDetail.likeText.setOnClickListener {
            // The request asks for the opposite of the current like state. Its LiveData is used
            // only for failure toasts; the count and the selected state on screen are updated by
            // the likeStatus observer.
            topicDetail?.content?.let { content ->
                val isLike = topicDetail?.isLike() == true
                momentDetailViewModel.requestUpdateLike(content.topicId, !isLike).observe(this) {
                    ToastHelper.showFailureResult(it)
                }
            }
        }
        // 更多操作
        binding.momentDetail.moreButton.setOnClickListener {
            // Taps made before any moment is loaded are ignored.
            val info = topicDetail
            if (info?.content == null) {
                return@setOnClickListener
            }
            MomentOperationDialog(this, info).show(supportFragmentManager)
        }
        // 发评论
        binding.sendButton.setOnSafeClickListener {
            doSendMessage()
        }

        // 设置图片区域宽度
        val width = getScreenWidth() - ScreenUtils.dp2px(16f) * 2
        binding.momentDetail.photoGrid.setDisplayWidth(width)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // A Success with data goes through initTopicDetail, which merges it with the current copy.
        // A Success with null data clears topicDetail and calls setBottomBarVisible(true), which
        // hides bottomContainer. A Failure passes false.
        momentDetailViewModel.topicDetail.observe(this) { result ->
            when (result) {
                is DataResult.Success -> {
                    val topicDetailInfo = result.data
                    if (topicDetailInfo != null) {
                        topicDetail = topicDetailInfo
                        initTopicDetail(topicDetailInfo)
                    } else {
                        topicDetail = null
                        setBottomBarVisible(true)
                    }
                }

                is DataResult.Failure -> setBottomBarVisible(false, true)
                else -> {}
            }
        }
        // A sent reply raises the status to Edit so the caller learns that something changed. A
        // null replyCount is stored as 0.
        momentDetailViewModel.sendReplyResult.observe(this) {
            setEditStatus(MomentDetailEditStatus.Edit)
            topicDetail?.replyCount = it.replyCount ?: 0L
            refreshTabCounts()
        }
        // Only a deletion of this same moment records Delete and closes the screen. Delete is
        // recorded only if its state value is above the current status.
        momentDetailViewModel.deleteMomentOp.observe(this) {
            if (topicId != 0L && topicId == it.topicId) {
                setEditStatus(MomentDetailEditStatus.Delete)
                finish()
            }
        }

        // An update applies only when the event's pendingCount equals this topicId. The like list
        // is then rebuilt with prependSelfLike, using the new liked flag.
        momentDetailViewModel.likeStatus.observe(this) {
            if (topicId != 0L && topicId == it.pendingCount) {
                val currentLikeStatus = it.liked

                topicDetail?.likeCount = it.likeCount
                binding.momentDetail.likeText.text = "${it.likeCount}"
                binding.momentDetail.likeText.isSelected = currentLikeStatus
                topicDetail?.likeInfoList = topicDetail?.likeInfoList.prependSelfLike(currentLikeStatus)
                refreshTabCounts()
            }
        }

        // Clearing the text also fires InputTextWatcher.afterTextChanged with empty text, which
        // dims the send button back to 0.3.
        momentDetailViewModel.replyOperation.observe(this) {
            topicDetail?.replyCount = it.replyCount ?: 0L
            // 发布评论成功后清空输入框
            binding.editText.text?.clear()
            binding.editText.clearFocus()
            refreshTabCounts()
        }

        // The gift totals fill the third tab slot through refreshTabCounts.
        giftViewModel?.getGiftCoins()?.observe(this) {
            topicDetail?.giftCoins = it.giftCoins
            topicDetail?.giftCount = it.giftCount
            refreshTabCounts()
        }

        // The author counts as followed only when the event is a Success whose uid equals
        // authorUid. Any other event, including a follow change for a different uid, sets isFollow
        // to false for the author.
        followViewModel?.followStateLiveData?.observe(this) {
            val followState = (it as? DataResult.Success<Pair<Long, Boolean>>)?.data
            val isFollow =
                if (followState != null && authorUid == followState.first) {
                    followState.second
                } else {
                    false
                }
            topicDetail?.isFollow = isFollow
            binding.momentDetail.userInfo.setFollowVisible(isFollow)
        }
    }

    override fun clickItem(topicDetailInfo: TopicDetailInfo) {
    }

    /**
     * Opens the profile page of the tapped user, passing the uid as extra_uid.
     */
    override fun clickUser(uid: Long) {
        // 根据uid跳转到用户详情页面
        Router.build(this, "/userProfile")
            .withLong("extra_uid", uid)
            .start()
    }

    /**
     * isFollow is the action requested. true sends a follow and false sends an unfollow; each
     * shows a success toast or the failure result.
     */
    override fun clickFollow(uid: Long, isFollow: Boolean) {
        // 关注
        if (isFollow) {
            followViewModel?.followUser(uid, FollowOpFrom.MOMENT_RESULT, FromScene.INITIATIVE_FOLLOW, null)?.observe(this) {
                if (it is DataResult.Success) {
                    ToastHelper.showToastRes(R.string.common_follow_success)
                } else if (it is DataResult.Failure) {
                    ToastHelper.showFailureResult(it)
                }
            }
        } else {
            // 取消关注
            followViewModel?.unFollowUser(uid, FollowOpFrom.MOMENT_RESULT)?.observe(this) {
                if (it is DataResult.Success) {
                    ToastHelper.showToastRes(R.string.common_unfollow_success)
                } else if (it is DataResult.Failure) {
                    ToastHelper.showFailureResult(it)
                }
            }
        }
    }

    /**
     * These locals take their ids from the moment passed in and hide the activity's topicId field.
     * When canOperateMoment(uid) holds, the admin path is used, and it does nothing if no moment
     * is loaded yet; otherwise a plain delete by id is sent. On success the screen is closed by
     * the deleteMomentOp observer.
     */
    override fun clickTopicDelete(topicInfo: TopicDetailInfo) {
        val uid = topicInfo.content.uid
        val topicId = topicInfo.content.topicId
        supportFragmentManager.showTopicDeleteWarn {
            if (canOperateMoment(uid)) {
                val info = topicDetail ?: return@showTopicDeleteWarn
                momentDetailViewModel.requestAdminDeleteMoment(topicId, uid, info).observe(this) {
                    ToastHelper.showFailureResult(it)
                }
            } else {
                momentDetailViewModel.requestDeleteMoment(topicId).observe(this) {
                    ToastHelper.showFailureResult(it)
                }
            }
        }
    }

    override fun clickTopicReport(topicContent: TopicContentInfo) {
        supportFragmentManager.showTopicReport(
            topicContent.uid,
            topicContent.topicId,
            topicContent.content
        )
    }

    /**
     * A request is sent only when frameId is non-null; with a null frameId the callback is never
     * called.
     */
    override fun getAvatarFrame(
        uid: Long,
        frameId: String?,
        callback: (DataResult<DecorItem?>) -> Unit
    ) {
        if (frameId != null) {
            userDecorViewModel?.useDecor(uid, DecorType.AVATAR_FRAME, frameId, true)?.also { result ->
                result.observe(this) { callback(it) }
            }
        }
    }

    /**
     * If there is no follow view model, or getLocalFollow gives null, the callback gets false
     * right away.
     */
    override fun getFollowState(uid: Long, callback: (isFollow: Boolean) -> Unit) {
        followViewModel?.getLocalFollow(uid)?.also { result ->
            result.observe(this) { callback(it) }
        } ?: callback(false)
    }

    override fun translate(topicInfo: TopicDetailInfo) {
    }

    private fun setBottomBarVisible(
        visible: Boolean = false,
        errorViewVisibility: Boolean = false
    ) {
        if (visible) {
            binding.bottomContainer.setGone()
        }
    }

    /**
     * Offers copy, translate and show-original on a long press. TRANSLATE reuses a cached
     * translateText when one exists; otherwise it fetches a translation with loading shown. A null
     * or empty result leaves the text as it was, because applyContentTranslation returns early.
     */
    private fun onContentPress(topicContentInfo: TopicContentInfo) {
        // 长按文本
        val content = topicContentInfo.content ?: return
        CommonTranslateDialog(topicContentInfo.content?.needTranslate() == true) { type: TranslateOperatorType ->
            when (type) {
                TranslateOperatorType.COPY -> {
                    ClipboardUtil.copyToClipboard(content.showContent, content.showContent)
                    ToastHelper.showToastRes(R.string.common_success)
                }

                TranslateOperatorType.TRANSLATE -> {
                    if (!content.translateText.isNullOrEmpty()) {
                        applyContentTranslation(topicContentInfo, content.translateText)
                    } else {
                        showLoading()
                        momentDetailViewModel.getMomentTranslate(
                            content.showContent,
                            topicId = topicContentInfo.topicId
                        ).observe(this) { result ->
                            dismissLoading()
                            applyContentTranslation(topicContentInfo, result?.translateText)
                        }
                    }
                }

                TranslateOperatorType.SHOW_ORIGIN -> {
                    showOriginalContent(topicContentInfo)
                }

                else -> {}
            }
        }.show(supportFragmentManager)
    }

    /**
     * Only the flag changes; the cached translateText is kept, so translating again needs no
     * request.
     */
    private fun showOriginalContent(momentInfo: TopicContentInfo) {
        momentInfo.content?.showTranslateText = false
        setTopicContent(momentInfo.content)
    }

    /**
     * targetLanguage holds the translated text itself. Storing it on the content caches it for
     * later TRANSLATE taps and makes setTopicContent show it.
     */
    private fun applyContentTranslation(
        momentInfo: TopicContentInfo,
        targetLanguage: String?
    ) {
        if (targetLanguage.isNullOrEmpty()) return
        momentInfo.content?.translateText = targetLanguage
        momentInfo.content?.showTranslateText = true
        // 刷新界面
        setTopicContent(momentInfo.content)
    }

    /**
     * Slot 0 shows replies, slot 1 likes and slot 2 gift coins. Each slot shows 0 when topicDetail
     * or the count is null.
     */
    private fun refreshTabCounts() {
        binding.momentTab.setCurrentData(
            0,
            NumberFormatter.formatCount(topicDetail?.replyCount ?: 0L)
        )
        binding.momentTab.setCurrentData(
            1,
            NumberFormatter.formatCount(topicDetail?.likeCount ?: 0L)
        )
        binding.momentTab.setCurrentData(
            2,
            NumberFormatter.formatCount(topicDetail?.giftCoins ?: 0L)
        )
    }

    /**
     * Only an empty string is rejected here; text made only of spaces is still sent. If the
     * failure is a CommonOperationLimitError, no toast is shown; any other failure shows its error
     * message.
     */
    private fun doSendMessage() {
        commentText = binding.editText.text.toString()
        if (commentText.isEmpty()) {
            ToastHelper.showToastRes(R.string.common_input_empty)
            return
        }
        showLoading()
        momentDetailViewModel.addComment(topicId, 0L, commentText, null).observe(this) {
            dismissLoading()
            if (it is DataResult.Failure) {
                if (it.error is CommonOperationLimitError) {
                    return@observe
                }
                ToastHelper.showToastText(it.error.msg)
            }
        }
    }

    /**
     * The key is replyId_topicId_text. When both lists are non-empty, it first records every reply
     * that is showing a translation; for equal keys the later entry wins, so cache entries
     * override nav entries. It then returns nav followed by cache, and every reply whose key was
     * recorded takes the recorded content. Example: nav has reply 5 untranslated and cache has
     * reply 5 translated, with the same text. The result has two entries, and both carry the
     * translated content. Otherwise it returns navList if non-null, else cacheList.
     */
    private fun mergeReplyInfoLists(
        navList: List<ReplyInfo>?,
        cacheList: List<ReplyInfo>?
    ): List<ReplyInfo>? {
        return if (!navList.isNullOrEmpty() && !cacheList.isNullOrEmpty()) {
            // 以 replyId、topicId 和原文为键，记录正在显示翻译的回复
            val contentMap = mutableMapOf<String, ReplyInfo>()
            (navList + cacheList).forEach {
                if (it.content?.translateText?.isNotEmpty() == true &&
                    it.content?.showTranslateText == true
                ) {
                    contentMap[it.replyId.toString() + "_" + it.topicId + "_" + it.content?.text] = it
                }
            }
            // 同键的回复换用记录中的内容
            (navList + cacheList).map {
                val key = it.replyId.toString() + "_" + it.topicId + "_" + it.content?.text

                val replyInfoFromMap = contentMap[key]?.content
                if (replyInfoFromMap != null && it.content != null) {
                    val newJValue = replyInfoFromMap

                    it.copy(content = newJValue)
                } else {
                    it
                }
            }
        } else {
            navList ?: cacheList
        }
    }

    /**
     * When a copy already exists, the old copy's translation flag and text overwrite the new
     * copy's, even when the old copy is not showing a translation. Replies are merged before the
     * new copy replaces the field, and then every view is rebound from it.
     */
    private fun initTopicDetail(topicDetail: TopicDetailInfo?) {
        topicDetail ?: return
        if (this.topicDetail != null) {
            //如果列表中记录的显示翻译，页面传输过来的数据显示原文，显示翻译
            val showTranslate: Boolean =
                this.topicDetail?.content?.content?.showTranslateText == true
            val translateText: String? = this.topicDetail?.content?.content?.translateText
            val mergeReplyInfoLists =
                mergeReplyInfoLists(
                    navList = topicDetail.replyInfo,
                    cacheList = this.topicDetail?.replyInfo
                )

            topicDetail.content.content?.showTranslateText =
                showTranslate
            topicDetail.content.content?.translateText =
                translateText
            topicDetail.replyInfo = mergeReplyInfoLists
            this.topicDetail = topicDetail
        } else {
            this.topicDetail = topicDetail
        }
        refreshTabCounts()
        binding.momentDetail.userInfo.bind(topicDetail, this)
        // 以下为topicDetail的数据,
        // 更新详情页面的数据
        //点赞
        binding.momentDetail.likeText.isSelected = topicDetail.isLike()
        binding.momentDetail.likeText.text = "${topicDetail.likeCount}"
        val contentInfo: ContentInfo? = topicDetail.content.content
        setTopicContent(contentInfo)
        // 图片

        val pics = topicDetail.content.content?.pics
        if (pics.isNullOrEmpty()) {
            binding.momentDetail.photoGrid.setGone()
        } else {
            binding.momentDetail.photoGrid.run {
                setVisible()
                setPhotoInfo(pics)
            }
        }

        // Uses the contentInfo captured in this binding to put back the original text, clears the
        // flag and hides the button.
        binding.momentDetail.showOriginText.setOnSafeClickListener {
            binding.momentDetail.contentText.text = contentInfo?.text
            this.topicDetail?.content?.content?.showTranslateText = false
            binding.momentDetail.showOriginText.setGone()
        }
        // Returning true consumes the long press, so no other long-click handling follows.
        binding.momentDetail.contentText.setOnLongClickListener {
            this.topicDetail?.content?.let { onContentPress(it) }
            true
        }
    }

    /**
     * Translated text is chosen only when the flag is set and the translation is non-empty. Blank
     * text hides the view and leaves showOriginText unchanged.
     */
    private fun setTopicContent(content: ContentInfo?) {
        //文本可以为空
        val showTranslate =
            content?.showTranslateText == true && !content.translateText.isNullOrEmpty()
        val text =
            if (showTranslate) {
                content?.translateText
            } else {
                content?.text
            }
        if (text.isNullOrBlank()) {
            binding.momentDetail.contentText.setGone()
        } else {
            binding.momentDetail.contentText.setVisible()
            binding.momentDetail.contentText.text = text
            binding.momentDetail.contentText.setLinkifiedText(text, 15) {
                openUrl(this, it)
            }
            // 显示原文按钮
            binding.momentDetail.showOriginText.setVisibleIf(showTranslate)
        }
    }

    /**
     * Status only moves upward. For example, once Delete is recorded, a later Edit changes neither
     * the field nor the result.
     */
    private fun setEditStatus(status: MomentDetailEditStatus) {
        if (editStatus.state < status.state) {
            editStatus = status
            returnIntent.putExtra("edit_status", editStatus)
            setResult(RESULT_OK, returnIntent)
        }
    }

    // 未覆写的回调交给不做任何事的代理
    private inner class InputTextWatcher : TextWatcher by (Proxy.newProxyInstance(
        TextWatcher::class.java.classLoader,
        arrayOf(TextWatcher::class.java),
        InvocationHandler { _, _, _ -> Unit }
    ) as TextWatcher) {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        // Only the button's alpha changes, based on trimmed text. Taps still reach doSendMessage,
        // which does its own empty check.
        override fun afterTextChanged(s: Editable?) {
            val enable = s?.toString()?.trim()?.isNotEmpty() ?: false
            binding.sendButton.alpha = if (enable) 1f else 0.3f
        }
    }
}
