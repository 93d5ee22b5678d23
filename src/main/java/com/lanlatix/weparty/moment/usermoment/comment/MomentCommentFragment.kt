/*
 * Shows the replies of one moment in a refreshable, paged list and keeps that list in step with
 * local actions. Pages requested through loadListData arrive on momentViewModel.replyList and are
 * merged into dataList, which is then handed to listAdapter. A reply the user sends is inserted at
 * the top locally, and a reply operation removes the matching entry. Long press opens a dialog
 * whose choices copy, translate, show the original, delete or report. Translation state is changed
 * in place on the adapter's items, and the changed rows are then notified.
 */
package com.lanlatix.weparty.moment.usermoment.comment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.level.log.ToastHelper
import app.moment.listener.ReplyActionListener
import app.moment.request.MomentListErrorEmptyData
import app.moment.request.MomentReportExtraParam
import app.moment.request.ReplyResult
import com.lanlatix.frame.util.ClipboardUtil
import com.lanlatix.weparty.R
import com.lanlatix.weparty.commonui.recycleview.adapter.MultiTypeListAdapter
import com.lanlatix.weparty.commonui.widget.CommonLoadingHeader
import com.lanlatix.weparty.module.language.dialog.CommonTranslateDialog
import com.lanlatix.weparty.module.language.dialog.TranslateOperatorType
import com.lanlatix.weparty.module.moment.data.ContentInfo
import com.lanlatix.weparty.module.moment.data.ReplyInfo
import com.lanlatix.weparty.module.moment.data.TopicDetailInfo
import com.lanlatix.weparty.module.profile.ProfileModule
import com.lanlatix.weparty.moment.adapter.MomentDetailReplyItemViewBinder
import com.lanlatix.weparty.moment.data.MomentDataListErrorEmptyType
import com.lanlatix.weparty.moment.data.MomentUserIsOffical
import com.lanlatix.weparty.moment.usermoment.detail.BaseCommentListFragment
import com.lanlatix.weparty.moment.util.buildReplyOperators
import com.lanlatix.weparty.moment.util.canOperateMoment
import com.lanlatix.weparty.moment.util.showMomentInput
import com.lanlatix.weparty.moment.util.showMomentReplyReport
import com.lanlatix.weparty.moment.viewmodel.MomentDetailViewModel
import app.room.notify.ListDiffItem as DiffItem
import platform.ApiResult

/**
 * Acts as the ReplyActionListener handed to the row binder, so taps and long presses on rows come
 * back to this fragment.
 */
class MomentCommentFragment : BaseCommentListFragment(), ReplyActionListener {

    companion object {
        /**
         * The topic travels in the fragment arguments under the key "extra_topic_detail_info", so
         * it survives fragment recreation.
         */
        fun newInstance(topicDetailInfo: TopicDetailInfo) = MomentCommentFragment().apply {
            arguments = Bundle().apply {
                putParcelable("extra_topic_detail_info", topicDetailInfo)
            }
        }
    }

    /**
     * A second view model, scoped to this fragment and used here only to fetch translations; list
     * loading and deletes go through momentViewModel.
     */
    private val momentDetailViewModel by viewModels<MomentDetailViewModel>()

