/*
 * Runs a song-demo audition: the user records the first two lyric lines, then the third and
 * fourth, replays both takes, and submits them after accepting the terms. The view model's uiState
 * LiveData decides which section is shown and which lyrics appear. The record button and the
 * recorder callbacks report finished takes back through the view model's mark methods and
 * moveToNextStep, which changes uiState again. Both take file names are built once in onCreate,
 * and every read or write of a take goes through toStoragePath. The single recorder and the two
 * players are shared across all steps and released in onDestroy.
 */
package com.lanlatix.weparty.eldevia.activity

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.lanlatix.frame.aab.util.ResourceUtils
import com.lanlatix.frame.audio.player.InnerMediaPlayer
import com.lanlatix.frame.audio.recorder.InnerMediaRecorder
import com.lanlatix.frame.ext.SpannableExt
import com.lanlatix.frame.router.Router
import com.lanlatix.frame.util.FileUtils
import com.lanlatix.frame.util.sanitizeName
import com.lanlatix.weparty.commonui.BaseActivity
import com.lanlatix.weparty.commonui.widget.BaseClickSpan
import com.lanlatix.weparty.eldevia.R
import com.lanlatix.weparty.eldevia.data.Record
import com.lanlatix.weparty.eldevia.datasource.local.EldeViaLocalService
import com.lanlatix.weparty.eldevia.viewmodel.AuditionViewModel
import com.lanlatix.weparty.eldevia.viewmodel.UIState
import com.lanlatix.weparty.storage.file.FilePath
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import databinding.AuditionActivityBinding
import kotlin.LazyThreadSafetyMode
import platform.ApiResult as Result
import app.level.log.ToastHelper
import app.url.UrlConfig

class AuditionActivity : BaseActivity() {
    /**
     * The binding is inflated on first access; with LazyThreadSafetyMode.NONE the lazy is
     * unsynchronized, so it must only be touched from one thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { AuditionActivityBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<AuditionViewModel>()

    /**
     * Holds the lyric lines and song name; onSubmitClick silently returns if it is still null.
     */
    private var record: Record? = null

    @JvmField
    var firstPath: String? = null

    @JvmField
    var secondPath: String? = null

    /**
     * One recorder serves both takes; finishRecording picks which file it writes to for each
     * start.
     */
    val recorder = InnerMediaRecorder()
    val firstPlayer = InnerMediaPlayer()
    val secondPlayer = InnerMediaPlayer()

    /**
     * Wires every listener before the checkbox is restored, so the restore at the end goes through
     * the change listener.
     */
    override fun onPreInit() {
        super.onPreInit()
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        setContentView(binding.root)
        setupMarquee()
        setupTerms()
        initRecorderCallbacks()
        setupClickListeners()
        // Because the listener is already attached, a saved true value fires it, which sets the
        // checked background and writes the same value back to local storage.
        binding.agreementCheck.isChecked = EldeViaLocalService.instance.isChecked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initFileNames runs after injection and reads whatever record holds at that moment, so a
        // record set later never renames the files.
        Router.inject(this)
        initFileNames()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseMedia()
    }

    /**
     * Each uiState value maps to one visible section plus a title; states not listed change
     * nothing.
     */
    override fun initData() {
        super.initData()
        viewModel.uiState.observe(this) { state ->
            when (state) {
                UIState.FIRST_SECOND_SONG, UIState.RESTART_FIRST_SECOND_SONG -> {
                    setSectionVisibility(showFirst = true)
                    binding.topBar.setTitle(getString(R.string.eldevia_record_the_first_two_sentences))
                    // Fewer than four lyric entries leave the text empty, e.g. a three-line lyric
                    // list gives "".
                    getRecord()?.lyric?.let { lyrics ->
                        binding.lyricsText.text = buildString {
                            if (lyrics.size >= 4) {
                                append(lyrics[0])
                                append("\n")
                                append(lyrics[1])
                            }
                        }
                    }
                }

                // Reuses section one, showing only lyrics[2] and lyrics[3].
                UIState.THIRD_FOURTH_SONG, UIState.RESTART_THIRD_FOURTH_SONG -> {
                    setSectionVisibility(showFirst = true)
                    binding.topBar.setTitle(getString(R.string.eldevia_record_the_third_fourth_sentences))
                    getRecord()?.lyric?.let { lyrics ->
                        binding.lyricsText.text = buildString {
                            if (lyrics.size >= 4) {
                                append(lyrics[2])
                                append("\n")
                                append(lyrics[3])
                            }
                        }
                    }
                }

                // Shows all four lines and loads both takes into the players so their durations
                // can be read.
                UIState.AUDITION -> {
                    setSectionVisibility(showSecond = true)
                    binding.topBar.setTitle(getString(R.string.eldevia_contributions))
                    getRecord()?.lyric?.let { lyrics ->
                        binding.contributionsText.text = buildString {
                            if (lyrics.size >= 4) {
                                append(lyrics[0])
                                append("\n")
                                append(lyrics[1])
                                append("\n")
                                append(lyrics[2])
                                append("\n")
                                append(lyrics[3])
                            }
                        }
                    }
                    firstPath?.let { path ->
                        firstPlayer.setDataSource(path.toStoragePath())
                        // Integer division truncates, e.g. a duration of 12,800 ms shows "12s".
                        binding.firstRow.durationText.text = "${firstPlayer.duration / 1000}s"
                    }
                    secondPath?.let { path ->
                        secondPlayer.setDataSource(path.toStoragePath())
                        binding.secondRow.durationText.text = "${secondPlayer.duration / 1000}s"
                    }
                }

                UIState.END -> {
                    setSectionVisibility(showThird = true)
                    binding.topBar.setTitle(getString(R.string.eldevia_contributions))
                }

                // A null state hides all three sections.
                null -> {
                    setSectionVisibility()
                }

                else -> {}
            }
        }
    }

