/*
 * Collects a feedback report: the user picks one of four issue types, writes a description of 5 to
 * 300 characters, can attach photos and a contact, then submits. Text changes drive the character
 * counter and the submit button's enabled state through refreshSubmitButton. Photo picks arrive
 * through the ImageSelector callback into addImageItem, which edits selectedImages, the list the
 * adapter shows. Submitting passes the issue type, texts, photo list and pendingSource to
 * FeedbackViewModel and shows a loading state that the feedbackResult observer clears. Every
 * recorded photo path is deleted in the background on destroy.
 */
package com.lanlatix.weparty.setting.feedback

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.Selection
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.coroutine.dispatcher.Dispatcher
import com.lanlatix.frame.ext.safeSetSpan
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.statistics.CommonEventValue
import com.lanlatix.frame.util.ClipboardUtil
import com.lanlatix.frame.util.FileUtils
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.recycleview.adapter.multitype.MultiTypeAdapter
import com.lanlatix.weparty.imageselect.ImageSelector
import com.lanlatix.weparty.imageselect.model.MediaInfo
import com.lanlatix.weparty.imageselect.model.MediaType
import com.lanlatix.weparty.log.data.UploadLogType
import com.lanlatix.weparty.log.viewmodel.LogViewModel
import com.lanlatix.weparty.module.setting.data.FeedBackIssueType
import com.lanlatix.weparty.setting.R
import com.lanlatix.weparty.setting.SettingViewModelFactory
import com.lanlatix.weparty.setting.data.FeedbackPhotoPartlyUploadError
import com.lanlatix.weparty.setting.stat.FeedbackStatEvent
import com.lanlatix.weparty.setting.viewmodel.FeedbackViewModel
import com.lanlatix.weparty.util.MediaPreviewHelper
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import app.setting.binding.FeedbackActivityBinding
import app.ui.decor.EdgeSpacingDecoration
import setting.model.FeedbackPhotoItemData
import platform.ApiResult
import app.level.log.ToastHelper

/**
 * Acts as the photo row's listener, so add, preview and remove taps on each item come back into
 * this activity.
 */
class FeedbackActivity : BaseActivity(), FeedbackPhotoItemDelegate.Listener {

