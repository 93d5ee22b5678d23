/*
 * Shows a pull-to-refresh, load-more list of moment message items supplied by a view model, with a
 * placeholder item when a result is empty. The refresh listener calls requestMsgList(true) and the
 * load-more listener calls requestMsgList(false). Each topics emission ends both animations and
 * replaces the whole adapter list. Translations come from the item binder's callback or from the
 * translate dialog. They are written into the matching reply's content object in place, and then
 * only the changed positions are notified.
 */
package com.lanlatix.weparty.moment.usermoment.msg

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.level.log.ToastHelper
import app.moment.request.MomentListErrorEmptyData
import app.ui.utils.dpToPx
import app.ui.utils.spToPx
import app.ui.utils.setInvisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.util.ClipboardUtil
import com.lanlatix.frame.util.ScreenUtils
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.widget.CommonLoadingHeader
import com.lanlatix.weparty.module.language.dialog.CommonTranslateDialog
import com.lanlatix.weparty.module.language.dialog.TranslateOperatorType
import app.room.notify.ListDiffItem as DiffItem
import com.lanlatix.weparty.module.moment.data.ReplyInfo
import com.lanlatix.weparty.module.moment.data.TopicDetailInfo
import com.lanlatix.weparty.moment.R
import com.lanlatix.weparty.moment.adapter.MomentEmptyErrorBinder
import com.lanlatix.weparty.moment.adapter.MomentMsgItemViewBinder
import com.lanlatix.weparty.moment.data.MomentDataListErrorEmptyType
import com.lanlatix.weparty.moment.viewmodel.MomentMessageListViewModel
import com.lanlatix.weparty.moment.viewmodel.MomentMessageListViewModelFactory
import com.lanlatix.weparty.moment.widget.SpacingItemDecoration
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import kotlin.LazyThreadSafetyMode
import moment.binding.ActivityMomentMessageListBinding
import com.lanlatix.frame.base.fastLazy as lazyValue

class MomentMessageListActivity : BaseActivity() {

    /**
     * Inflated on first access, which is setContentView in initViews; NONE mode uses no locking,
     * so access must stay on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMomentMessageListBinding.inflate(layoutInflater)
    }

    /**
     * The view model is built by the given factory and outlives configuration changes, so list
     * state survives rotation.
     */
    private val momentViewModel by viewModels<MomentMessageListViewModel>(factoryProducer = {
        MomentMessageListViewModelFactory()
    })

    private val messageListAdapter: MultiTypeListAdapter<DiffItem> by lazyValue {
        MultiTypeListAdapter<DiffItem>()
    }