    /**
     * Every flag defaults to false, so passing one flag hides the other two sections, and calling
     * with no arguments hides all three.
     */
    fun setSectionVisibility(showFirst: Boolean = false, showSecond: Boolean = false, showThird: Boolean = false) {
        binding.sectionOne.isVisible = showFirst
        binding.sectionTwo.isVisible = showSecond
        binding.endSection.isVisible = showThird
    }

    private fun initRecorderCallbacks() {
        recorder.setOnStartCallback {
            binding.recordStatusText.text = getString(R.string.eldevia_click_to_stop)
            binding.recordButton.setImageDrawable(ResourceUtils.getDrawable(R.drawable.eldevia_audio_record_stop_ic))
        }
        recorder.setOnStopCallback {
            binding.recordStatusText.text = getString(R.string.eldevia_click_to_start)
            binding.recordButton.setImageDrawable(ResourceUtils.getDrawable(R.drawable.eldevia_audio_record_start_ic))
            // Resets the progress bar to zero so the next take starts from an empty bar.
            binding.recordProgressContainer.recordProgress.setProgressCompat(0, true)
        }
        // Marks the current step as recorded and advances, the same effect as a manual stop in
        // finishRecording.
        recorder.setOnRecordedCallback {
            when (viewModel.uiState.value) {
                UIState.FIRST_SECOND_SONG -> viewModel.markFirstSecond(true)
                UIState.THIRD_FOURTH_SONG -> viewModel.markThirdFourth(true)
                UIState.RESTART_FIRST_SECOND_SONG -> viewModel.markRestartFirstSecond(true)
                UIState.RESTART_THIRD_FOURTH_SONG -> viewModel.markRestartThirdFourth(true)
                else -> {}
            }
            viewModel.moveToNextStep()
        }
        recorder.setOnProgressCallback { progress ->
            binding.recordProgressContainer.recordProgress.setProgressCompat(progress, true)
        }
        // For each player, play swaps in the pause icon and starts progress; pause and completion
        // both restore the start icon and reset progress to 0.
        firstPlayer.setOnPlayCallback {
            binding.firstRow.playButton.setImageDrawable(ResourceUtils.getDrawable(R.drawable.eldevia_audio_player_pause_ic))
            binding.firstRow.playerProgress.startProgress()
        }
        firstPlayer.setOnPauseCallback {
            binding.firstRow.playButton.setImageDrawable(ResourceUtils.getDrawable(R.drawable.eldevia_audio_player_start_ic))
            binding.firstRow.playerProgress.stopProgress()
            binding.firstRow.playerProgress.setProgress(0, false)
        }
        firstPlayer.setOnCompleteCallback {
            binding.firstRow.playButton.setImageDrawable(ResourceUtils.getDrawable(R.drawable.eldevia_audio_player_start_ic))
            binding.firstRow.playerProgress.stopProgress()
            binding.firstRow.playerProgress.setProgress(0, false)
        }
        secondPlayer.setOnPlayCallback {
            binding.secondRow.playButton.setImageDrawable(ResourceUtils.getDrawable(R.drawable.eldevia_audio_player_pause_ic))
            binding.secondRow.playerProgress.startProgress()
        }
        secondPlayer.setOnPauseCallback {
            binding.secondRow.playButton.setImageDrawable(ResourceUtils.getDrawable(R.drawable.eldevia_audio_player_start_ic))
            binding.secondRow.playerProgress.stopProgress()
            binding.secondRow.playerProgress.setProgress(0, false)
        }
        secondPlayer.setOnCompleteCallback {
            binding.secondRow.playButton.setImageDrawable(ResourceUtils.getDrawable(R.drawable.eldevia_audio_player_start_ic))
            binding.secondRow.playerProgress.stopProgress()
            binding.secondRow.playerProgress.setProgress(0, false)
        }
    }

