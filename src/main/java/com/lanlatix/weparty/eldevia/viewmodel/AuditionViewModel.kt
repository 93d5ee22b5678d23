package com.lanlatix.weparty.eldevia.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ixsatec.model.UpdateSongReq
import app.network.response.BaseResponse
import com.lanlatix.frame.mvvm.livedata.ObservableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.frame.oss.data.UploadFile
import com.lanlatix.weparty.App
import com.lanlatix.weparty.eldevia.data.Record
import com.lanlatix.weparty.eldevia.datasource.local.EldeViaLocalService
import eldevia.api.EldeViaApi
import kotlinx.coroutines.launch
import platform.ApiResult

/** The steps of the audition: the song's first two lines, its next two, listening, done; or a take again. */
enum class UIState {
    FIRST_SECOND_SONG,
    THIRD_FOURTH_SONG,
    AUDITION,
    END,
    RESTART_FIRST_SECOND_SONG,
    RESTART_THIRD_FOURTH_SONG,
}

/**
 * The audition: the user records a song's first and second halves, listens to them (taking
 * either again), and submits both takes with the song (game/mic_grab/song/update).
 */
class AuditionViewModel : BaseViewModel() {
    val uiState = MutableLiveData(UIState.FIRST_SECOND_SONG)

    private var firstSecondDone = false
    private var thirdFourthDone = false

    private val eldeViaHttpService by lazy {
        App.instance.networkService.getService(EldeViaApi::class.java)
    }

    fun markFirstSecond(done: Boolean) {
        firstSecondDone = done
    }

    fun markThirdFourth(done: Boolean) {
        thirdFourthDone = done
    }

    fun markRestartFirstSecond(done: Boolean) = markFirstSecond(done)

    fun markRestartThirdFourth(done: Boolean) = markThirdFourth(done)

    /** Goes on once the current step's take is recorded; a new take leads back to listening. */
    fun moveToNextStep() {
        uiState.value = when (uiState.value) {
            UIState.FIRST_SECOND_SONG -> if (firstSecondDone) UIState.THIRD_FOURTH_SONG else UIState.FIRST_SECOND_SONG
            UIState.THIRD_FOURTH_SONG -> if (thirdFourthDone) UIState.AUDITION else UIState.THIRD_FOURTH_SONG
            UIState.RESTART_FIRST_SECOND_SONG -> if (firstSecondDone) UIState.AUDITION else UIState.RESTART_FIRST_SECOND_SONG
            UIState.RESTART_THIRD_FOURTH_SONG -> if (thirdFourthDone) UIState.AUDITION else UIState.RESTART_THIRD_FOURTH_SONG
            UIState.AUDITION, UIState.END, null -> UIState.END
        }
    }

    /** Takes the first half again. */
    fun reset() {
        firstSecondDone = false
        uiState.value = UIState.RESTART_FIRST_SECOND_SONG
    }

    /** Takes the second half again. */
    fun rerecord() {
        thirdFourthDone = false
        uiState.value = UIState.RESTART_THIRD_FOURTH_SONG
    }

    fun setAgreed(agreed: Boolean) {
        EldeViaLocalService.instance.setChecked(agreed)
    }

    /** Uploads both takes, then sends the song with their addresses and lengths (in seconds). */
    fun submitRecord(record: Record, firstPath: String, firstDuration: Int, secondPath: String, secondDuration: Int): LiveData<ApiResult<BaseResponse<Any>>> {
        val result = ObservableLiveData<ApiResult<BaseResponse<Any>>>()
        viewModelScope.launch {
            val urls = listOf(firstPath, secondPath).map { path ->
                when (val upload = App.instance.ossService.upload(UploadFile.LocalFile(path, UploadFile.FileType.AUDIO))) {
                    is ApiResult.Success -> upload.value
                    is ApiResult.Failure -> {
                        result.updateAndNotify(upload)
                        return@launch
                    }
                }
            }
            result.updateAndNotify(
                eldeViaHttpService.updateSong(
                    UpdateSongReq(record.author, record.songId, record.lyric, firstDuration, urls[0], secondDuration, urls[1], record.songName)
                )
            )
        }
        return result
    }
}