    override fun initViews() {
        super.initViews()
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(binding.root)
        binding.topBar.rightView.setInvisible()
        binding.topBar.setTitle(ResourceUtils.getString(R.string.moment_msg_list_title))

        messageListAdapter.register(
            TopicDetailInfo::class.java,
            MomentMsgItemViewBinder(
                { topicId, replyId, replyText ->
                    val resultLd = momentViewModel.requestTranslateMomentMsg(replyText, replyId, topicId ?: 0L)
                    // Each callback invocation adds another observer tied to this activity's
                    // lifecycle.
                    resultLd.observe(this) {
                        if (it != null) {
                            applyTranslation(topicId, replyId, it.translateText)
                        }
                    }
                },
                {
                    showTranslateDialog(it)
                }
            )
        )
        messageListAdapter.register(
            MomentListErrorEmptyData::class.java,
            MomentEmptyErrorBinder()
        )
        val color = ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFE1E3E6)
        // toInt truncates, so any quotient below 1 is raised to a divider width of 1.
        val lineWidth = (1.spToPx() / 2).toInt().coerceAtLeast(1)
        val likeListDecoration = SpacingItemDecoration()
        likeListDecoration.setDivider(lineWidth, color, 15.dpToPx())
        binding.rvLikeList.addItemDecoration(likeListDecoration)
        binding.rvLikeList.layoutManager = LinearLayoutManager(binding.rvLikeList.context)
        binding.rvLikeList.adapter = messageListAdapter
        binding.refreshLayout.setOnRefreshListener {
            momentViewModel.requestMsgList(true)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            momentViewModel.requestMsgList(false)
        }
        // Starts the first load through the refresh listener set above, which is why the listeners
        // are registered before this call.
        binding.refreshLayout.autoRefresh()
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setRefreshHeader(CommonLoadingHeader(binding.refreshLayout.context))
    }

    override fun observeViewModel() {
        super.observeViewModel()
        momentViewModel.topics.observe(this) {
            // One observer serves both refresh and load-more results, so both indicators are
            // stopped whichever one fired.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            // An empty emission replaces everything shown, including earlier pages, with the
            // single placeholder item.
            if (it.isEmpty()) {
                showEmptyView()
            } else {
                messageListAdapter.setList(it)
            }
        }
        momentViewModel.momentDeleted.observe(this) {
            // After a deletion the list is reloaded from the first page rather than patched.
            binding.refreshLayout.autoRefresh()
        }
    }

    private fun showEmptyView() {
        val list = arrayListOf<DiffItem>()
        // The placeholder height is half the screen height, using integer division; for example,
        // 2400 px gives 1200.
        list.add(MomentListErrorEmptyData(MomentDataListErrorEmptyType.NoMessage, (ScreenUtils.screenHeight()/2)))
        messageListAdapter.setList(list)
    }

    /**
     * Checks only the first reply of each TopicDetailInfo, and both ids must be equal. Content is
     * mutated in place without a new list, so the adapter is told about changes through
     * notifyItemChanged. Indices are collected first and notified after the loop.
     */
    private fun applyTranslation(topicId: Long?, replyId: Long?, translateText: String) {
        val indicesToNotify = ArrayList<Int>()

        messageListAdapter.items.forEachIndexed { index, item ->
            val detailInfo = item as? TopicDetailInfo
            detailInfo?.let { detail ->
                val replyInfo = detail.replyInfo?.firstOrNull()
                replyInfo?.let {
                    if (it.topicId == topicId && it.replyId == replyId) {
                        // If content is null, nothing is stored, but the row is still notified.
                        it.content?.showTranslateText = true
                        it.content?.translateText = translateText
                        indicesToNotify.add(index)
                    }
                }
            }
        }

        indicesToNotify.forEach { position ->
            messageListAdapter.notifyItemChanged(position)
        }
    }

    private fun showTranslateDialog(replyInfo: ReplyInfo) {
        // A reply without content opens no dialog.
        val content = replyInfo.content ?: return
        // The dialog gets the inverse of the current state, so it offers to translate only when
        // the original is showing.
        val dialog = CommonTranslateDialog(showTranslate = !content.showTranslateText, operatorBlock = { translateOperatorType ->
            when(translateOperatorType) {
                TranslateOperatorType.COPY -> {
                    val source = content.showContent
                    // The shown text, original or translated, is used as both the clip label and
                    // the clip text.
                    ClipboardUtil.copy(source, source)
                    ToastHelper.showToastRes(com.lanlatix.weparty.R.string.common_success)
                }
                TranslateOperatorType.TRANSLATE -> {
                    // A translation already stored on the content is reused without a new request.
                    val translateResult = content.translateText
                    if(!translateResult.isNullOrEmpty()) {
                        applyTranslation(replyInfo.topicId, replyInfo.replyId, translateResult)
                    } else {
                        momentViewModel.requestTranslateMomentMsg(content.text, replyInfo.replyId, replyInfo.topicId, true).observe(this) {
                            if(it != null) {
                                applyTranslation(replyInfo.topicId, replyInfo.replyId, it.translateText)
                            }
                        }
                    }
                }
                // Only the display flag is cleared and translateText is kept, so a later TRANSLATE
                // reuses it via the cached branch.
                TranslateOperatorType.SHOW_ORIGIN -> {
                    val indicesToNotify = ArrayList<Int>()
                    messageListAdapter.items.forEachIndexed { index, item ->
                        val detailInfo = item as? TopicDetailInfo
                        detailInfo?.let { detail ->
                            val replyInfoTemp = detail.replyInfo?.firstOrNull()
                            replyInfoTemp?.let {
                                if (it.topicId == replyInfo.topicId && it.replyId == replyInfo.replyId) {
                                    it.content?.showTranslateText = false
                                    indicesToNotify.add(index)
                                }
                            }
                        }
                    }

                    indicesToNotify.forEach { position ->
                        messageListAdapter.notifyItemChanged(position)
                    }
                }
                else -> {}
            }
        })
        dialog.show(supportFragmentManager)
    }

}