    /**
     * The first row's reset button calls viewModel.reset while the second row's calls
     * viewModel.rerecord; the record button toggles recording through onSaveClick.
     */
    private fun setupClickListeners() = with(binding) {
        firstRow.resetButton.setOnClickListener { onResetClick() }
        secondRow.resetButton.setOnClickListener { onRerecordClick() }
        recordButton.setOnClickListener { onSaveClick() }
        firstRow.playButton.setOnClickListener { onFirstPlayClick() }
        secondRow.playButton.setOnClickListener { onSecondPlayClick() }
        // Persists the checkbox on every change and swaps its background drawable to match.
        agreementCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                buttonView.background = ResourceUtils.getDrawable(com.lanlatix.weparty.R.drawable.commonui_checked_ic)
                EldeViaLocalService.instance.setChecked(true)
            } else {
                buttonView.background = ResourceUtils.getDrawable(com.lanlatix.weparty.R.drawable.commonui_unchecked_ic)
                EldeViaLocalService.instance.setChecked(false)
            }
        }
        submitButton.setOnClickListener { onSubmitClick() }
    }

    /**
     * The title scrolls only while selected, and a repeat limit of -1 keeps the marquee running
     * indefinitely.
     */
    fun setupMarquee() {
        val textView = binding.topBar.binding.titleView
        textView.ellipsize = TextUtils.TruncateAt.MARQUEE
        textView.isSingleLine = true
        textView.isSelected = true
        textView.isFocusable = true
        textView.isFocusableInTouchMode = true
        textView.marqueeRepeatLimit = -1
    }

    /**
     * Builds the agreement sentence from two term names, finds each name with indexOf, and makes
     * that range a link that opens the full-screen web route.
     */
    fun setupTerms() {
        binding.termsText.movementMethod = LinkMovementMethod.getInstance()
        val targetText1 = getString(R.string.eldevia_lama_terms_of_service)
        val targetText2 = getString(R.string.eldevia_singer_terms)
        val sourceText = getString(R.string.eldevia_by_submitting_your_demos_you_agree_to_and, targetText1, targetText2)
        val spanBuilder = SpannableStringBuilder(sourceText)
        val index1 = sourceText.indexOf(targetText1)
        val index2 = sourceText.indexOf(targetText2)

        // The span covers index1 up to index1 + length, end exclusive; a name at offset 20 with 16
        // characters spans 20 to 36.
        SpannableExt.applySpan(spanBuilder, object : BaseClickSpan(com.lanlatix.weparty.R.color.color_app_main) {
            override fun onClick(widget: View) {
                super.onClick(widget)
                Router.build(this@AuditionActivity, "/web/full_screen")
                    .withString("extra_url", UrlConfig.serviceTermsUrl).go()
            }
        }, index1, index1 + targetText1.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        SpannableExt.applySpan(spanBuilder, object : BaseClickSpan(com.lanlatix.weparty.R.color.color_app_main) {
            override fun onClick(widget: View) {
                super.onClick(widget)
                Router.build(this@AuditionActivity, "/web/full_screen")
                    .withString("extra_url", UrlConfig.singerTermsUrl).go()
            }
        }, index2, index2 + targetText2.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        binding.termsText.text = spanBuilder
    }

    /**
     * Pausing fires each player's pause callback, which also resets its icon and progress.
     */
    fun stopPlayers() {
        firstPlayer.pause()
        secondPlayer.pause()
    }

    fun releaseMedia() {
        recorder.release()
        firstPlayer.release()
        secondPlayer.release()
    }

    /**
     * Sets the data source again before each play, so playback restarts from the file's beginning;
     * a null path does nothing.
     */
    fun playFile(player: InnerMediaPlayer, path: String?) {
        path?.let { player.setDataSource(it.toStoragePath()); player.play() }
    }

    /**
     * Acts as a toggle: while recording it stops and validates the take, and otherwise it starts a
     * new take for the current state.
     */
    private fun finishRecording(state: UIState) {
        if (recorder.isRecording) {
            recorder.stop()
            // recordings of 10 seconds or less are rejected
            if (recorder.getDuration() > 10_000) {
                when (state) {
                    UIState.FIRST_SECOND_SONG -> viewModel.markFirstSecond(true)
                    UIState.THIRD_FOURTH_SONG -> viewModel.markThirdFourth(true)
                    UIState.RESTART_FIRST_SECOND_SONG -> viewModel.markRestartFirstSecond(true)
                    UIState.RESTART_THIRD_FOURTH_SONG -> viewModel.markRestartThirdFourth(true)
                    else -> {}
                }
                viewModel.moveToNextStep()
            } else {
                // The number 10 fills the placeholder in the minimum-length message; the step does
                // not advance, so the user records again.
                ToastHelper.showToastText(ResourceUtils.getString(R.string.eldevia_record_at_least, 10))
            }
        } else {
            // The first-two-lines states, including their restart, write to firstPath; every other
            // state writes to secondPath.
            val name = if (state == UIState.FIRST_SECOND_SONG || state == UIState.RESTART_FIRST_SECOND_SONG) {
                firstPath
            } else {
                secondPath
            }
            name?.let {
                val output = it.toStoragePath()
                // Any earlier take at this path is deleted first, so a retake replaces it instead
                // of leaving the old audio.
                FileUtils.deleteFile(output)
                recorder.setOutputPath(output)
                // maximum recording length in milliseconds
                recorder.setMaxDuration(30_000)
                recorder.start()
            }
        }
    }

    /**
     * Does nothing until uiState has a value.
     */
    private fun onSaveClick() {
        viewModel.uiState.value?.let { state -> finishRecording(state) }
    }

    /**
     * Pauses the other player first so only one take plays at a time; a second tap on the same
     * button pauses it.
     */
    private fun onFirstPlayClick() {
        if (secondPlayer.isPlaying) secondPlayer.pause()
        if (firstPlayer.isPlaying) firstPlayer.pause() else playFile(firstPlayer, firstPath)
    }

    private fun onSecondPlayClick() {
        if (firstPlayer.isPlaying) firstPlayer.pause()
        if (secondPlayer.isPlaying) secondPlayer.pause() else playFile(secondPlayer, secondPath)
    }

    /**
     * Stops playback before the view model changes state, so no take keeps playing after leaving
     * the review step.
     */
    private fun onRerecordClick() {
        stopPlayers()
        viewModel.rerecord()
    }

    private fun onResetClick() {
        stopPlayers()
        viewModel.reset()
    }

    /**
     * Submission needs the checkbox ticked; otherwise only the agreement toast is shown.
     */
    private fun onSubmitClick() {
        if (binding.agreementCheck.isChecked) {
            viewModel.setAgreed(true)
            stopPlayers()
            // The agreement flag is set and playback stopped before these early returns, so a
            // missing record or path still changes that state.
            val record = record ?: return
            val firstFile = firstPath ?: return
            val secondFile = secondPath ?: return
            // The loading indicator is dismissed in the observer when a result arrives; success
            // advances one step, and failure shows the error message and stays on this step.
            showLoading()
            // Durations are sent as whole seconds read from the players that the AUDITION state
            // loaded.
            viewModel.submitRecord(record,
                firstFile.toStoragePath(),
                firstPlayer.duration / 1000,
                secondFile.toStoragePath(),
                secondPlayer.duration / 1000
            ).observe(this) { result ->
                dismissLoading()
                when (result) {
                    is Result.Success -> viewModel.moveToNextStep()
                    is Result.Failure -> ToastHelper.showToastText(result.error.msg)
                }
            }
        } else {
            val errorMsg = getString(R.string.eldevia_please_agree_to_the_user_agreement)
            ToastHelper.showToastText(errorMsg)
        }
    }

    /**
     * Set this before onCreate runs initFileNames if the song name should prefix the file names.
     */
    fun setRecord(record: Record?) {
        this.record = record
    }

    fun getRecord(): Record? {
        return record
    }

    /**
     * Both names share one millisecond timestamp so the pair matches; with no song name the prefix
     * is "record", giving "record_<millis>_1.m4a" and "record_<millis>_2.m4a".
     */
    fun initFileNames() {
        val songName = record?.songName
        val safeSongName = songName?.sanitizeName()
        val namePrefix = safeSongName ?: "record"
        val timestamp = System.currentTimeMillis()
        firstPath = "${namePrefix}_${timestamp}_1.m4a"
        secondPath = "${namePrefix}_${timestamp}_2.m4a"
    }

    /**
     * Plain concatenation with no separator added, so the result is getRootDir() followed directly
     * by the name.
     */
    fun String.toStoragePath(): String {
        return FilePath.instance.getRootDir() + this
    }
}