    val binding: FeedbackActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        FeedbackActivityBinding.inflate(layoutInflater)
    }

    /**
     * Starts as APP_ERROR and is replaced in onPreCreate from issueTypeValue; submit sends
     * whatever this holds at click time.
     */
    private var issueType = FeedBackIssueType.APP_ERROR

    private val selectImageObserver by lazy {
        object : ImageSelector(activityResultRegistry) {
            override fun onMediaSelected(
                from: String,
                selectedType: Int,
                filePath: String?,
                errorMsg: String?,
                mediaType: MediaType,
                results: List<MediaInfo>?
            ) {
                addImageItem(from, filePath, errorMsg)
            }
        }
    }

    private val imageAdapter = MultiTypeAdapter()
    /**
     * While fewer than five photos are picked, index 0 holds the add-button placeholder and photos
     * follow it, newest first.
     */
    private var selectedImages = mutableListOf<FeedbackPhotoItemData>()

    val feedbackViewModel: FeedbackViewModel by viewModels { SettingViewModelFactory() }
    private val logViewModel: LogViewModel by viewModels()

    /**
     * Gets every accepted path, including photos later removed or displaced, so onDestroy can
     * delete them all.
     */
    private val selectedImagePath by lazy { mutableListOf<String>() }

    /**
     * Read only after Router.injectAction(this) in onPreCreate, so any value assigned there is the
     * one mapped to issueType.
     */
    var issueTypeValue = issueType.value

    var pendingSource: Int? = null

    override fun onPreCreate() {
        super.onPreCreate()
        Router.injectAction(this)
        // Must follow injectAction; running it earlier would always map the initial APP_ERROR
        // value.
        issueType = issueTypeFromValue(issueTypeValue)
    }

    override fun initViews() {
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(binding.root)
        binding.topBar.setBackCallback {
            dismissKeyboard()
            finish()
        }

        binding.tvAppError.setOnClickListener { selectIssueType(FeedBackIssueType.APP_ERROR) }
        binding.tvRecharge.setOnClickListener { selectIssueType(FeedBackIssueType.RECHARGE) }
        binding.tvSuggestion.setOnClickListener { selectIssueType(FeedBackIssueType.SUGGESTION) }
        binding.tvAppeal.setOnClickListener { selectIssueType(FeedBackIssueType.ACCOUNT_APPEAL) }

        // 设置描述长度的监听器
        binding.etProblemDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                var length = s.length
                // A paste that exceeds 300 characters is cut back here; setText fires this watcher
                // again with exactly 300 characters, and the cursor is moved to the end.
                if (length > 300) {
                    binding.etProblemDesc.setText(s.subSequence(0, 300))
                    Selection.setSelection(binding.etProblemDesc.text, 300)
                    length = 300
                }
                val strNum = ResourceUtils.getString(R.string.setting_problem_edit_num, length)
                val builder = SpannableStringBuilder(strNum)
                // Below five characters the first character of the counter text is colored,
                // matching the point where refreshSubmitButton disables submit.
                if (length < 5) {
                    builder.safeSetSpan(ForegroundColorSpan(ResourceUtils.getColor(com.lanlatix.weparty.R.color.color_FFFE1B58)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                binding.tvProblemDescNum.setText(builder)
                refreshSubmitButton()
            }
        })

        // 图片列表
        imageAdapter.register(FeedbackPhotoItemData::class.java, FeedbackPhotoItemDelegate(this))
        binding.photoRv.run {
            adapter = imageAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(EdgeSpacingDecoration(5f, 16f, 16f))
        }
        // The placeholder goes in before the list is handed to the adapter, so an empty form shows
        // only the add button.
        selectedImages.add(FeedbackPhotoItemData(null, null, null, true))
        imageAdapter.items = selectedImages
        imageAdapter.notifyDataSetChanged()

        binding.btnComplete.setOnClickListener {
            logViewModel.uploadLog(UploadLogType.ALL)
            showLoading()
            // selectedImages is passed as is, add-button placeholder included when present; the
            // loading shown above is dismissed only when feedbackResult emits.
            feedbackViewModel.submitFeedback(issueType, binding.etProblemDesc.text.toString(), selectedImages, binding.etContact.text.toString(), pendingSource)
            val statEvent = FeedbackStatEvent(CommonEventValue.Action.BTN_CLICK)
            statEvent.btn.set(FeedbackStatEvent.Btn.COMPLETE)
            statEvent.send()
        }
        binding.tvAppError.isSelected = true
    }

    override fun initListeners() {
        super.initListeners()
        lifecycle.addObserver(selectImageObserver)
        // selectIssueType clears all four tabs first, so only the tab for the injected type stays
        // highlighted.
        selectIssueType(issueType)
    }

    override fun observeViewModel() {
        // Every emission dismisses loading first; a partial photo upload failure gets its own
        // toast, and any other failure or non-Success/Failure result shows the generic failure
        // toast.
        feedbackViewModel.feedbackResult.observe(this) {
            dismissLoading()
            when(it) {
                is ApiResult.Success -> {
                    ToastHelper.postToastRes(R.string.setting_toast_feedback_success, 0)
                }
                is ApiResult.Failure -> {
                    if (it.error is FeedbackPhotoPartlyUploadError) {
                        ToastHelper.postToastRes(R.string.setting_photo_partly_upload_fail, 0)
                    } else {
                        ToastHelper.postToastRes(R.string.setting_send_feedback_failed, 0)
                    }
                }
                else -> {
                    ToastHelper.postToastRes(R.string.setting_send_feedback_failed, 0)
                }
            }
        }
    }

    /**
     * Refreshes the submit button too, although the current rule depends only on the description.
     */
    fun selectIssueType(type: FeedBackIssueType) {
        binding.tvAppError.isSelected = false
        binding.tvRecharge.isSelected = false
        binding.tvSuggestion.isSelected = false
        binding.tvAppeal.isSelected = false

        issueType = type
        refreshSubmitButton()
        when (type) {
            FeedBackIssueType.APP_ERROR -> binding.tvAppError.isSelected = true
            FeedBackIssueType.SUGGESTION -> binding.tvSuggestion.isSelected = true
            FeedBackIssueType.RECHARGE -> binding.tvRecharge.isSelected = true
            FeedBackIssueType.ACCOUNT_APPEAL -> binding.tvAppeal.isSelected = true
            else -> Unit
        }
    }

    fun refreshSubmitButton() {
        val descLength = binding.etProblemDesc.text.length
        // Both checks are needed: five spaces has length 5 but is blank, so submit stays disabled
        // until a non-whitespace character is typed.
        binding.btnComplete.isEnabled = when {
            descLength < 5 -> false
            binding.etProblemDesc.text.isBlank() -> false
            else -> true
        }
    }

    /**
     * Null or any unmatched value falls back to APP_ERROR.
     */
    fun issueTypeFromValue(integer: Int?) : FeedBackIssueType = when(integer) {
        FeedBackIssueType.RECHARGE.value -> FeedBackIssueType.RECHARGE
        FeedBackIssueType.SUGGESTION.value -> FeedBackIssueType.SUGGESTION
        FeedBackIssueType.ACCOUNT_APPEAL.value -> FeedBackIssueType.ACCOUNT_APPEAL
        else -> FeedBackIssueType.APP_ERROR
    }

    override fun onAddPhotoClick() {
        selectImageObserver.select()
    }

    override fun onPhotoPreview(currentPos: Int) {
        val pathList = selectedImages.map { it.photoUrl ?: it.photoUri ?: "" }
        MediaPreviewHelper.openImagePreview(
            this,
            pathList,
            if (selectedImages.last().isAddBtn) currentPos - 1  else currentPos
        )
    }

    override fun onPhotoRemove(currentPos: Int) {
        // True only when the list is full, i.e. the placeholder had been dropped; e.g. removing
        // index 2 from [p5,p4,p3,p2,p1] leaves four photos and the placeholder is put back at
        // index 0.
        val hasAdd = selectedImages.getOrNull(0)?.isAddBtn == false
        selectedImages.removeAt(currentPos)
        imageAdapter.notifyItemRemoved(currentPos)
        if (hasAdd) {
            selectedImages.add(0, FeedbackPhotoItemData(null, null, null, true))
            imageAdapter.notifyItemInserted(0)
        }
    }

    private fun dismissKeyboard() {
        binding.etProblemDesc.clearFocus()
        binding.etContact.clearFocus()
        ClipboardUtil.hideKeyboard(binding.etProblemDesc)
        ClipboardUtil.hideKeyboard(binding.etContact)
    }

    private fun addImageItem(from: String?, filePath: String?, errorMsg: String?) {
        // Returns without any change unless both filePath and errorMsg are non-empty.
        if (filePath.isNullOrEmpty() || errorMsg.isNullOrEmpty()) {
            return
        }
        selectedImagePath.add(filePath)
        // With the placeholder at index 0, a new photo goes to index 1: [add] becomes [add,p1],
        // then [add,p2,p1], up to [add,p4,p3,p2,p1].
        if (selectedImages.size < 5) {
            if (selectedImages.size == 1) {
                selectedImages.add(FeedbackPhotoItemData(null, errorMsg, filePath))
            } else {
                selectedImages.add(1, FeedbackPhotoItemData(null, errorMsg, filePath))
            }
            imageAdapter.notifyDataSetChanged()
        } else if (selectedImages.size == 5) {
            // At five items the first one is dropped and the new photo goes to the head
            selectedImages.removeFirst()
            selectedImages.add(0, FeedbackPhotoItemData(null, errorMsg, filePath))
            imageAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // File deletion runs off the main thread after the activity's own teardown.
        Dispatcher.backgroundExecutor().execute {
            selectedImagePath.forEach {
                FileUtils.deleteFile(it)
            }
        }
    }

    // Hides the keyboard when a touch lands outside the focused input
    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN is checked, and raw screen coordinates are compared against the field's
        // on-screen rectangle.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    // Turning focusable off drops focus from the field; re-enabling touch-mode
                    // focus lets a later tap on it focus it again.
                    v.isFocusable = false
                    v.isFocusableInTouchMode = true
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        // The event is always passed on, so the touch that hides the keyboard still reaches the
        // view under it.
        return super.dispatchTouchEvent(ev)
    }
}