    override fun initViews() {
        super.initViews()
        binding.refreshLayout.apply {
            setEnableRefresh(true)
            setRefreshHeader(CommonLoadingHeader(binding.refreshLayout.context))
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Both refresh and load-more are finished on every result, success or failure, so neither
        // spinner is left running.
        momentViewModel.replyList.observe(viewLifecycleOwner, Observer { result ->
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (result is ApiResult.Success) {
                // A refresh replaces the list, while later pages append; isRefresh is reset only
                // after a success, so a failed refresh still clears the list on the next success.
                if (isRefresh) {
                    dataList.clear()
                }
                // Carries shown translations over from the topic's initial replies. If the merge
                // returns null, the raw page is used as it is.
                dataList.addAll(mergeReplyInfoLists(result.data, topicDetailInfo?.replyInfo) ?: result.data)
                listAdapter.addAll(dataList)

                initEmptyView()
                isRefresh = false
            } else if (result is ApiResult.Failure) {
                // On failure the rows already loaded are kept, and only the empty or error view is
                // re-evaluated.
                initEmptyView()
            }
        })

        momentViewModel.sendReplyResult.observe(viewLifecycleOwner, Observer { replyResult ->
            initReplyInfo(replyResult)
            initEmptyView()
        })

        momentViewModel.replyOperation.observe(viewLifecycleOwner, Observer {
            val oldItem = it.replyId
            // If no reply matches, currentItem is null and remove changes nothing.
            val currentItem = dataList.find { info -> info is ReplyInfo && info.replyId == oldItem }

            dataList.remove(currentItem)

            listAdapter.addAll(dataList)

            initEmptyView()
        })

        // Removes the reply only when an entry with the operation's replyId is found.
        momentViewModel.replyOperation.observe(viewLifecycleOwner, Observer { operation ->
            dataList.find {
                it is ReplyInfo && it.replyId == operation.replyId
            }?.let { it ->
                dataList.remove(it)
                listAdapter.addAll(dataList)

                initEmptyView()
            }
        })
    }

    //处理用户本地回复，插入到列表顶部
    private fun initReplyInfo(replyResult: ReplyResult?) {
        // The remark is stored as the answered reply id, and is also matched against replyUid to
        // find the reply being answered.
        val currentRemark = replyResult?.remark
        val oldReply =
            dataList.find { info -> info is ReplyInfo && info.replyUid == currentRemark }

        // The local reply uses the current user and the current time; replyId falls back to 0 and
        // the text to "" when the result is null. The answer fields and user type come from
        // oldReply, with the user type defaulting to normal.
        val replayComment = ReplyInfo(
            topicId = topicId,
            replyId = replyResult?.replyId ?: 0,
            replyUid = ProfileModule.getCurrentUid(),
            replyUserInfo = ProfileModule.getSelfUserInfo(),
            answerReplyId = currentRemark,
            answerUid = (oldReply as? ReplyInfo)?.replyUid,
            answerReplyUserInfo = (oldReply as? ReplyInfo)?.replyUserInfo,
            content = ContentInfo(null, replyResult?.tag ?: ""),
            createTs = System.currentTimeMillis(),
            replyUserType = (oldReply as? ReplyInfo)?.replyUserType
                ?: MomentUserIsOffical.MOMENT_IS_NORMAL.value
        )

        // Drops the empty or error placeholder, so the list does not show an empty state above the
        // new reply.
        val position =
            dataList.indexOfFirst { it is MomentListErrorEmptyData }
        if (position != -1) {
            dataList.removeAt(position)
        }

        // Index 0 puts the new reply at the top, ahead of the loaded pages.
        dataList.add(0, replayComment)
        listAdapter.addAll(dataList)
    }

    // 保留已显示翻译的回复内容
    private fun mergeReplyInfoLists(
        newList: List<ReplyInfo>?,
        oldList: List<ReplyInfo>?
    ): List<ReplyInfo>? {

        // When either list is null or empty, nothing is merged. For example, an empty new page
        // with a non-empty old list returns the empty new page, because it is not null. A null new
        // page returns the old list.
        if (newList.isNullOrEmpty() || oldList.isNullOrEmpty()) {
            return newList ?: oldList
        }

        // Only replies that show a non-empty translation are kept. The key is
        // replyId_topicId_text, and associateBy keeps the last match, so old entries win. For
        // example, new (5, 9, "hi") without a translation and old (5, 9, "hi") showing one share
        // the key "5_9_hi", so the new item takes the old content. If the text was edited, the key
        // differs and the translation is dropped.
        val oldMap = (newList + oldList).asSequence().filter {
            it.content?.translateText?.isNotEmpty() == true &&
                    it.content?.showTranslateText == true
        }.associateBy { "${it.replyId}_${it.topicId}_${it.content?.text}" }

        return newList.map { newItem ->
            val key = "${newItem.replyId}_${newItem.topicId}_${newItem.content?.text}"

            val oldItem = oldMap[key]

            val oldContent = oldItem?.content
            if (oldContent != null && newItem.content != null) {
                // The content object is shared with the old item rather than duplicated, so later
                // in-place translation changes affect both.
                newItem.copy(content = oldContent)
            } else {
                newItem
            }
        }
    }

    override fun registerAdapter(listAdapter: MultiTypeListAdapter<DiffItem>) {
        listAdapter.register(ReplyInfo::class.java, MomentDetailReplyItemViewBinder(this))
    }

    override fun onItemClick(replyInfo: ReplyInfo) {
        childFragmentManager.showMomentInput(
            replyInfo.topicId,
            replyInfo.replyId,
            replyInfo.replyUid,
            replyInfo.replyUserInfo?.name
        )
    }

    override fun onItemLongClick(replyInfo: ReplyInfo) {
        // No dialog opens for a reply without content.
        val content = replyInfo.content ?: return
        CommonTranslateDialog(
            showTranslate = content.needTranslate(),
            itemList =
                replyInfo.buildReplyOperators(
                    topicUid,
                    topicUid
                ),
            operatorBlock = { operatorType ->
                when (operatorType) {
                    TranslateOperatorType.COPY -> {
                        ClipboardUtil.copy(content.showContent, content.showContent)
                        ToastHelper.showToastRes(R.string.common_success)
                    }

                    TranslateOperatorType.TRANSLATE -> {
                        // A cached translation is shown at once with no request. Otherwise a
                        // loading view covers the fetch, and a null or empty result leaves the
                        // rows unchanged.
                        if (content.translateText?.isNotEmpty() == true) {
                            updateTopicReplyTranslateData(replyInfo, content.translateText)
                        } else {
                            showLoading()
                            momentDetailViewModel.getMomentTranslate(content.text, replyInfo.replyId, replyInfo.topicId)
                                .observe(viewLifecycleOwner) {
                                    dismissLoading()
                                    updateTopicReplyTranslateData(replyInfo, it?.translateText)
                                }
                        }
                    }

                    TranslateOperatorType.SHOW_ORIGIN -> updateTopicReplyOriginData(replyInfo)
                    TranslateOperatorType.MOMENT_DELETE -> onReplyDelete(
                        replyInfo.replyId,
                        replyInfo.topicId,
                        replyInfo.replyUid
                    )

                    TranslateOperatorType.MOMENT_REPORT -> {
                        childFragmentManager.showMomentReplyReport(
                            topicUid,
                            MomentReportExtraParam(
                                topicId,
                                content,
                                replyInfo.replyId,
                                replyInfo.content,
                            )
                        )
                    }

                    else -> Unit
                }
            }
        ).show(childFragmentManager)
    }

    private fun onReplyDelete(replyId: Long, topicId: Long, replyUid: Long) {
        // The admin path needs the topic and the reply object. It looks in dataList first, then in
        // the topic's own replies, and returns silently when there is no topic. Both paths only
        // toast failures.
        if (canOperateMoment(replyUid)) {
            val topic = topicDetailInfo ?: return
            val commentList =
                dataList.filterIsInstance<ReplyInfo>()
                    .find { it.replyId == replyId }
                    ?: topic.replyInfo?.find { it.replyId == replyId }

            momentViewModel.adminDeleteMomentReply(
                topicId,
                replyId,
                replyUid,
                topic,
                commentList
            ).observe(viewLifecycleOwner, Observer {
                ToastHelper.showFailureResult(it)
            })
        } else {
            momentViewModel.deleteMomentReply(replyId, topicId)
                .observe(viewLifecycleOwner, Observer {
                    ToastHelper.showFailureResult(it)
                })
        }
    }

    private fun updateTopicReplyOriginData(replyInfo: ReplyInfo) {
        val updatePositions = mutableListOf<Int>()
        // Every adapter row with the same replyId and topicId is updated. Because the content is
        // mutated in place, an explicit notifyItemChanged is needed for each row.
        listAdapter.items.forEachIndexed { index, item ->
            if (item is ReplyInfo && item.replyId == replyInfo.replyId && item.topicId == replyInfo.topicId) {
                item.content?.showTranslateText = false
                updatePositions.add(index)
            }
        }

        updatePositions.forEach {
            listAdapter.notifyItemChanged(it)
        }
    }

    private fun updateTopicReplyTranslateData(
        replyInfo: ReplyInfo,
        translateText: String?,
    ) {
        // An empty or null translation changes nothing, so a failed fetch keeps the current
        // display.
        if (translateText.isNullOrEmpty()) return
        val updatePositions = mutableListOf<Int>()
        listAdapter.items.forEachIndexed { index, item ->
            if (item is ReplyInfo && item.replyId == replyInfo.replyId && item.topicId == replyInfo.topicId) {
                item.content?.translateText = translateText
                item.content?.showTranslateText = true
                updatePositions.add(index)
            }
        }

        updatePositions.forEach {
            listAdapter.notifyItemChanged(it)
        }
    }

    override fun momentDataListErrorEmptyType(): MomentDataListErrorEmptyType {
        return MomentDataListErrorEmptyType.NoCommon
    }

    /**
     * Results of this request arrive through the replyList observer, not through a return value.
     */
    override fun loadListData(topicId: Long, requestPage: Int) {
        momentViewModel.requestReplyList(topicId, requestPage)
    }
}
