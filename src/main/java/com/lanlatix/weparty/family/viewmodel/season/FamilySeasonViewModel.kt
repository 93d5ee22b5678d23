package com.lanlatix.weparty.family.viewmodel.season

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanlatix.frame.mvvm.viewmodel.BaseViewModel
import com.lanlatix.weparty.family.manager.FamilyHttpServiceProvider
import family.FamilySeasonScore
import kotlinx.coroutines.launch
import platform.Result2

/** The user's contribution to the family's season: the points of each day, by kind. */
class FamilySeasonViewModel : BaseViewModel() {

    fun contributeScores(): LiveData<Result2<List<FamilySeasonScore>>> {
        val liveData = MutableLiveData<Result2<List<FamilySeasonScore>>>()
        viewModelScope.launch {
            liveData.value = when (val result = FamilyHttpServiceProvider().getUserFamilyDailyPoints()) {
                is Result2.Success -> Result2.Success(result.value.data.orEmpty())
                is Result2.Failure -> result
            }
        }
        return liveData
    }
}
